/*
 * Builds keyword search requests that carry the user id, a page from RequestUtils.getPage and the
 * keyword, and returns Observables that run on an io scheduler thread. Post search adapts its
 * reply into RedResponse<RedPost> with staggered items. User and store search share one helper and
 * return the raw UserSearchResponse.
 */
package com.dallevex.red.data.remote;

import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.CommonSearchRequest;
import com.dallevex.red.data.model.UserSearchResponse;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.utils.PostUtils;
import com.dallevex.red.utils.RequestUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SearchApiService extends BaseApiService {
    

    @Inject
    public SearchApiService() {
    }

    /**
     * 用户和店铺的搜索
     *
     * @param keywords   关键字
     * @param page       页码
     * @param targetType 类型
     * @return 用户/店铺结果
     */
    private Observable<UserSearchResponse> userStoreSearch(String keywords, int page, int targetType) {
        // User and store search differ only in targetType: userSearch passes 1 and storeSearch
        // passes 2.
        CommonSearchRequest request = new CommonSearchRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setPage(RequestUtils.getPage(page));
        request.setTargetType(targetType);
        request.setSearch(keywords);
        return getApi().userSearch(request).subscribeOn(Schedulers.io());
    }

    /**
     * 搜索帖子
     *
     * @param keyword 关键字
     * @param page    页码
     * @return 适配后的帖子信息
     */
    public Observable<RedResponse<RedPost>> postSearch(String keyword, int page) {

        CommonSearchRequest request = new CommonSearchRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setPage(RequestUtils.getPage(page));
        request.setSearch(keyword);

        return getApi().postSearch(request).subscribeOn(Schedulers.io())
                .map(rsp -> {
                    CommonResponse commonResponse = rsp.getResult();
                    RedResponse<RedPost> pagePostResponse = new RedResponse<>();

                    // As in goods search, posts are converted only when the result code is 0.
                    // Otherwise the data list stays unset, but the code and message are still
                    // copied.
                    if (commonResponse.getResult() == 0) {
                        // Each post is converted by PostUtils with item type TYPE_STAGGERED.
                        pagePostResponse.setDataList(PostUtils.simplePost2RedPost(rsp.getPosts(), RedPost.ItemType.TYPE_STAGGERED));
                    }

                    pagePostResponse.setResult(commonResponse.getResult());
                    pagePostResponse.setMsg(commonResponse.getMsg());

                    return pagePostResponse;
                });
    }

    /**
     * 搜索店铺
     *
     * @param keyword 关键字
     * @param page    页码
     * @return 店铺信息
     */
    public Observable<UserSearchResponse> storeSearch(String keyword, int page) {
        return userStoreSearch(keyword, page, 2);
    }

    /**
     * 搜索用户信息
     *
     * @param keyword 关键字
     * @param page    页码
     * @return 用户信息
     */
    public Observable<UserSearchResponse> userSearch(String keyword, int page) {
        return userStoreSearch(keyword, page, 1);
    }

}
