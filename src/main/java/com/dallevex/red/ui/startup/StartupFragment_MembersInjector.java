/*
 * Fills StartupFragment's LoginPresenter field from a Dagger provider. Each injectMembers call
 * asks the provider for a presenter, so whether the fragment gets a new or a shared instance
 * depends on how that provider is scoped.
 */
package com.dallevex.red.ui.startup;

import com.dallevex.red.ui.login.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupFragment_MembersInjector implements MembersInjector<StartupFragment> {
    public final Provider<LoginPresenter> mLoginPresenterProvider;

    public StartupFragment_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
        mLoginPresenterProvider = loginPresenterProvider;
    }

    public static MembersInjector<StartupFragment> create(Provider<LoginPresenter> loginPresenterProvider) {
        return new StartupFragment_MembersInjector(loginPresenterProvider);
    }

    @Override
    public void injectMembers(StartupFragment instance) {
        injectMLoginPresenter(instance, mLoginPresenterProvider.get());
    }

    /**
     * Assigns the field directly, so mLoginPresenter cannot be private.
     */
    public static void injectMLoginPresenter(StartupFragment instance, LoginPresenter mLoginPresenter) {
        instance.mLoginPresenter = mLoginPresenter;
    }
}
