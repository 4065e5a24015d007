package com.dallevex.red.api;

import com.dallevex.red.api.entity.TopicBean;
import com.jy.base.api.ApiRspResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * Topics, newest first a page at a time: all of them, or those under a tag.
 */
public class TopicApi {

    public static Observable<ApiRspResult<List<TopicBean>>> getTopicList(int page) {
        return ApiFactory.service().topics(null, page);
    }

    /** sort is the list's order; this server has one order, newest first. */
    public static Observable<ApiRspResult<List<TopicBean>>> getTopicList(String tagId, int sort, int page) {
        return ApiFactory.service().topics(tagId, page);
    }
}
