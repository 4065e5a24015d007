/*
 * Presents the settings screen and delegates its work to an injected LoginApiService.
 */
package com.dallevex.red.ui.settings;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.remote.LoginApiService;

import javax.inject.Inject;

/**
 * Passes onResume, onPause, onDestroy and logout straight to LoginApiService, with no extra logic.
 */
public class SettingPresenter extends SettingContract.Presenter {
    public SettingContract.View mSettingView;
    @Inject
    public LoginApiService mLoginApiService;

    public SettingPresenter(SettingContract.View mSettingView) {
        // Injection must come before setPresenter, so that a view reacting to setPresenter never
        // finds mLoginApiService null.
        RedApplication.getRedComponent().inject(this);
        this.mSettingView = mSettingView;
        mSettingView.setPresenter(this);
    }

    @Override
    public void onResume() {
        mLoginApiService.onResume();
    }

    @Override
    public void onPause() {
        mLoginApiService.onPause();
    }

    @Override
    public void onDestroy() {
        mLoginApiService.onDestroy();
    }

    @Override
    public void logout() {
        mLoginApiService.logout();
    }
}
