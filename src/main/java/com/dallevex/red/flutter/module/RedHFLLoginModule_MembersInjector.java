/*
 * Dagger members injector that fills RedHFLLoginModule's mUserApiService field. injectMembers
 * takes a value from the provider on each call and passes it to the static setter, which writes
 * the public field directly, so the module can only use the service after injection has run.
 */
package com.dallevex.red.flutter.module;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedHFLLoginModule_MembersInjector implements MembersInjector<RedHFLLoginModule> {
  public final Provider<UserApiService> mUserApiServiceProvider;

  public RedHFLLoginModule_MembersInjector(Provider<UserApiService> mUserApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<RedHFLLoginModule> create(
      Provider<UserApiService> mUserApiServiceProvider) {
    return new RedHFLLoginModule_MembersInjector(mUserApiServiceProvider);
  }

  @Override
  public void injectMembers(RedHFLLoginModule instance) {
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  public static void injectMUserApiService(
      RedHFLLoginModule instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
