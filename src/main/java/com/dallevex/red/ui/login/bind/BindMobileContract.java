/*
 * Pairs the mobile-binding view and presenter: the presenter requests or verifies an SMS code and
 * answers through the matching success or failure callback, passing failure text as a reason.
 */
package com.dallevex.red.ui.login.bind;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

public interface BindMobileContract {
    interface View extends BaseView<Presenter> {
        void bindMobileSmsSuccess();

        void bindMobileSmsFailure(String reason);

        void verifyMobileSmsSuccess();

        void verifyMobileSmsFailure(String reason);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getBindMobileSmsCode(String mobilePhone);

        public abstract void verifyBindMobileSmsCode(String mobilePhone, String smsCode);

        /**
         * Lifecycle hooks that the fragment forwards from onDestroyView, onPause and onResume.
         */
        public abstract void onDestroy();

        public abstract void onPause();

        public abstract void onResume();

    }
}
