/*
 * Fills SearchPresenter's three injected service fields from Dagger providers. create builds the
 * injector from one provider per service. injectMembers pulls a value from each provider and
 * assigns it through the static inject methods, which can also set a single field directly.
 */
package com.dallevex.red.ui.search;

import com.dallevex.red.data.remote.PublishApiService;
import com.dallevex.red.data.remote.SearchApiService;
import com.dallevex.red.data.remote.TopicApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  public final Provider<SearchApiService> mSearchApiServiceProvider;

  public final Provider<PublishApiService> mPublishApiServiceProvider;

  public final Provider<TopicApiService> mTopicApiServiceProvider;

  public SearchPresenter_MembersInjector(
      Provider<SearchApiService> mSearchApiServiceProvider, 
      Provider<PublishApiService> mPublishApiServiceProvider, 
      Provider<TopicApiService> mTopicApiServiceProvider) {
    this.mSearchApiServiceProvider = mSearchApiServiceProvider;
    this.mPublishApiServiceProvider = mPublishApiServiceProvider;
    this.mTopicApiServiceProvider = mTopicApiServiceProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<SearchApiService> mSearchApiServiceProvider, 
      Provider<PublishApiService> mPublishApiServiceProvider, 
      Provider<TopicApiService> mTopicApiServiceProvider) {
    return new SearchPresenter_MembersInjector(mSearchApiServiceProvider, mPublishApiServiceProvider, mTopicApiServiceProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Assigns in the order search, publish, topic, calling each provider's get() once per
    // injectMembers call. Whether repeated calls return the same service instance depends on how
    // the provider is scoped.
    injectMSearchApiService(instance, mSearchApiServiceProvider.get());
    injectMPublishApiService(instance, mPublishApiServiceProvider.get());
    injectMTopicApiService(instance, mTopicApiServiceProvider.get());
  }

  /**
   * Writes the field directly, with no null check on either argument.
   */
  public static void injectMSearchApiService(SearchPresenter instance, SearchApiService mSearchApiService) {
    instance.mSearchApiService = mSearchApiService;
  }

  public static void injectMPublishApiService(SearchPresenter instance, PublishApiService mPublishApiService) {
    instance.mPublishApiService = mPublishApiService;
  }

  public static void injectMTopicApiService(SearchPresenter instance, TopicApiService mTopicApiService) {
    instance.mTopicApiService = mTopicApiService;
  }
}
