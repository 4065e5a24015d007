/*
 * Fills LibraryPresenter's @Inject field with a LibraryApiService taken from a provider.
 * injectMembers calls the provider's get on each call and assigns the result through the static
 * injectMLibraryApiService. That method writes the field directly, so the field must stay
 * accessible from this package.
 */
package com.dallevex.red.ui.library;

import com.dallevex.red.data.remote.LibraryApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryPresenter_MembersInjector implements MembersInjector<LibraryPresenter> {
    public final Provider<LibraryApiService> mLibraryApiServiceProvider;

    public LibraryPresenter_MembersInjector(Provider<LibraryApiService> mLibraryApiServiceProvider) {
        this.mLibraryApiServiceProvider = mLibraryApiServiceProvider;
    }

    public static MembersInjector<LibraryPresenter> create(
            Provider<LibraryApiService> mLibraryApiServiceProvider) {
        return new LibraryPresenter_MembersInjector(mLibraryApiServiceProvider);
    }

    @Override
    public void injectMembers(LibraryPresenter instance) {
        injectMLibraryApiService(instance, mLibraryApiServiceProvider.get());
    }

    public static void injectMLibraryApiService(
            LibraryPresenter instance, LibraryApiService mLibraryApiService) {
        // There is no null check: whatever the provider returned is stored as it is.
        instance.mLibraryApiService = mLibraryApiService;
    }
}
