/*
 * Builds the requests the app sends at startup (the startup advertisement, the app configuration
 * and the unread message count). Each request carries the current user id from RequestUtils, and
 * each call returns the API Observable subscribed on the io scheduler, so nothing is sent until a
 * caller subscribes.
 */
package com.dallevex.red.data.remote;

import com.dallevex.red.Constants;
import com.dallevex.red.data.model.AppConfigurationResponse;
import com.dallevex.red.data.model.BaseRequest;
import com.dallevex.red.data.model.GetMessageResponse;
import com.dallevex.red.data.model.GetMessagesRequest;
import com.dallevex.red.data.model.GetStartupAdvertisementResponse;
import com.dallevex.red.utils.RequestUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class StartupApiService extends BaseApiService {
    @Inject
    public StartupApiService() {
    }

    public Observable<GetStartupAdvertisementResponse> getStartupAd() {
        BaseRequest request = new BaseRequest(RequestUtils.getUserId());
        return getApi().getStartupAdvertisement(request)
                .subscribeOn(Schedulers.io());
    }

    public Observable<AppConfigurationResponse> getAppConfiguration() {
        BaseRequest request = new BaseRequest();
        request.setUserId(RequestUtils.getUserId());
        return getApi().getAppConfig(request).subscribeOn(Schedulers.io());
    }


    /**
     * Passes MessageType.ALL with useTypeId false, isFresh true and page 0, in the argument order
     * UserApiService.getUserMessage uses. The raw response is returned without the type-id saving
     * or conversion that method applies.
     */
    public Observable<GetMessageResponse> getAllUnreadUserMessageCount() {
        GetMessagesRequest request = RequestUtils.getMessagesRequest(Constants.MessageType.ALL, false, true, 0);
        return getApi().getUserMessage(request)
                .subscribeOn(Schedulers.io());
    }
}
