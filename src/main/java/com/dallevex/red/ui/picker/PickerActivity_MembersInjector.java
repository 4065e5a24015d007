/*
 * Supplies PickerActivity with its UserApiService: injectMembers pulls one instance from the
 * provider on each call and writes it into the public mUserApiService field through
 * injectMUserApiService, which can also be called directly with a ready instance. create is a
 * factory for the same injector.
 */
package com.dallevex.red.ui.picker;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerActivity_MembersInjector implements MembersInjector<PickerActivity> {
  public final Provider<UserApiService> mUserApiServiceProvider;

  public PickerActivity_MembersInjector(Provider<UserApiService> mUserApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<PickerActivity> create(Provider<UserApiService> mUserApiServiceProvider) {
    return new PickerActivity_MembersInjector(mUserApiServiceProvider);
  }

  @Override
  public void injectMembers(PickerActivity instance) {
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  public static void injectMUserApiService(PickerActivity instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
