/*
 * Declares the comment operations a presenter must provide on top of BasePresenter: adding a
 * comment to a target, deleting one by id, and fetching a page of comments.
 */
package com.dallevex.red.ui.post;

import com.dallevex.red.data.model.Comment;
import com.dallevex.red.ui.BasePresenter;

public abstract class BaseCommentPresenter extends BasePresenter {
    public abstract void addComment(long targetId, int type, Comment comment, String content);

    public abstract void deleteComment(long commentId);

    public abstract void getCommentList(long targetId, int offset, int pageSize);
}
