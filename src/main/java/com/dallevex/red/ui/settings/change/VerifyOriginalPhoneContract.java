/*
 * Pairs verification actions with their outcomes. getVerifyOriginalPhoneSms reports through
 * getVerifySmsSuccess or getVerifySmsFailure. verifyOriginalPhoneSms reports through
 * verifyMobileSuccess or verifyMobileFailure. The lifecycle methods let the screen pass its own
 * state changes to the presenter.
 */
package com.dallevex.red.ui.settings.change;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

/**
 * 验证原手机Contract
 */

public interface VerifyOriginalPhoneContract {

    interface View extends BaseView<Presenter> {

        void getVerifySmsSuccess();

        void getVerifySmsFailure(String errorMsg);

        void verifyMobileSuccess();

        void verifyMobileFailure(String errorMsg);
    }

    /**
     * Abstract so that each implementation supplies both the actions and the lifecycle hooks.
     */
    abstract class Presenter extends BasePresenter {

        public abstract void getVerifyOriginalPhoneSms();

        public abstract void verifyOriginalPhoneSms(String smsCode);

        public abstract void onResume();

        public abstract void onPause();

        public abstract void onDestroy();
    }
}
