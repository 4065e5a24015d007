/*
 * Fills PublishPresenter's two @Inject fields from Dagger providers. create, or the constructor,
 * stores the providers, and injectMembers asks each one for a value and writes it through the
 * static inject methods. The component may also call those static methods directly.
 */
package com.dallevex.red.ui.publish;

import com.dallevex.red.data.remote.PublishApiService;
import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishPresenter_MembersInjector implements MembersInjector<PublishPresenter> {
  public final Provider<PublishApiService> mPublishApiServiceProvider;

  public final Provider<UserApiService> mUserApiServiceProvider;

  public PublishPresenter_MembersInjector(
      Provider<PublishApiService> mPublishApiServiceProvider,
      Provider<UserApiService> mUserApiServiceProvider) {
    this.mPublishApiServiceProvider = mPublishApiServiceProvider;
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<PublishPresenter> create(
      Provider<PublishApiService> mPublishApiServiceProvider,
      Provider<UserApiService> mUserApiServiceProvider) {
    return new PublishPresenter_MembersInjector(
        mPublishApiServiceProvider, mUserApiServiceProvider);
  }

  @Override
  public void injectMembers(PublishPresenter instance) {
    // Each call to injectMembers asks each provider for a value again; whether that is a new
    // instance depends on the provider's scope.
    injectMPublishApiService(instance, mPublishApiServiceProvider.get());
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  /**
   * Writes straight to the public field, so the presenter needs no setters.
   */
  public static void injectMPublishApiService(
      PublishPresenter instance, PublishApiService mPublishApiService) {
    instance.mPublishApiService = mPublishApiService;
  }

  public static void injectMUserApiService(
      PublishPresenter instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
