package com.dallevex.red.ui.post;

/**
 * The post list adapter of the other version's feed pages. The pages in the build that hold one
 * (the hot post list, my likes) create and use it in bodies hidden by the protection shell
 * (StartShell); their visible code only names the type, so it holds no members of its own.
 */
public class TrendAdapter {
}
