/*
 * Provides FeedApiService objects to dagger through one shared stateless factory: create always
 * returns the same INSTANCE, while get and newInstance build a new service on every call.
 */
package com.dallevex.red.data.remote;

import dagger.internal.Factory;

public final class FeedApiService_Factory implements Factory<FeedApiService> {
  public static final FeedApiService_Factory INSTANCE = new FeedApiService_Factory();

  @Override
  public FeedApiService get() {
    return newInstance();
  }

  public static FeedApiService_Factory create() {
    return INSTANCE;
  }

  public static FeedApiService newInstance() {
    return new FeedApiService();
  }
}
