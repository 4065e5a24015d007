/*
 * Dagger member injector for SettingPresenter. Each injectMembers call takes one LoginApiService
 * from the provider and writes it into the presenter's public field.
 */
package com.dallevex.red.ui.settings;

import com.dallevex.red.data.remote.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  public final Provider<LoginApiService> mLoginApiServiceProvider;

  public SettingPresenter_MembersInjector(Provider<LoginApiService> mLoginApiServiceProvider) {
    this.mLoginApiServiceProvider = mLoginApiServiceProvider;
  }

  /**
   * Static factory that wraps the provider. The provider is stored without being called, so get is
   * deferred until injection.
   */
  public static MembersInjector<SettingPresenter> create(
      Provider<LoginApiService> mLoginApiServiceProvider) {
    return new SettingPresenter_MembersInjector(mLoginApiServiceProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // Whether get returns a new or a shared LoginApiService depends on how the provider is scoped.
    injectMLoginApiService(instance, mLoginApiServiceProvider.get());
  }

  /**
   * Assigns the field without a null check, so a null service would be stored as is.
   */
  public static void injectMLoginApiService(SettingPresenter instance,
      LoginApiService mLoginApiService) {
    instance.mLoginApiService = mLoginApiService;
  }
}
