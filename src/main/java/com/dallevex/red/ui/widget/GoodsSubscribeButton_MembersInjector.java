package com.dallevex.red.ui.widget;

import com.dallevex.red.data.remote.LibraryApiService;

import i.g_2;

import javax.inject.Provider;

public final class GoodsSubscribeButton_MembersInjector implements g_2<GoodsSubscribeButton> {
  public final Provider<LibraryApiService> mLibraryApiServiceProvider;

  public GoodsSubscribeButton_MembersInjector(
      Provider<LibraryApiService> mLibraryApiServiceProvider) {
    this.mLibraryApiServiceProvider = mLibraryApiServiceProvider;
  }

  public static g_2<GoodsSubscribeButton> create(
      Provider<LibraryApiService> mLibraryApiServiceProvider) {
    return new GoodsSubscribeButton_MembersInjector(mLibraryApiServiceProvider);
  }

  @Override
  public void injectMembers(GoodsSubscribeButton instance) {
    // Calls get() on every injection; whether that returns a shared instance depends on the
    // provider's scope.
    injectMLibraryApiService(instance, mLibraryApiServiceProvider.get());
  }

  public static void injectMLibraryApiService(GoodsSubscribeButton instance,
      LibraryApiService mLibraryApiService) {
    instance.mLibraryApiService = mLibraryApiService;
  }
}
