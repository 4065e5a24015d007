/*
 * Dagger member injector that sets RecommendTabPresenter's FeedApiService field. create wraps a
 * provider, and each injectMembers call takes a service from that provider and passes it to the
 * static injectMFeedApiService, which assigns the public field directly.
 */
package com.dallevex.red.ui.home.recommend;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendTabPresenter_MembersInjector implements MembersInjector<RecommendTabPresenter> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public RecommendTabPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<RecommendTabPresenter> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new RecommendTabPresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(RecommendTabPresenter instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  /**
   * The field is written from outside the class, so mFeedApiService must stay non-private.
   */
  public static void injectMFeedApiService(RecommendTabPresenter instance,
      FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
