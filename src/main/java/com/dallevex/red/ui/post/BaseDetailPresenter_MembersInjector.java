/*
 * Fills BaseDetailPresenter's mFeedApiService field from a Provider. injectMembers asks the
 * provider for a value on every call and hands it to the static setter. That setter writes the
 * public field directly and can also be called on its own with a ready service.
 */
package com.dallevex.red.ui.post;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDetailPresenter_MembersInjector
    implements MembersInjector<BaseDetailPresenter> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public BaseDetailPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<BaseDetailPresenter> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new BaseDetailPresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(BaseDetailPresenter instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMFeedApiService(BaseDetailPresenter instance,
      FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
