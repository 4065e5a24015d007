package com.dallevex.red.data.remote;

import com.dallevex.red.data.model.AppConfigurationResponse;
import com.dallevex.red.data.model.BaseRequest;
import com.dallevex.red.data.model.GetMessageResponse;
import com.dallevex.red.data.model.GetMessagesRequest;
import com.dallevex.red.data.model.GetStartupAdvertisementResponse;
import com.dallevex.red.utils.RequestUtils;

import j.b.A;
import j.b.m.b_2;

import javax.inject.Inject;

/**
 * Every request is built with the user id read from RequestUtils at call time.
 */
public class StartupApiService extends BaseApiService {
    @Inject
    public StartupApiService() {
    }

    public A<GetStartupAdvertisementResponse> getStartupAd() {
        BaseRequest request = new BaseRequest(RequestUtils.getUserId());
        return getApi().getStartupAdvertisement(request)
                .subscribeOn(b_2.b());
    }

    public A<AppConfigurationResponse> getAppConfiguration() {
        BaseRequest request = new BaseRequest();
        request.setUserId(RequestUtils.getUserId());
        return getApi().getAppConfig(request).subscribeOn(b_2.b());
    }


    /**
     * Uses message class 10, which getUserMessage never saves type ids for, with the fresh flag
     * set and page 0.
     */
    public A<GetMessageResponse> getAllUnreadUserMessageCount() {
        GetMessagesRequest request = RequestUtils.getMessagesRequest(10, false, true, 0);
        return getApi().getUserMessage(request)
                .subscribeOn(b_2.b());
    }
}
