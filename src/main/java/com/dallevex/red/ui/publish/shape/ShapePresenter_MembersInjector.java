/*
 * Assigns a PublishApiService to a ShapePresenter. injectMembers asks the provider for a value on
 * each call and stores it through injectMPublishApi, which can also be called directly with a
 * given service.
 */
package com.dallevex.red.ui.publish.shape;

import com.dallevex.red.data.remote.PublishApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShapePresenter_MembersInjector implements MembersInjector<ShapePresenter> {
  public final Provider<PublishApiService> mPublishApiProvider;

  public ShapePresenter_MembersInjector(Provider<PublishApiService> mPublishApiProvider) {
    this.mPublishApiProvider = mPublishApiProvider;
  }

  public static MembersInjector<ShapePresenter> create(
      Provider<PublishApiService> mPublishApiProvider) {
    return new ShapePresenter_MembersInjector(mPublishApiProvider);
  }

  @Override
  public void injectMembers(ShapePresenter instance) {
    injectMPublishApi(instance, mPublishApiProvider.get());
  }

  public static void injectMPublishApi(ShapePresenter instance,
      PublishApiService mPublishApi) {
    instance.mPublishApi = mPublishApi;
  }
}
