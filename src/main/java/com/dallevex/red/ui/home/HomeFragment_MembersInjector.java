/*
 * Fills four fields of a HomeFragment, a login presenter, a follow tab presenter and the user and
 * library API services, each from its own Provider. injectMembers pulls one value from every
 * provider and hands it to the matching static setter, which writes the field directly. The static
 * setters can also be called alone to set a single field.
 */
package com.dallevex.red.ui.home;

import com.dallevex.red.data.remote.LibraryApiService;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.ui.home.follow.FollowTabPresenter;
import com.dallevex.red.ui.login.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  public final Provider<LoginPresenter> mLoginPresenterProvider;

  public final Provider<FollowTabPresenter> mFollowPresenterProvider;

  public final Provider<UserApiService> mUserApiServiceProvider;

  public final Provider<LibraryApiService> mLibraryApiServiceProvider;

  /**
   * Stores the providers without calling them; nothing is fetched until injectMembers runs.
   */
  public HomeFragment_MembersInjector(Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<FollowTabPresenter> mFollowPresenterProvider,
      Provider<UserApiService> mUserApiServiceProvider,
      Provider<LibraryApiService> mLibraryApiServiceProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
    this.mFollowPresenterProvider = mFollowPresenterProvider;
    this.mUserApiServiceProvider = mUserApiServiceProvider;
    this.mLibraryApiServiceProvider = mLibraryApiServiceProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<FollowTabPresenter> mFollowPresenterProvider,
      Provider<UserApiService> mUserApiServiceProvider,
      Provider<LibraryApiService> mLibraryApiServiceProvider) {
    return new HomeFragment_MembersInjector(mLoginPresenterProvider, mFollowPresenterProvider, mUserApiServiceProvider, mLibraryApiServiceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are set in this order, login presenter first and library service last; if a get()
    // throws, the later fields stay unset while the earlier ones keep their new values.
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
    injectMFollowPresenter(instance, mFollowPresenterProvider.get());
    injectMUserApiService(instance, mUserApiServiceProvider.get());
    injectMLibraryApiService(instance, mLibraryApiServiceProvider.get());
  }

  /**
   * Each setter overwrites the field unconditionally, so injecting the same fragment twice
   * replaces its earlier values.
   */
  public static void injectMLoginPresenter(HomeFragment instance,
      LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }

  public static void injectMFollowPresenter(HomeFragment instance,
      FollowTabPresenter mFollowPresenter) {
    instance.mFollowPresenter = mFollowPresenter;
  }

  public static void injectMUserApiService(HomeFragment instance, UserApiService mUserApiService) {
    instance.mUserApiService = mUserApiService;
  }

  public static void injectMLibraryApiService(HomeFragment instance,
      LibraryApiService mLibraryApiService) {
    instance.mLibraryApiService = mLibraryApiService;
  }
}
