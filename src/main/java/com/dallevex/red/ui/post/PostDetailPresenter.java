package com.dallevex.red.ui.post;

import com.dallevex.red.ui.base.BaseView;
import com.jy.base.mvp.Presenter;

/**
 * The presenter of a post's detail page: the post it shows and the page it shows it on.
 */
public class PostDetailPresenter extends Presenter implements PostDetailState {

    final long postId;
    final BaseView view;

    public PostDetailPresenter(long postId, BaseView view) {
        this.postId = postId;
        this.view = view;
    }
}
