/*
 * Declares the view and presenter pair for question details. The view receives a single post or an
 * error message, and the presenter adds getQuestionDetail on top of BaseCommentPresenter.
 */
package com.dallevex.red.ui.home.question.detail;

import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.post.BaseCommentContract;
import com.dallevex.red.ui.post.BaseCommentPresenter;

/**
 * desc : 问题详情契约类型
 */

public interface QuestionDetailContract {

    interface View extends BaseCommentContract<Presenter> {

        void getQuestionDetailSuccess(RedPost redPost);

        void getQuestionDetailFailure(String msg);
    }

    abstract class Presenter extends BaseCommentPresenter {

        /**
         * Because this abstract method is package-private, any concrete subclass must live in this
         * package to override it.
         */
        abstract void getQuestionDetail(long questionId);
    }
}
