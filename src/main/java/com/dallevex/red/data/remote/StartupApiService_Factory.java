/*
 * Dagger factory for StartupApiService: create hands out the one shared INSTANCE, while get and
 * newInstance each build a new service with the no-argument constructor.
 */
package com.dallevex.red.data.remote;

import dagger.internal.Factory;

public final class StartupApiService_Factory implements Factory<StartupApiService> {
  public static final StartupApiService_Factory INSTANCE = new StartupApiService_Factory();

  @Override
  public StartupApiService get() {
    return new StartupApiService();
  }

  public static StartupApiService_Factory create() {
    return INSTANCE;
  }

  public static StartupApiService newInstance() {
    return new StartupApiService();
  }
}
