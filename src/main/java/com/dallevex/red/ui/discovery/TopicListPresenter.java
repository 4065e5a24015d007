package com.dallevex.red.ui.discovery;

import com.dallevex.red.api.TopicApi;
import com.dallevex.red.api.entity.TopicBean;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.mvp.Presenter;
import com.jy.base.util.RequestBuilder;

import java.util.List;

import io.reactivex.Observable;

/**
 * The presenter of TopicListActivity: loads a page of the user's topics (those the user has posted
 * under), of a tag's topics, or of all topics, newest first, and hands it to the list; a failed
 * call hands a null page.
 */
public class TopicListPresenter extends Presenter {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadMyTopics(int page, BaseListAdapter.PageCallback<TopicBean> callback) {
        load(TopicApi.getUserTopicList(userId, page), page, callback);
    }

    public void loadTagTopics(String tag, int page, BaseListAdapter.PageCallback<TopicBean> callback) {
        load(TopicApi.getTopicList(tag, 0, page), page, callback);
    }

    public void loadHotTopics(int page, BaseListAdapter.PageCallback<TopicBean> callback) {
        load(TopicApi.getTopicList(page), page, callback);
    }

    private void load(Observable<ApiRspResult<List<TopicBean>>> request, final int page,
                      final BaseListAdapter.PageCallback<TopicBean> callback) {
        RequestBuilder.bind(request, this).execute(new ApiCallback<ApiRspResult<List<TopicBean>>>() {
            @Override
            public void onSuccess(ApiRspResult<List<TopicBean>> result) {
                callback.onPageLoaded(page, result.success() ? result.getData() : null);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                callback.onPageLoaded(page, null);
            }
        });
    }
}
