/*
 * Sets the public mLibraryApiService field of a LibraryDetailPresenter from a Provider.
 * injectMembers asks the provider for a service on each call and assigns it through the static
 * helper, which can also be called directly with a service already in hand.
 */
package com.dallevex.red.ui.library.detail;

import com.dallevex.red.data.remote.LibraryApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryDetailPresenter_MembersInjector implements MembersInjector<LibraryDetailPresenter> {
  public final Provider<LibraryApiService> mLibraryApiServiceProvider;

  public LibraryDetailPresenter_MembersInjector(Provider<LibraryApiService> mLibraryApiServiceProvider) {
    this.mLibraryApiServiceProvider = mLibraryApiServiceProvider;
  }

  public static MembersInjector<LibraryDetailPresenter> create(Provider<LibraryApiService> mLibraryApiServiceProvider) {
    return new LibraryDetailPresenter_MembersInjector(mLibraryApiServiceProvider);
  }

  @Override
  public void injectMembers(LibraryDetailPresenter instance) {
    // The provider is asked again on every injection, so whether presenters share one service
    // depends on the provider's scope.
    injectMLibraryApiService(instance, mLibraryApiServiceProvider.get());
  }

  public static void injectMLibraryApiService(LibraryDetailPresenter instance, LibraryApiService mLibraryApiService) {
    instance.mLibraryApiService = mLibraryApiService;
  }
}
