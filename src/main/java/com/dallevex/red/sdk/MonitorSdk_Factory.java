package com.dallevex.red.sdk;

import i.a.g_2;

/**
 * One shared factory instance; create() always returns it.
 */
public final class MonitorSdk_Factory implements g_2<MonitorSdk> {
  public static final MonitorSdk_Factory INSTANCE = new MonitorSdk_Factory();

  public static MonitorSdk_Factory create() {
    return INSTANCE;
  }

  public static MonitorSdk newInstance() {
    return new MonitorSdk();
  }

  @Override
  public MonitorSdk get() {
    // Builds a new MonitorSdk on every call; nothing is cached.
    return new MonitorSdk();
  }
}
