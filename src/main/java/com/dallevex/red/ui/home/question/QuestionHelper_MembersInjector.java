/*
 * Dagger members injector for QuestionHelper. It stores a FeedApiService provider, and each
 * injectMembers call fetches one instance and writes it straight into the helper's public field
 * through the static helper method.
 */
package com.dallevex.red.ui.home.question;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionHelper_MembersInjector implements MembersInjector<QuestionHelper> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public QuestionHelper_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<QuestionHelper> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new QuestionHelper_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(QuestionHelper instance) {
    // A new get call is made for every injected instance; the binding's scope decides whether the
    // same service comes back.
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMFeedApiService(QuestionHelper instance,
      FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
