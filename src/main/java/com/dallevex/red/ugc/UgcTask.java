package com.dallevex.red.ugc;

/**
 * A post being published in the background, as its listeners (UgcTaskListener) hear of it. The
 * publishing that runs such a task belongs to MainActivity's hidden body and is not in the tree.
 */
public class UgcTask {
}
