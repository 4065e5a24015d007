/*
 * Sets the goods presenter's API service field through Dagger. create wraps a provider in an
 * injector, and injectMembers takes a service from that provider on each call. It assigns the
 * service through the static helper, which other code can also call with a service of its own.
 */
package com.dallevex.red.ui.publish.goods;

import com.dallevex.red.data.remote.PublishApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsPresenter_MembersInjector
        implements MembersInjector<GoodsPresenter>
{
    public final Provider<PublishApiService> mPublishApiProvider;

    public GoodsPresenter_MembersInjector(Provider<PublishApiService> mPublishApiProvider)
    {
        this.mPublishApiProvider = mPublishApiProvider;
    }

    public static MembersInjector<GoodsPresenter> create(
            Provider<PublishApiService> mPublishApiProvider)
    {
        return new GoodsPresenter_MembersInjector(mPublishApiProvider);
    }

    @Override
    public void injectMembers(GoodsPresenter instance)
    {
        // get is called once per injection, so each presenter receives whatever the provider
        // returns at that moment.
        injectMPublishApi(instance, mPublishApiProvider.get());
    }

    public static void injectMPublishApi(
            GoodsPresenter instance, PublishApiService mPublishApi)
    {
        instance.mPublishApi = mPublishApi;
    }
}
