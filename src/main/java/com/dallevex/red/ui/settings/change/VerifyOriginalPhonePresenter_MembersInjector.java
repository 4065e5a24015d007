/*
 * Dagger members injector that fills VerifyOriginalPhonePresenter.mLoginApiService: injectMembers
 * asks the provider for a LoginApiService on each call and assigns it through the static
 * injectMLoginApiService.
 */
package com.dallevex.red.ui.settings.change;

import com.dallevex.red.data.remote.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyOriginalPhonePresenter_MembersInjector implements MembersInjector<VerifyOriginalPhonePresenter> {
  public final Provider<LoginApiService> mLoginApiServiceProvider;

  public VerifyOriginalPhonePresenter_MembersInjector(
      Provider<LoginApiService> mLoginApiServiceProvider) {
    this.mLoginApiServiceProvider = mLoginApiServiceProvider;
  }

  public static MembersInjector<VerifyOriginalPhonePresenter> create(
      Provider<LoginApiService> mLoginApiServiceProvider) {
    return new VerifyOriginalPhonePresenter_MembersInjector(mLoginApiServiceProvider);
  }

  @Override
  public void injectMembers(VerifyOriginalPhonePresenter instance) {
    // Whether get returns a new or a shared service depends on how the provider is bound.
    injectMLoginApiService(instance, mLoginApiServiceProvider.get());
  }

  public static void injectMLoginApiService(VerifyOriginalPhonePresenter instance,
      LoginApiService mLoginApiService) {
    instance.mLoginApiService = mLoginApiService;
  }
}
