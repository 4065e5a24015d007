/*
 * Dagger members injector that sets the FeedApiService field of a FollowTabPresenter. The provider
 * given to the constructor or to create is kept, and each injectMembers call takes one instance
 * from it and assigns it through the static helper.
 */
package com.dallevex.red.ui.home.follow;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowTabPresenter_MembersInjector implements MembersInjector<FollowTabPresenter> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public FollowTabPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<FollowTabPresenter> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new FollowTabPresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(FollowTabPresenter instance) {
    // Provider.get runs on every injection, so whether presenters share one service depends on how
    // the provider's binding is scoped.
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMFeedApiService(FollowTabPresenter instance,
      FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
