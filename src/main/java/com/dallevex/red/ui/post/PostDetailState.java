package com.dallevex.red.ui.post;

/**
 * The state of a detail page's list (a post's comments, a comment's replies) that the page's
 * presenter keeps: the page holds its presenter under this type.
 */
public interface PostDetailState {
}
