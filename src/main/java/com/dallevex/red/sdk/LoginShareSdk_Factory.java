/*
 * Dagger factory for LoginShareSdk: create always returns the one static INSTANCE, while get and
 * newInstance each construct a new LoginShareSdk.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class LoginShareSdk_Factory implements Factory<LoginShareSdk> {
  public static final LoginShareSdk_Factory INSTANCE = new LoginShareSdk_Factory();

  public static LoginShareSdk_Factory create() {
    return INSTANCE;
  }

  public static LoginShareSdk newInstance() {
    return new LoginShareSdk();
  }

  @Override
  public LoginShareSdk get() {
    return new LoginShareSdk();
  }
}
