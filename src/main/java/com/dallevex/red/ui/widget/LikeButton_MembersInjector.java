/*
 * Dagger members injector for LikeButton: each injectMembers call gets a FeedApiService from the
 * provider and assigns it to the button's mFeedApiService field. The constructor and create only
 * store the provider, and no service is requested until injection takes place.
 */
package com.dallevex.red.ui.widget;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeButton_MembersInjector implements MembersInjector<LikeButton> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public LikeButton_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<LikeButton> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new LikeButton_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(LikeButton instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a service can set the field directly without a
   * provider.
   */
  public static void injectMFeedApiService(LikeButton instance, FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
