/*
 * Fills the two injected API service fields of an existing ProfilePresenter from providers, in the
 * members-injector form used by Dagger. The create factory wraps both providers, and injectMembers
 * asks each provider for an instance on every call, user service first, then feed service. The
 * static helpers each assign one public field directly, so a component can inject either field on
 * its own.
 */
package com.dallevex.red.ui.profile;

import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  public final Provider<UserApiService> mUserApiServiceProvider;
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public ProfilePresenter_MembersInjector(
      Provider<UserApiService> mUserApiServiceProvider, Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<UserApiService> mUserApiServiceProvider, Provider<FeedApiService> mFeedApiServiceProvider) {
    return new ProfilePresenter_MembersInjector(mUserApiServiceProvider, mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // Each provider is read once per injection, so whether presenters share a service instance
    // depends on how the provider is scoped.
    injectMUserApiService(instance, mUserApiServiceProvider.get());
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMUserApiService(ProfilePresenter instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }

  public static void injectMFeedApiService(ProfilePresenter instance, FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
