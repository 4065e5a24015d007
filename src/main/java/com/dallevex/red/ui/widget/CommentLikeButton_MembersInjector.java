/*
 * Dagger member injector that fills CommentLikeButton's public service field. injectMembers asks
 * the provider for a FeedApiService on each call and assigns it through injectMFeedApiService.
 * CommentLikeButton calls this when it finishes inflating.
 */
package com.dallevex.red.ui.widget;

import com.dallevex.red.data.remote.FeedApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentLikeButton_MembersInjector implements MembersInjector<CommentLikeButton> {
    public final Provider<FeedApiService> mFeedApiServiceProvider;

    public CommentLikeButton_MembersInjector(Provider<FeedApiService> mFeedApiServiceProvider) {
        super();
        this.mFeedApiServiceProvider = mFeedApiServiceProvider;
    }

    public static MembersInjector<CommentLikeButton> create(Provider<FeedApiService> provider) {
        return new CommentLikeButton_MembersInjector(provider);
    }

    @Override
    public void injectMembers(CommentLikeButton button) {
        injectMFeedApiService(button, this.mFeedApiServiceProvider.get());
    }

    /**
     * Writes the public field directly, so the field cannot be private.
     */
    public static void injectMFeedApiService(CommentLikeButton button, FeedApiService mFeedApiService) {
        button.mFeedApiService = mFeedApiService;
    }
}
