/*
 * Copies a UserApiService from a provider into a FeedBackPresenter's field. The static create and
 * inject methods let the service be set with or without an injector instance.
 */
package com.dallevex.red.ui.settings.feedback;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
  public final Provider<UserApiService> mUserApiServiceProvider;

  public FeedBackPresenter_MembersInjector(Provider<UserApiService> mUserApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<FeedBackPresenter> create(Provider<UserApiService> mUserApiServiceProvider) {
    return new FeedBackPresenter_MembersInjector(mUserApiServiceProvider);}

  @Override
  public void injectMembers(FeedBackPresenter instance) {
    // A service is fetched from the provider on each injection, so whether presenters share one
    // instance depends on the provider.
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  /**
   * Assigns the field directly, which needs mUserApiService to be reachable from this class.
   */
  public static void injectMUserApiService(FeedBackPresenter instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
