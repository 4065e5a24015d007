/*
 * Pairs a view and a presenter for binding a new phone. The presenter first requests an SMS code,
 * then verifies the number together with that code, and reports each outcome through the matching
 * success or failure callback on the view.
 */
package com.dallevex.red.ui.settings.newphone;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

public interface VerifyNewPhoneContract {

    interface View extends BaseView<Presenter> {

        void getVerifySmsSuccess();

        void getVerifySmsFailure(String msg);

        void verifyMobileSuccess();

        void verifyMobileFailure(String msg);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getVerifyNewPhoneSms(String mobile);

        public abstract void verifyNewPhoneSms(String mobile, String smsCode);

        public abstract void onDestroy();

        public abstract void onPause();

        public abstract void onResume();
    }
}
