/*
 * Fills SplashPresenter's mLoginApiService from a Provider. The constructor, or create, stores the
 * provider. Each injectMembers call takes a fresh value from provider.get() and passes it to the
 * static injectMLoginApiService. That helper can also be called directly with an instance and a
 * ready service.
 */
package com.dallevex.red.ui.splash;

import com.dallevex.red.data.remote.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  public final Provider<LoginApiService> mLoginApiServiceProvider;

  public SplashPresenter_MembersInjector(Provider<LoginApiService> mLoginApiServiceProvider) {
    this.mLoginApiServiceProvider = mLoginApiServiceProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<LoginApiService> mLoginApiServiceProvider) {
    return new SplashPresenter_MembersInjector(mLoginApiServiceProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectMLoginApiService(instance, mLoginApiServiceProvider.get());
  }

  public static void injectMLoginApiService(SplashPresenter instance,
      LoginApiService mLoginApiService) {
    instance.mLoginApiService = mLoginApiService;
  }
}
