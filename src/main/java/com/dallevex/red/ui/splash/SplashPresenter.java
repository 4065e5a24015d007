/*
 * On construction, registers itself as the given view's presenter, then has the application
 * component inject mLoginApiService, so the field is set by the time the constructor returns.
 */
package com.dallevex.red.ui.splash;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.remote.LoginApiService;

import javax.inject.Inject;

public class SplashPresenter extends SplashContract.Presenter {
    public SplashContract.View mSplashView;

    @Inject
    public LoginApiService mLoginApiService;

    public SplashPresenter(SplashContract.View splashView) {
        mSplashView = splashView;
        mSplashView.setPresenter(this);

        RedApplication.getRedComponent().inject(this);
    }

    @Override
    public void loginCheck() {

    }
}
