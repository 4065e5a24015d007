/*
 * Pairs a view that receives the outcome of liking a feed post with a presenter that starts the
 * like or unlike request.
 */
package com.dallevex.red.ui.home;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

/**
 * description: 针对社区feed的相关操作，比如点赞
 */
public interface FeedActionContract {

    interface View extends BaseView<Presenter> {

        void likePostSuccess();

        void likePostFailure(String error);

    }

    abstract class Presenter extends BasePresenter {

        public abstract void likePost(long postId, boolean isLike);

    }

}
