/*
 * Defines the publishing MVP pair: the presenter loads upload resources and publishes a
 * PublishModel, reporting the outcome through the view's success or failure callback.
 */
package com.dallevex.red.ui.publish;

import com.dallevex.red.model.PublishModel;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

public interface PublishContract {

    interface View extends BaseView<Presenter> {

        void publishSuccess();

        void publishFailure(String errMsg);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getUploadResource();

        public abstract void publishPost(PublishModel publishPostBody);
    }
}
