/*
 * Dagger members injector for ShareDialog: injectMembers asks the provider for a FeedApiService on
 * each call and assigns it to the dialog's public mFeedApiService field through
 * injectMFeedApiService, which can also be called directly with any instance.
 */
package com.dallevex.red.ui.widget.dialog;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public ShareDialog_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<ShareDialog> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new ShareDialog_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(ShareDialog instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMFeedApiService(
      ShareDialog instance, FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
