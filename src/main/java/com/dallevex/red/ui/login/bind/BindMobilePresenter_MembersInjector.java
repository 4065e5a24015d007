/*
 * Dagger members injector that fills BindMobilePresenter's mLoginApiService field from a provider.
 * injectMembers asks the provider for a value on each call and assigns it through the static
 * helper. That helper can also set the field directly.
 */
package com.dallevex.red.ui.login.bind;

import com.dallevex.red.data.remote.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindMobilePresenter_MembersInjector implements MembersInjector<BindMobilePresenter> {
  public final Provider<LoginApiService> mLoginApiServiceProvider;
  
  public BindMobilePresenter_MembersInjector(Provider<LoginApiService> mLoginApiServiceProvider) {
    this.mLoginApiServiceProvider = mLoginApiServiceProvider;
  }
  
  public static MembersInjector<BindMobilePresenter> create(Provider<LoginApiService> mLoginApiServiceProvider) {
    return new BindMobilePresenter_MembersInjector(mLoginApiServiceProvider);
  }
  
  public static void injectMLoginApiService(BindMobilePresenter instance, LoginApiService mLoginApiService) {
    instance.mLoginApiService = mLoginApiService;
  }
  
  @Override
  public void injectMembers(BindMobilePresenter instance) {
    // Each call reads the provider again, so the scoping of LoginApiService decides whether
    // instances are shared.
    injectMLoginApiService(instance, this.mLoginApiServiceProvider.get());
  }
}
