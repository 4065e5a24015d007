/*
 * Dagger members injector for FollowButton. It holds a provider of FeedApiService, and each
 * injectMembers call takes one instance from the provider and assigns it to the button's public
 * mFeedApiService field. The static injectMFeedApiService does the same assignment for a given
 * instance.
 */
package com.dallevex.red.ui.widget;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowButton_MembersInjector implements MembersInjector<FollowButton> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public FollowButton_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<FollowButton> create(Provider<FeedApiService> mFeedApiServiceProvider) {
    return new FollowButton_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(FollowButton instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMFeedApiService(FollowButton instance, FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
