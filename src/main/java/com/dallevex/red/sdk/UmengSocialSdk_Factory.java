/*
 * Dagger factory for UmengSocialSdk that keeps one shared factory instance and returns a new
 * UmengSocialSdk on every get(), as the constructor takes no arguments.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class UmengSocialSdk_Factory implements Factory<UmengSocialSdk> {
  public static final UmengSocialSdk_Factory INSTANCE = new UmengSocialSdk_Factory();

  public static UmengSocialSdk_Factory create() {
    return INSTANCE;
  }

  public static UmengSocialSdk newInstance() {
    return new UmengSocialSdk();
  }

  @Override
  public UmengSocialSdk get() {
    return newInstance();
  }
}
