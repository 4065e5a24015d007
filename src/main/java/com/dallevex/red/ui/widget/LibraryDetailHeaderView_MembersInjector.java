/*
 * Sets the LibraryApiService field of LibraryDetailHeaderView from a Dagger provider. create wraps
 * the provider, and each injectMembers call asks it for a value and assigns it through the static
 * helper.
 */
package com.dallevex.red.ui.widget;

import com.dallevex.red.data.remote.LibraryApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryDetailHeaderView_MembersInjector implements MembersInjector<LibraryDetailHeaderView> {
  public final Provider<LibraryApiService> mLibraryApiServiceProvider;

  public LibraryDetailHeaderView_MembersInjector(Provider<LibraryApiService> mLibraryApiServiceProvider) {
    this.mLibraryApiServiceProvider = mLibraryApiServiceProvider;
  }

  public static MembersInjector<LibraryDetailHeaderView> create(Provider<LibraryApiService> mLibraryApiServiceProvider) {
    return new LibraryDetailHeaderView_MembersInjector(mLibraryApiServiceProvider);
  }

  @Override
  public void injectMembers(LibraryDetailHeaderView instance) {
    injectMLibraryApiService(instance, mLibraryApiServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a service can assign it without a provider.
   */
  public static void injectMLibraryApiService(LibraryDetailHeaderView instance,
      LibraryApiService mLibraryApiService) {
    instance.mLibraryApiService = mLibraryApiService;
  }
}
