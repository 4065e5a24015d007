/*
 * Fills ShareHelper's mFeedApiService field from a provider. injectMembers takes a FeedApiService
 * from the provider on each call and hands it to the static injectMFeedApiService, which assigns
 * the public field directly.
 */
package com.dallevex.red.helper;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareHelper_MembersInjector implements MembersInjector<ShareHelper> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public ShareHelper_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<ShareHelper> create(Provider<FeedApiService> mFeedApiServiceProvider) {
    return new ShareHelper_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(ShareHelper instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  /**
   * Being static, it lets a caller set the field without holding an injector instance.
   */
  public static void injectMFeedApiService(ShareHelper instance, FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
