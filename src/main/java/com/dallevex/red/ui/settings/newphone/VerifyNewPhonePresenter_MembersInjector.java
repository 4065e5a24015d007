/*
 * Fills VerifyNewPhonePresenter's injected field for Dagger: create wraps a LoginApiService
 * provider, and each injectMembers call takes one value from it and assigns it directly to the
 * public mLoginApiService field through injectMLoginApiService.
 */
package com.dallevex.red.ui.settings.newphone;

import com.dallevex.red.data.remote.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyNewPhonePresenter_MembersInjector implements MembersInjector<VerifyNewPhonePresenter> {
  public final Provider<LoginApiService> mLoginApiServiceProvider;

  public VerifyNewPhonePresenter_MembersInjector(Provider<LoginApiService> mLoginApiServiceProvider) {
    this.mLoginApiServiceProvider = mLoginApiServiceProvider;
  }

  public static MembersInjector<VerifyNewPhonePresenter> create(
      Provider<LoginApiService> mLoginApiServiceProvider) {
    return new VerifyNewPhonePresenter_MembersInjector(mLoginApiServiceProvider);
  }

  @Override
  public void injectMembers(VerifyNewPhonePresenter instance) {
    injectMLoginApiService(instance, mLoginApiServiceProvider.get());
  }

  /**
   * Can also be called on its own to set the field from any service instance, without going
   * through the provider.
   */
  public static void injectMLoginApiService(VerifyNewPhonePresenter instance,
      LoginApiService mLoginApiService) {
    instance.mLoginApiService = mLoginApiService;
  }
}
