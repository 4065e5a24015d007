/*
 * Dagger members injector for GoodsSubscribeButton: injectMembers takes a LibraryApiService from
 * the provider on each call and assigns it to the button's mLibraryApiService field. create and
 * the constructor only store the provider, and the static inject method lets callers assign a
 * service directly.
 */
package com.dallevex.red.ui.widget;

import com.dallevex.red.data.remote.LibraryApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSubscribeButton_MembersInjector implements MembersInjector<GoodsSubscribeButton> {
  public final Provider<LibraryApiService> mLibraryApiServiceProvider;

  public GoodsSubscribeButton_MembersInjector(
      Provider<LibraryApiService> mLibraryApiServiceProvider) {
    this.mLibraryApiServiceProvider = mLibraryApiServiceProvider;
  }

  public static MembersInjector<GoodsSubscribeButton> create(
      Provider<LibraryApiService> mLibraryApiServiceProvider) {
    return new GoodsSubscribeButton_MembersInjector(mLibraryApiServiceProvider);
  }

  @Override
  public void injectMembers(GoodsSubscribeButton instance) {
    injectMLibraryApiService(instance, mLibraryApiServiceProvider.get());
  }

  public static void injectMLibraryApiService(GoodsSubscribeButton instance,
      LibraryApiService mLibraryApiService) {
    instance.mLibraryApiService = mLibraryApiService;
  }
}
