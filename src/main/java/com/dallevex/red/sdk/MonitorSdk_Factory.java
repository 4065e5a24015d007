/*
 * Dagger factory for MonitorSdk: create returns the shared INSTANCE, and get or newInstance build
 * a new MonitorSdk.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class MonitorSdk_Factory implements Factory<MonitorSdk> {
  public static final MonitorSdk_Factory INSTANCE = new MonitorSdk_Factory();

  public static MonitorSdk_Factory create() {
    return INSTANCE;
  }

  public static MonitorSdk newInstance() {
    return new MonitorSdk();
  }

  @Override
  public MonitorSdk get() {
    return new MonitorSdk();
  }
}
