/*
 * Dagger members injector that fills the @Inject field mApiService of PublishQuestionPresenter.
 * injectMembers fetches a service from the provider on each call and writes it into the field
 * through the static helper, which can also set a given service directly.
 */
package com.dallevex.red.ui.publish.question;

import com.dallevex.red.data.remote.PublishApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishQuestionPresenter_MembersInjector implements MembersInjector<PublishQuestionPresenter> {
  public final Provider<PublishApiService> mApiServiceProvider;

  public PublishQuestionPresenter_MembersInjector(Provider<PublishApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<PublishQuestionPresenter> create(Provider<PublishApiService> mApiServiceProvider) {
    return new PublishQuestionPresenter_MembersInjector(mApiServiceProvider);
  }

  @Override
  public void injectMembers(PublishQuestionPresenter instance) {
    // get() is called once per injection, so whether presenters share a service depends on the
    // provider.
    injectMApiService(instance, mApiServiceProvider.get());
  }

  public static void injectMApiService(PublishQuestionPresenter instance, PublishApiService mApiService) {
    instance.mApiService = mApiService;
  }
}
