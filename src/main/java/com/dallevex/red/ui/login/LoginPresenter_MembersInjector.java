/*
 * Fills the LoginApiService field of a LoginPresenter that already exists. injectMembers takes a
 * service from the held provider and passes it to the static injectMLoginApiService. The factory
 * calls that same static method directly, so both paths set the field the same way.
 */
package com.dallevex.red.ui.login;

import com.dallevex.red.data.remote.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    public final Provider<LoginApiService> mLoginApiServiceProvider;

    public LoginPresenter_MembersInjector(Provider<LoginApiService> mLoginApiServiceProvider) {
        this.mLoginApiServiceProvider = mLoginApiServiceProvider;
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        injectMLoginApiService(instance, mLoginApiServiceProvider.get());
    }

    public static MembersInjector<LoginPresenter> create(Provider<LoginApiService> mLoginApiServiceProvider) {
        return new LoginPresenter_MembersInjector(mLoginApiServiceProvider);
    }

    public static void injectMLoginApiService(LoginPresenter instance, LoginApiService mLoginApiService) {
        // The field is written directly, so mLoginApiService must stay visible inside this
        // package.
        instance.mLoginApiService = mLoginApiService;
    }
}
