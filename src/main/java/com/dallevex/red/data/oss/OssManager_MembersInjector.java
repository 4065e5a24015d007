/*
 * Dagger members injector for OssManager. On each call, injectMembers takes a UserApiService from
 * the provider and assigns it to the public mUserApiService field through the static helper. That
 * helper can also set the field on an instance directly, without a provider.
 */
package com.dallevex.red.data.oss;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OssManager_MembersInjector implements MembersInjector<OssManager> {
  public final Provider<UserApiService> mUserApiServiceProvider;

  public OssManager_MembersInjector(Provider<UserApiService> mUserApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<OssManager> create(Provider<UserApiService> mUserApiServiceProvider) {
    return new OssManager_MembersInjector(mUserApiServiceProvider);
  }

  @Override
  public void injectMembers(OssManager instance) {
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  public static void injectMUserApiService(OssManager instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
