/*
 * Supplies LoginApiService to dagger through one shared stateless INSTANCE. Both get and
 * newInstance build a new service on each call.
 */
package com.dallevex.red.data.remote;

import dagger.internal.Factory;

public final class LoginApiService_Factory implements Factory<LoginApiService> {
  public static final LoginApiService_Factory INSTANCE = new LoginApiService_Factory();

  public static LoginApiService_Factory create() {
    return INSTANCE;
  }

  public static LoginApiService newInstance() {
    return new LoginApiService();
  }

  @Override
  public LoginApiService get() {
    return new LoginApiService();
  }
}
