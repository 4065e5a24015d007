/*
 * Dagger factory for FeedBackSdk: create returns the shared INSTANCE, and get or newInstance make
 * a new FeedBackSdk each time.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class FeedBackSdk_Factory implements Factory<FeedBackSdk> {
  public static final FeedBackSdk_Factory INSTANCE = new FeedBackSdk_Factory();

  public static FeedBackSdk_Factory create() {
    return INSTANCE;
  }

  public static FeedBackSdk newInstance() {
    return new FeedBackSdk();
  }

  @Override
  public FeedBackSdk get() {
    return new FeedBackSdk();
  }
}
