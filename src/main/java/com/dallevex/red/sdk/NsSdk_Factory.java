/*
 * Dagger factory for NsSdk: create returns the shared INSTANCE, and get or newInstance give a new
 * NsSdk.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class NsSdk_Factory implements Factory<NsSdk> {
  public static final NsSdk_Factory INSTANCE = new NsSdk_Factory();

  public static NsSdk_Factory create() {
    return INSTANCE;
  }

  public static NsSdk newInstance() {
    return new NsSdk();
  }

  @Override
  public NsSdk get() {
    return new NsSdk();
  }
}
