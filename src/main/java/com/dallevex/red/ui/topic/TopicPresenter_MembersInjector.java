/*
 * Sets the TopicApiService field of a TopicPresenter from a Provider. TopicPresenter's constructor
 * triggers this through the application component.
 */
package com.dallevex.red.ui.topic;

import com.dallevex.red.data.remote.TopicApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicPresenter_MembersInjector implements MembersInjector<TopicPresenter> {
  public final Provider<TopicApiService> mTopicApiServiceProvider;

  public TopicPresenter_MembersInjector(Provider<TopicApiService> mTopicApiServiceProvider) {
    this.mTopicApiServiceProvider = mTopicApiServiceProvider;
  }

  public static MembersInjector<TopicPresenter> create(Provider<TopicApiService> mTopicApiServiceProvider) {
    return new TopicPresenter_MembersInjector(mTopicApiServiceProvider);
  }

  @Override
  public void injectMembers(TopicPresenter instance) {
    // Each call takes a value from the Provider. Whether every presenter gets the same service
    // depends on how the binding is scoped.
    injectMTopicApiService(instance, mTopicApiServiceProvider.get());
  }

  public static void injectMTopicApiService(
      TopicPresenter instance, TopicApiService mTopicApiService) {
    // The field is assigned directly, so it has to be reachable from this class.
    instance.mTopicApiService = mTopicApiService;
  }
}
