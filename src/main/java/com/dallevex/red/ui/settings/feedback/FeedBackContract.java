/*
 * Declares the two sides of the feedback screen. One is a presenter that sends contacts, content
 * and uploaded image URLs. The other is a view told the outcome, with an error message on failure.
 */
package com.dallevex.red.ui.settings.feedback;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface FeedBackContract {

    interface View extends BaseView<Presenter> {

        /**
         * 提交反馈成功
         */
        void feedBackSuccess();

        /**
         * 提交反馈失败
         */
        void feedBackFailure(String errorMsg);
    }

    abstract class Presenter extends BasePresenter {

        /**
         * 提交反馈
         *
         * @param contacts  联系方式
         * @param content   反馈内容
         * @param imageUrls 反馈图片的URL
         */
        public abstract void feedback(String contacts, String content, List<String> imageUrls);
    }

}
