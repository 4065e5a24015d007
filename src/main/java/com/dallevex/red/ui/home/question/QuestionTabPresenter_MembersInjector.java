/*
 * Writes the FeedApiService dependency into a QuestionTabPresenter. Each injectMembers call takes
 * a fresh value from the provider and writes it through the static helper. The helper assigns the
 * field directly, which requires that field to be non-private and in this package.
 */
package com.dallevex.red.ui.home.question;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionTabPresenter_MembersInjector implements MembersInjector<QuestionTabPresenter> {
  private final Provider<FeedApiService> mFeedApiServiceProvider;

  public QuestionTabPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<QuestionTabPresenter> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new QuestionTabPresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(QuestionTabPresenter instance) {
    // The provider is queried on every injection, so whether presenters share one service depends
    // on how that provider is bound.
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMFeedApiService(QuestionTabPresenter instance,
      FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
