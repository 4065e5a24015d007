/*
 * Callbacks a post detail view receives from its presenter: one success and one failure callback
 * each for adding, deleting and listing comments.
 */
package com.dallevex.red.ui.post;

import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface BaseCommentContract<T> extends BaseView<T> {
    void addCommentSuccess(long commentId);
    void addCommentFailure(String msg);
    void delCommentSuccess();
    void delCommentFailure(String msg);
    void getCommentsSuccess(List<RedPost> postList);
    void getCommentsFailure(String msg);
}
