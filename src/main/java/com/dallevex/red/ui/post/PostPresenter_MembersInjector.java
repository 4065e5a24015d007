/*
 * Sets PostPresenter's mFeedApiService field from a Dagger Provider. The constructor or create
 * stores the provider. injectMembers gets one FeedApiService from it on each call and passes it to
 * the static injectMFeedApiService, which writes the field and can also be called directly with a
 * ready service.
 */
package com.dallevex.red.ui.post;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPresenter_MembersInjector implements MembersInjector<PostPresenter> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public PostPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<PostPresenter> create(Provider<FeedApiService> mFeedApiServiceProvider) {
    return new PostPresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(PostPresenter instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMFeedApiService(
      PostPresenter instance, FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
