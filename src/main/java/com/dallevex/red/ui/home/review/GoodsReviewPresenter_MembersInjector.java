/*
 * Dagger member injector that sets GoodsReviewPresenter's FeedApiService field. create wraps a
 * provider, and each injectMembers call takes a service from that provider and passes it to the
 * static injectMFeedApiService, which assigns the public field directly.
 */
package com.dallevex.red.ui.home.review;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsReviewPresenter_MembersInjector implements MembersInjector<GoodsReviewPresenter> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public GoodsReviewPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<GoodsReviewPresenter> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new GoodsReviewPresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(GoodsReviewPresenter instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  /**
   * The field is written from outside the class, so mFeedApiService must stay non-private.
   */
  public static void injectMFeedApiService(GoodsReviewPresenter instance,
      FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
