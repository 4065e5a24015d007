/*
 * Declares the question tab contract: the view receives either a list of RedPost or a failure
 * message, and the presenter takes a page number or a cache request.
 */
package com.dallevex.red.ui.home.question;

import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

/**
 *  Question Content Contract.
 */
public interface QuestionTabContract {

    interface View extends BaseView<Presenter> {

        void getQuestionSuccess(List<RedPost> redPosts);

        void getQuestionFailure(String msg);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getQuestionList(int page);

        public abstract void getQuestionFromCache();
    }
}
