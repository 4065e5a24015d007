/*
 * Dagger factory for ABTestSdk: create returns one shared factory, while get and newInstance each
 * build a new ABTestSdk.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class ABTestSdk_Factory implements Factory<ABTestSdk> {
  public static final ABTestSdk_Factory INSTANCE = new ABTestSdk_Factory();

  public static ABTestSdk_Factory create() {
    return INSTANCE;
  }

  public static ABTestSdk newInstance() {
    return new ABTestSdk();
  }

  @Override
  public ABTestSdk get() {
    return new ABTestSdk();
  }
}
