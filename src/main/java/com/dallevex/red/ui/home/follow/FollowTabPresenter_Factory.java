/*
 * Builds FollowTabPresenter instances for dependency injection. Each get() creates a new presenter
 * through the no-argument constructor, then sets its FeedApiService from the provider. A presenter
 * made this way has no view attached.
 */
package com.dallevex.red.ui.home.follow;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowTabPresenter_Factory implements Factory<FollowTabPresenter> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public FollowTabPresenter_Factory(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  @Override
  public FollowTabPresenter get() {
    FollowTabPresenter instance = newInstance();
    // The service is fetched from the provider on each call, not held by the factory.
    FollowTabPresenter_MembersInjector.injectMFeedApiService(instance, mFeedApiServiceProvider.get());
    return instance;
  }

  public static FollowTabPresenter_Factory create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new FollowTabPresenter_Factory(mFeedApiServiceProvider);
  }

  public static FollowTabPresenter newInstance() {
    return new FollowTabPresenter();
  }
}
