/*
 * Supplies TipsListPresenter's FeedApiService for Dagger: injectMembers takes a service from the
 * provider on each call and writes it into the presenter's public field through
 * injectMFeedApiService, which is public and static so it can also be called without an injector
 * instance.
 */
package com.dallevex.red.ui.home.tips.list;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipsListPresenter_MembersInjector implements MembersInjector<TipsListPresenter> {
    public final Provider<FeedApiService> mFeedApiServiceProvider;

    public TipsListPresenter_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
        this.mFeedApiServiceProvider = mFeedApiServiceProvider;
    }

    public static MembersInjector<TipsListPresenter> create(Provider<FeedApiService> mFeedApiServiceProvider) {
        return new TipsListPresenter_MembersInjector(mFeedApiServiceProvider);
    }

    @Override
    public void injectMembers(TipsListPresenter instance) {
        injectMFeedApiService(instance, mFeedApiServiceProvider.get());
    }

    public static void injectMFeedApiService(TipsListPresenter instance, FeedApiService mFeedApiService) {
        instance.mFeedApiService = mFeedApiService;
    }
}
