/*
 * Lets Dagger fill EditProfilePresenter's injected service field. create builds the injector
 * around a provider. injectMembers asks that provider for a service on every call and assigns it
 * straight to the presenter's public field.
 */
package com.dallevex.red.ui.profile.edit;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfilePresenter_MembersInjector implements MembersInjector<EditProfilePresenter> {
  public final Provider<UserApiService> mUserApiServiceProvider;

  public EditProfilePresenter_MembersInjector(Provider<UserApiService> mUserApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<EditProfilePresenter> create(
      Provider<UserApiService> mUserApiServiceProvider) {
    return new EditProfilePresenter_MembersInjector(mUserApiServiceProvider);
  }

  @Override
  public void injectMembers(EditProfilePresenter instance) {
    // Whether each injection gets a new or a shared service depends on the provider given to
    // create.
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  public static void injectMUserApiService(
      EditProfilePresenter instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }
}
