/*
 * Supplies PublishApiService to dagger through one shared stateless INSTANCE. Both get and
 * newInstance build a new service on each call.
 */
package com.dallevex.red.data.remote;

import dagger.internal.Factory;

public final class PublishApiService_Factory implements Factory<PublishApiService> {
  public static final PublishApiService_Factory INSTANCE = new PublishApiService_Factory();

  public static PublishApiService_Factory create() {
    return INSTANCE;
  }

  public static PublishApiService newInstance() {
    return new PublishApiService();
  }

  @Override
  public PublishApiService get() {
    return new PublishApiService();
  }
}
