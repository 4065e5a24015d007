/*
 * Dagger factory for UserApiService holding a Gson provider. get builds a service and then sets
 * mGson from the provider through the members injector, while newInstance only calls the
 * constructor. create returns a new factory on each call.
 */
package com.dallevex.red.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserApiService_Factory implements Factory<UserApiService> {
  public final Provider<Gson> mGsonProvider;

  public UserApiService_Factory(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public UserApiService get() {
    UserApiService instance = new UserApiService();
    UserApiService_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static UserApiService_Factory create(Provider<Gson> mGsonProvider) {
    return new UserApiService_Factory(mGsonProvider);
  }

  public static UserApiService newInstance() {
    return new UserApiService();
  }
}
