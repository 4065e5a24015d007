package com.dallevex.red.api;

import com.dallevex.red.api.entity.SearchResult;
import com.jy.base.api.ApiRspResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * Searches by key for objects of a type (ObjectType), a page at a time.
 */
public class SearchApi {

    public static Observable<ApiRspResult<List<SearchResult>>> search(String key, int objectType, int page) {
        return ApiFactory.service().search(key, objectType, page);
    }
}
