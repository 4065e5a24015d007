/*
 * Dagger members injector for MobileLoginPresenter. injectMembers asks the provider for a
 * LoginApiService on each call and writes it into the presenter's public field through the static
 * helper. The helper can also be called directly with a service already in hand.
 */
package com.dallevex.red.ui.login.mobile;

import com.dallevex.red.data.remote.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileLoginPresenter_MembersInjector implements MembersInjector<MobileLoginPresenter> {
  public final Provider<LoginApiService> mLoginApiServiceProvider;

  public MobileLoginPresenter_MembersInjector(
      Provider<LoginApiService> mLoginApiServiceProvider) {
    this.mLoginApiServiceProvider = mLoginApiServiceProvider;
  }

  public static MembersInjector<MobileLoginPresenter> create(
      Provider<LoginApiService> mLoginApiServiceProvider) {
    return new MobileLoginPresenter_MembersInjector(mLoginApiServiceProvider);
  }

  @Override
  public void injectMembers(MobileLoginPresenter instance) {
    injectMLoginApiService(instance, mLoginApiServiceProvider.get());
  }

  public static void injectMLoginApiService(MobileLoginPresenter instance,
      LoginApiService mLoginApiService) {
    // Plain field write with no null check.
    instance.mLoginApiService = mLoginApiService;
  }
}
