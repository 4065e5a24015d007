package com.dallevex.red.helper;

import com.dallevex.red.data.remote.StartupApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mStartupApiService on an already-built AppConfigHelper from a Provider.
 */
public final class AppConfigHelper_MembersInjector implements MembersInjector<AppConfigHelper> {
  public final Provider<StartupApiService> mStartupApiServiceProvider;

  public AppConfigHelper_MembersInjector(Provider<StartupApiService> mStartupApiServiceProvider) {
    this.mStartupApiServiceProvider = mStartupApiServiceProvider;
  }

  public static MembersInjector<AppConfigHelper> create(
      Provider<StartupApiService> mStartupApiServiceProvider) {
    return new AppConfigHelper_MembersInjector(mStartupApiServiceProvider);
  }

  @Override
  public void injectMembers(AppConfigHelper instance) {
    // Calls get() once per injection. Whether instances are shared depends on how the provider is
    // bound.
    injectMStartupApiService(instance, mStartupApiServiceProvider.get());
  }

  public static void injectMStartupApiService(AppConfigHelper instance,
      StartupApiService mStartupApiService) {
    instance.mStartupApiService = mStartupApiService;
  }
}
