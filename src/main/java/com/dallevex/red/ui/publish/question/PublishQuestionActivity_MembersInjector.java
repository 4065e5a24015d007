/*
 * Sets PublishQuestionActivity's user API service field through Dagger. create wraps a provider in
 * an injector, and injectMembers takes one service from that provider on each call. It assigns the
 * service through the static helper, which other code can also call directly with a service of its
 * own.
 */
package com.dallevex.red.ui.publish.question;

import com.dallevex.red.data.remote.UserApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishQuestionActivity_MembersInjector
        implements MembersInjector<PublishQuestionActivity>
{
    public final Provider<UserApiService> mUserApiServiceProvider;

    public PublishQuestionActivity_MembersInjector(Provider<UserApiService> mUserApiServiceProvider)
    {
        this.mUserApiServiceProvider = mUserApiServiceProvider;
    }

    public static MembersInjector<PublishQuestionActivity> create(
            Provider<UserApiService> mUserApiServiceProvider)
    {
        return new PublishQuestionActivity_MembersInjector(mUserApiServiceProvider);
    }

    @Override
    public void injectMembers(PublishQuestionActivity instance)
    {
        // get is called on every injection, so each activity instance receives whatever the
        // provider returns at that time.
        injectMUserApiService(instance, mUserApiServiceProvider.get());
    }

    public static void injectMUserApiService(
            PublishQuestionActivity instance, UserApiService mUserApiService)
    {
        instance.mUserApiService = mUserApiService;
    }
}
