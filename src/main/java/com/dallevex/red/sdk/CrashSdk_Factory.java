/*
 * Dagger factory for CrashSdk: create gives the shared INSTANCE, and get or newInstance return a
 * fresh CrashSdk.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class CrashSdk_Factory implements Factory<CrashSdk> {
  public static final CrashSdk_Factory INSTANCE = new CrashSdk_Factory();

  public static CrashSdk_Factory create() {
    return INSTANCE;
  }

  public static CrashSdk newInstance() {
    return new CrashSdk();
  }

  @Override
  public CrashSdk get() {
    return new CrashSdk();
  }
}
