/*
 * Pairs the splash view, which is told whether the login check succeeded or failed, with a
 * presenter whose loginCheck runs that check.
 */
package com.dallevex.red.ui.splash;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

public interface SplashContract {
    interface View extends BaseView<Presenter> {
        /**
         * 登录校验成功
         */
        void checkSuccess();

        /**
         * 登录校验失败
         */
        void checkFailure();
    }

    abstract class Presenter extends BasePresenter {
        /**
         * 登录校验
         */
        public abstract void loginCheck();
    }
}
