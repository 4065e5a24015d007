/*
 * Dagger factory for MtpSdk: create returns the shared INSTANCE, and get or newInstance give a new
 * MtpSdk.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class MtpSdk_Factory implements Factory<MtpSdk> {
  public static final MtpSdk_Factory INSTANCE = new MtpSdk_Factory();

  public static MtpSdk_Factory create() {
    return INSTANCE;
  }

  public static MtpSdk newInstance() {
    return new MtpSdk();
  }

  @Override
  public MtpSdk get() {
    return new MtpSdk();
  }
}
