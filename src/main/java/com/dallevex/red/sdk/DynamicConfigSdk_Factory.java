package com.dallevex.red.sdk;

import i.a.g_2;

/**
 * One shared factory instance; create() always returns that same object.
 */
public final class DynamicConfigSdk_Factory implements g_2<DynamicConfigSdk> {
  public static final DynamicConfigSdk_Factory INSTANCE = new DynamicConfigSdk_Factory();

  public static DynamicConfigSdk_Factory create() {
    return INSTANCE;
  }

  public static DynamicConfigSdk newInstance() {
    return new DynamicConfigSdk();
  }

  @Override
  public DynamicConfigSdk get() {
    // Builds a new DynamicConfigSdk on every call; nothing is cached.
    return new DynamicConfigSdk();
  }
}
