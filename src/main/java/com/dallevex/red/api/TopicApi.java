package com.dallevex.red.api;

import com.dallevex.red.api.entity.TopicBean;
import com.jy.base.api.ApiRspResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * Topics, newest first a page at a time: all of them, those under a tag, or those that a user has
 * posted under.
 */
public class TopicApi {

    public static Observable<ApiRspResult<List<TopicBean>>> getTopicList(int page) {
        return ApiFactory.service().topics(null, null, page);
    }

    /** sort is the list's order; this server has one order, newest first. */
    public static Observable<ApiRspResult<List<TopicBean>>> getTopicList(String tagId, int sort, int page) {
        return ApiFactory.service().topics(tagId, null, page);
    }

    /** The topics that a user has posted under. */
    public static Observable<ApiRspResult<List<TopicBean>>> getUserTopicList(String userId, int page) {
        return ApiFactory.service().topics(null, userId, page);
    }
}
