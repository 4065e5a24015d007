/*
 * Fills BindingPresenter's two @Inject service fields from Providers. injectMembers fetches one
 * instance from each provider and assigns it through static helpers, which write straight to the
 * public fields. The instance is usually built through create, which only wraps the providers.
 */
package com.dallevex.red.ui.settings.binding;

import com.dallevex.red.data.remote.LoginApiService;
import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingPresenter_MembersInjector implements MembersInjector<BindingPresenter> {
  /**
   * The held Providers are queried on each injectMembers call, not at construction.
   */
  public final Provider<LoginApiService> mLoginApiServiceProvider;

  public final Provider<UserApiService> mUserApiServiceProvider;

  public BindingPresenter_MembersInjector(
      Provider<LoginApiService> mLoginApiServiceProvider,
      Provider<UserApiService> mUserApiServiceProvider) {
    this.mLoginApiServiceProvider = mLoginApiServiceProvider;
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<BindingPresenter> create(
      Provider<LoginApiService> mLoginApiServiceProvider,
      Provider<UserApiService> mUserApiServiceProvider) {
    return new BindingPresenter_MembersInjector(
        mLoginApiServiceProvider, mUserApiServiceProvider);
  }

  /**
   * Each call invokes get() again, so whether two presenters share a service depends on the
   * provider's scope. The login service is assigned before the user service.
   */
  @Override
  public void injectMembers(BindingPresenter instance) {
    injectMLoginApiService(instance, mLoginApiServiceProvider.get());
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  /**
   * Direct field assignment is why BindingPresenter's injected fields must be accessible from this
   * package.
   */
  public static void injectMLoginApiService(
      BindingPresenter instance, LoginApiService mLoginApiService) {
    instance.mLoginApiService = mLoginApiService;
  }

  public static void injectMUserApiService(
      BindingPresenter instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
