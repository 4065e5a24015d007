/*
 * Sets the user API service on a ReportPresenter, taking one value from the provider for each
 * injectMembers call.
 */
package com.dallevex.red.ui.settings.report;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
  public final Provider<UserApiService> mUserApiServiceProvider;

  public ReportPresenter_MembersInjector(Provider<UserApiService> mUserApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<ReportPresenter> create(
      Provider<UserApiService> mUserApiServiceProvider) {
    return new ReportPresenter_MembersInjector(mUserApiServiceProvider);
  }

  @Override
  public void injectMembers(ReportPresenter instance) {
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  /**
   * A plain field write, so mUserApiService must stay non-private and non-final for this
   * assignment to compile from this class.
   */
  public static void injectMUserApiService(ReportPresenter instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
