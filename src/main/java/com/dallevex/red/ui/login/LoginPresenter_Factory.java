/*
 * Builds LoginPresenter objects for injection. get() makes the presenter with its no-argument
 * constructor through newInstance, then hands it to LoginPresenter_MembersInjector, which writes
 * the service taken from the provider into its field.
 */
package com.dallevex.red.ui.login;

import com.dallevex.red.data.remote.LoginApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    public final Provider<LoginApiService> mLoginApiServiceProvider;

    public LoginPresenter_Factory(Provider<LoginApiService> mLoginApiServiceProvider) {
        this.mLoginApiServiceProvider = mLoginApiServiceProvider;
    }

    @Override
    public LoginPresenter get() {
        // Each call creates a new presenter and asks the provider again for the service.
        LoginPresenter instance = newInstance();
        LoginPresenter_MembersInjector.injectMLoginApiService(instance, mLoginApiServiceProvider.get());
        return instance;
    }

    public static LoginPresenter_Factory create(Provider<LoginApiService> mLoginApiServiceProvider) {
        return new LoginPresenter_Factory(mLoginApiServiceProvider);
    }

    public static LoginPresenter newInstance() {
        return new LoginPresenter();
    }
}
