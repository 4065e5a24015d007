/*
 * Pairs the login presenter and view types. Presenter adds the thirdLogin, guestLogin and
 * credLogin entry points, result forwarding and lifecycle hooks to the shared login check. View
 * adds progress, failure and guest-login results to the base login callbacks.
 */
package com.dallevex.red.ui.login;

import android.content.Intent;

import com.dallevex.red.model.ErrorModel;

public interface LoginContract {

    abstract class Presenter extends BaseLoginPresenter {

        public abstract void thirdLogin(int loginType);

        public abstract void guestLogin();

        public abstract void credLogin();

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void onDestroy();

        public abstract void onPause();

        public abstract void onResume();

    }

    interface View extends BaseLoginContract<Presenter> {

        void showLoginProgress();

        void loginFailure(ErrorModel model);

        void guestLoginSuccess();

        void guestLoginFailure(ErrorModel model);
    }
}
