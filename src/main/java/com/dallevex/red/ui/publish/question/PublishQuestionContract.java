/*
 * Defines how the question-publishing screen and its presenter talk: the presenter publishes a
 * title, content and list of images, and the view is told of success or receives a failure
 * message.
 */
package com.dallevex.red.ui.publish.question;

import com.dallevex.red.model.ImageModel;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.ArrayList;

public interface PublishQuestionContract
{
    interface View extends BaseView<Presenter>
    {
        void publishQuestionSuccess();

        void publishQuestionFailure(String msg);
    }

    abstract class Presenter extends BasePresenter
    {
        public abstract void publishQuestion(String title, String content,
                ArrayList<ImageModel> imageModels);
    }
}
