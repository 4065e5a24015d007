/*
 * Dagger factory for DynamicConfigSdk: create hands back the one static INSTANCE, and each get or
 * newInstance call constructs a new DynamicConfigSdk.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class DynamicConfigSdk_Factory implements Factory<DynamicConfigSdk> {
  public static final DynamicConfigSdk_Factory INSTANCE = new DynamicConfigSdk_Factory();

  public static DynamicConfigSdk_Factory create() {
    return INSTANCE;
  }

  public static DynamicConfigSdk newInstance() {
    return new DynamicConfigSdk();
  }

  @Override
  public DynamicConfigSdk get() {
    return new DynamicConfigSdk();
  }
}
