/*
 * Dagger members injector that sets mStartupApiService on StartupService from a provider; create
 * builds it around the provider, and injectMembers hands the provider's value to the static
 * setter.
 */
package com.dallevex.red.ui.startup;

import com.dallevex.red.data.remote.StartupApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupService_MembersInjector implements MembersInjector<StartupService> {
  public final Provider<StartupApiService> mStartupApiServiceProvider;

  public StartupService_MembersInjector(Provider<StartupApiService> mStartupApiServiceProvider) {
    this.mStartupApiServiceProvider = mStartupApiServiceProvider;
  }

  public static MembersInjector<StartupService> create(
      Provider<StartupApiService> mStartupApiServiceProvider) {
    return new StartupService_MembersInjector(mStartupApiServiceProvider);
  }

  @Override
  public void injectMembers(StartupService instance) {
    // The provider is asked on each injection, so every StartupService gets whatever instance it
    // supplies at that moment.
    injectMStartupApiService(instance, mStartupApiServiceProvider.get());
  }

  public static void injectMStartupApiService(
      StartupService instance, StartupApiService mStartupApiService) {
    instance.mStartupApiService = mStartupApiService;
  }
}
