package com.dallevex.red.api;

import com.jy.base.api.ApiRspResult;
import com.jy.base.util.RequestBuilder;

/**
 * Sends the user's feedback with the device, name, city, contact and the chosen type and code.
 */
public class FeedbackApi {

    public static RequestBuilder<ApiRspResult<Object>> submit(String feedback, String deviceInfo, String nickname, int city,
                                                          String contact, int selectedType, int selectedCode) {
        return RequestBuilder.request(ApiFactory.service().feedback(feedback, deviceInfo, nickname, city, contact,
                selectedType, selectedCode), null);
    }
}
