/*
 * Fills the API service field of a LibraryDetailBottomView from a Provider, calling get once per
 * injectMembers call.
 */
package com.dallevex.red.ui.widget;

import com.dallevex.red.data.remote.LibraryApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryDetailBottomView_MembersInjector implements MembersInjector<LibraryDetailBottomView> {
  public final Provider<LibraryApiService> mLibraryApiServiceProvider;

  public LibraryDetailBottomView_MembersInjector(Provider<LibraryApiService> mLibraryApiServiceProvider) {
    this.mLibraryApiServiceProvider = mLibraryApiServiceProvider;
  }

  public static MembersInjector<LibraryDetailBottomView> create(Provider<LibraryApiService> mLibraryApiServiceProvider) {
    return new LibraryDetailBottomView_MembersInjector(mLibraryApiServiceProvider);
  }

  @Override
  public void injectMembers(LibraryDetailBottomView instance) {
    injectMLibraryApiService(instance, mLibraryApiServiceProvider.get());
  }

  /**
   * Writes straight into the public field, so it can be used without building an injector
   * instance.
   */
  public static void injectMLibraryApiService(LibraryDetailBottomView instance,
      LibraryApiService mLibraryApiService) {
    instance.mLibraryApiService = mLibraryApiService;
  }
}
