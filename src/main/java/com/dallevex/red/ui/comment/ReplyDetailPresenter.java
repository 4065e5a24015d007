package com.dallevex.red.ui.comment;

import com.dallevex.red.ui.base.BaseView;
import com.dallevex.red.ui.post.PostDetailState;
import com.jy.base.mvp.Presenter;

/**
 * The presenter of a comment's reply page: the comment whose replies it shows and the page it
 * shows them on.
 */
public class ReplyDetailPresenter extends Presenter implements PostDetailState {

    final long commentId;
    final BaseView view;

    public ReplyDetailPresenter(long commentId, BaseView view) {
        this.commentId = commentId;
        this.view = view;
    }
}
