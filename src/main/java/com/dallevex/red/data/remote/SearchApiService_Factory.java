/*
 * Supplies SearchApiService to dagger through one shared stateless INSTANCE. Both get and
 * newInstance build a new service on each call.
 */
package com.dallevex.red.data.remote;

import dagger.internal.Factory;

public final class SearchApiService_Factory implements Factory<SearchApiService> {
  public static final SearchApiService_Factory INSTANCE = new SearchApiService_Factory();

  public static SearchApiService_Factory create() {
    return INSTANCE;
  }

  public static SearchApiService newInstance() {
    return new SearchApiService();
  }

  @Override
  public SearchApiService get() {
    return new SearchApiService();
  }
}
