package com.dallevex.red.data.remote;

import i.a.g_2;

public final class StartupApiService_Factory implements g_2<StartupApiService> {
  /**
   * There are no dependencies, so one shared factory serves; get() and newInstance() still build a
   * new service on every call.
   */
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
