/*
 * Injects FeedApiService into a QuestionDetailPresenter. It delegates to BaseDetailPresenter's
 * injector helper because the field belongs to that base class. A new value is taken from the
 * provider on every injectMembers call.
 */
package com.dallevex.red.ui.home.question.detail;

import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.ui.post.BaseDetailPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionDetailPresenter_MembersInjector implements MembersInjector<QuestionDetailPresenter> {
  private final Provider<FeedApiService> mFeedApiServiceProvider;

  public QuestionDetailPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<QuestionDetailPresenter> create(
      Provider<FeedApiService> mFeedApiServiceProvider) {
    return new QuestionDetailPresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(QuestionDetailPresenter instance) {
    // The static helper writes the inherited field, so this class needs no access to it directly.
    BaseDetailPresenter_MembersInjector.injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }
}
