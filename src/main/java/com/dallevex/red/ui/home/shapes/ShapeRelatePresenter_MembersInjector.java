/*
 * Dagger members injector that sets the FeedApiService field on a ShapeRelatePresenter. create
 * wraps a provider. Each injectMembers call pulls one instance from that provider and writes it
 * directly into the presenter's public field through injectMFeedApiService.
 */
package com.dallevex.red.ui.home.shapes;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShapeRelatePresenter_MembersInjector implements MembersInjector<ShapeRelatePresenter> {
  public final Provider<FeedApiService> mFeedApiServiceProvider;

  public ShapeRelatePresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
    this.mFeedApiServiceProvider = mFeedApiServiceProvider;
  }

  public static MembersInjector<ShapeRelatePresenter> create(Provider<FeedApiService> mFeedApiServiceProvider) {
    return new ShapeRelatePresenter_MembersInjector(mFeedApiServiceProvider);
  }

  @Override
  public void injectMembers(ShapeRelatePresenter instance) {
    injectMFeedApiService(instance, mFeedApiServiceProvider.get());
  }

  public static void injectMFeedApiService(ShapeRelatePresenter instance, FeedApiService mFeedApiService) {
    instance.mFeedApiService = mFeedApiService;
  }
}
