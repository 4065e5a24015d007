/*
 * Dagger members injector for LoginInterceptor. injectMembers takes one UserApiService from the
 * provider on each call and writes it into the public mUserApiService field, which field injection
 * requires to be non-private. create builds the injector, and the static injectMUserApiService
 * sets the field directly.
 */
package com.dallevex.red.aop.login;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInterceptor_MembersInjector implements MembersInjector<LoginInterceptor> {
  public final Provider<UserApiService> mUserApiServiceProvider;

  public LoginInterceptor_MembersInjector(Provider<UserApiService> mUserApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<LoginInterceptor> create(
      Provider<UserApiService> mUserApiServiceProvider) {
    return new LoginInterceptor_MembersInjector(mUserApiServiceProvider);
  }

  @Override
  public void injectMembers(LoginInterceptor instance) {
    // Whether repeated get calls return the same instance depends on the provider's scope.
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  public static void injectMUserApiService(LoginInterceptor instance,
      UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
