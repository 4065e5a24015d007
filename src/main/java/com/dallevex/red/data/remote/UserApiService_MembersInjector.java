/*
 * Sets the public mGson field of UserApiService. injectMembers takes a Gson from the held provider
 * on each call, while injectMGson assigns a given Gson directly, as UserApiService_Factory.get
 * does after construction.
 */
package com.dallevex.red.data.remote;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserApiService_MembersInjector implements MembersInjector<UserApiService> {
  public final Provider<Gson> mGsonProvider;

  public UserApiService_MembersInjector(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public void injectMembers(UserApiService instance) {
    injectMGson(instance, mGsonProvider.get());
  }

  public static MembersInjector<UserApiService> create(Provider<Gson> mGsonProvider) {
    return new UserApiService_MembersInjector(mGsonProvider);
  }

  public static void injectMGson(UserApiService instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
