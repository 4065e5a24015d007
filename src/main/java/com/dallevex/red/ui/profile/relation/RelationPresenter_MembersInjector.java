/*
 * Sets the presenter's user API service: injectMembers takes a value from the provider on each
 * call and writes it straight into the presenter's field.
 */
package com.dallevex.red.ui.profile.relation;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationPresenter_MembersInjector implements MembersInjector<RelationPresenter> {
  public final Provider<UserApiService> mUserApiServiceProvider;

  public RelationPresenter_MembersInjector(Provider<UserApiService> mUserApiServiceProvider) {
    this.mUserApiServiceProvider = mUserApiServiceProvider;
  }

  public static MembersInjector<RelationPresenter> create(
      Provider<UserApiService> mUserApiServiceProvider) {
    return new RelationPresenter_MembersInjector(mUserApiServiceProvider);
  }

  @Override
  public void injectMembers(RelationPresenter instance) {
    injectMUserApiService(instance, mUserApiServiceProvider.get());
  }

  public static void injectMUserApiService(RelationPresenter instance,
      UserApiService mUserApiService) {
    // Assigning the field directly from this class works only because mUserApiService is not
    // private.
    instance.mUserApiService = mUserApiService;
  }
}
