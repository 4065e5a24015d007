/*
 * Dagger factory for TopicApiService: create returns the shared INSTANCE, and get and newInstance
 * each construct a new service.
 */
package com.dallevex.red.data.remote;

import dagger.internal.Factory;

public final class TopicApiService_Factory implements Factory<TopicApiService> {
  public static final TopicApiService_Factory INSTANCE = new TopicApiService_Factory();

  @Override
  public TopicApiService get() {
    return new TopicApiService();
  }

  public static TopicApiService_Factory create() {
    return INSTANCE;
  }

  public static TopicApiService newInstance() {
    return new TopicApiService();
  }
}
