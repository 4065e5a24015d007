package com.dallevex.red.api;

import com.dallevex.red.api.entity.user.RelaUserWrapper;
import com.jy.base.api.ApiRspResult;
import com.jy.base.util.RequestBuilder;

/**
 * Whom a user follows (attends) and who follows them (fans), a page at a time, for the page that
 * asks (host).
 */
public class RelaUserApi {

    public static RequestBuilder<ApiRspResult<RelaUserWrapper>> getAttendsList(String userId, int page, Object host) {
        return RequestBuilder.request(ApiFactory.service().attends(userId, page), host);
    }

    public static RequestBuilder<ApiRspResult<RelaUserWrapper>> getFansList(String userId, int page, Object host) {
        return RequestBuilder.request(ApiFactory.service().fans(userId, page), host);
    }
}
