/*
 * Dagger members injector that sets ShapeResultPresenter's mApiService from a provider. The static
 * injectMApiService lets callers assign the field without an injector instance.
 */
package com.dallevex.red.ui.library.shape;

import com.dallevex.red.data.remote.LibraryApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShapeResultPresenter_MembersInjector implements MembersInjector<ShapeResultPresenter> {
  public final Provider<LibraryApiService> mApiServiceProvider;

  public ShapeResultPresenter_MembersInjector(Provider<LibraryApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<ShapeResultPresenter> create(
      Provider<LibraryApiService> mApiServiceProvider) {
    return new ShapeResultPresenter_MembersInjector(mApiServiceProvider);
  }

  @Override
  public void injectMembers(ShapeResultPresenter instance) {
    // Takes a value from the provider on every injection; whether it is a shared instance depends
    // on how the provider was bound.
    injectMApiService(instance, mApiServiceProvider.get());
  }

  public static void injectMApiService(ShapeResultPresenter instance,
      LibraryApiService mApiService) {
    instance.mApiService = mApiService;
  }
}
