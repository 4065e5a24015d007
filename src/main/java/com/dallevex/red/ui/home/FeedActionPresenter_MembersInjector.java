/*
 * Sets the presenter's mFeedApiService field from a Provider, either per instance through
 * injectMembers or directly through the static injectMFeedApiService.
 */
package com.dallevex.red.ui.home;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedActionPresenter_MembersInjector implements MembersInjector<FeedActionPresenter> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public FeedActionPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<FeedActionPresenter> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new FeedActionPresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(FeedActionPresenter instance) {
    // get() is called on every injection, so whether several presenters share one service depends
    // on the provider's scope.
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMFeedApiService(FeedActionPresenter instance,
      FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
