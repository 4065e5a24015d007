/*
 * Supplies TopicPublishPresenter's mTopicApiService field. create wraps the given Provider. Each
 * injectMembers call asks that provider for an instance and writes it into the public field
 * through injectMTopicApiService, which can also be called directly with a ready instance.
 */
package com.dallevex.red.ui.publish.topic;

import com.dallevex.red.data.remote.TopicApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicPublishPresenter_MembersInjector implements MembersInjector<TopicPublishPresenter> {
  public final Provider<TopicApiService> mTopicApiServiceProvider;

  public TopicPublishPresenter_MembersInjector(Provider<TopicApiService> mTopicApiServiceProvider) {
    this.mTopicApiServiceProvider = mTopicApiServiceProvider;
  }

  public static MembersInjector<TopicPublishPresenter> create(
      Provider<TopicApiService> mTopicApiServiceProvider) {
    return new TopicPublishPresenter_MembersInjector(mTopicApiServiceProvider);
  }

  @Override
  public void injectMembers(TopicPublishPresenter instance) {
    injectMTopicApiService(instance, mTopicApiServiceProvider.get());
  }

  public static void injectMTopicApiService(
      TopicPublishPresenter instance, TopicApiService mTopicApiService) {
    instance.mTopicApiService = mTopicApiService;
  }
}
