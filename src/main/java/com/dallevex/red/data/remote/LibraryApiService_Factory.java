/*
 * Provides LibraryApiService objects to dagger through one shared stateless factory. create
 * returns the same INSTANCE, while each get or newInstance call builds a new service with its own
 * mPreviousList.
 */
package com.dallevex.red.data.remote;

import dagger.internal.Factory;

public final class LibraryApiService_Factory implements Factory<LibraryApiService> {
  public static final LibraryApiService_Factory INSTANCE = new LibraryApiService_Factory();

  @Override
  public LibraryApiService get() {
    return newInstance();
  }

  public static LibraryApiService_Factory create() {
    return INSTANCE;
  }

  public static LibraryApiService newInstance() {
    return new LibraryApiService();
  }
}
