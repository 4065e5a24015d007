/*
 * Dagger members injector for RecommendUserPresenter. create wraps a FeedApiService provider, and
 * each injectMembers call gets one service from it and writes it into the presenter's public
 * mFeedApiService field through injectMFeedApiService.
 */
package com.dallevex.red.ui.home.users;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecommendUserPresenter_MembersInjector implements MembersInjector<RecommendUserPresenter> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public RecommendUserPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<RecommendUserPresenter> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new RecommendUserPresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(RecommendUserPresenter instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  // Static, so a component can set the field directly with a service it already holds.
  public static void injectMFeedApiService(RecommendUserPresenter instance,
      FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
