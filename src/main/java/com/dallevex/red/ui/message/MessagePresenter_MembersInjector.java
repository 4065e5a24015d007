/*
 * Fills MessagePresenter's two @Inject fields from Dagger providers. injectMembers asks each
 * provider for a value on every call and assigns it through the static setters, the user service
 * first, then the feed service. The fields are public so these setters can write them directly.
 */
package com.dallevex.red.ui.message;

import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  public final Provider<UserApiService> mUserApiServiceProvider;
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public MessagePresenter_MembersInjector(
      Provider<UserApiService> mUserApiServiceProvider, Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<MessagePresenter> create(
      Provider<UserApiService> mUserApiServiceProvider, Provider<FeedApiService> mFeedApiServiceProvider) {
    return new MessagePresenter_MembersInjector(mUserApiServiceProvider, mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // Each injection calls get again, so whether presenters share one service instance depends on
    // the provider's scope.
    injectMUserApiService(instance, mUserApiServiceProvider.get());
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMUserApiService(MessagePresenter instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }

  public static void injectMFeedApiService(MessagePresenter instance, FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
