/*
 * A Dagger members injector that fills CompleteProfilePresenter's injected field. injectMembers
 * takes a UserApiService from the provider on each call and sets the field directly through the
 * static helper. This works because the field is public.
 */
package com.dallevex.red.ui.login.profile;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteProfilePresenter_MembersInjector
    implements MembersInjector<CompleteProfilePresenter> {
  public final Provider<UserApiService> mUserApiServiceProvider;

  public CompleteProfilePresenter_MembersInjector(Provider<UserApiService> mUserApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<CompleteProfilePresenter> create(
      Provider<UserApiService> mUserApiServiceProvider) {
    return new CompleteProfilePresenter_MembersInjector(mUserApiServiceProvider);
  }

  @Override
  public void injectMembers(CompleteProfilePresenter instance) {
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  public static void injectMUserApiService(
      CompleteProfilePresenter instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
