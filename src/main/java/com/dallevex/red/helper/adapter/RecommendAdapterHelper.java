/*
 * A shared helper for a recommendation feed. A refresh replaces the list only when it brings
 * items, and an empty refresh over shown data keeps it. A load-more page ends the feed only when
 * it is empty, so a short page still leaves the footer open.
 */
package com.dallevex.red.helper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.sdk.RedLog;

import java.util.List;

public class RecommendAdapterHelper extends BaseAdapterHelper {

    public static RecommendAdapterHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Unlike the other helpers, this class declares no private constructor, so the default
     * constructor is public.
     */
    private static class SingletonHolder {
        public static final RecommendAdapterHelper INSTANCE = new RecommendAdapterHelper();
    }

    @Override
    public <T> void updateResult(BaseQuickAdapter adapter, List<T> list, boolean isRefresh) {

        if (isRefresh && adapter.getData().size() == 0 && list.isEmpty()) {
            //刷新 // 首次进入数据就为空的情况
            adapter.setEmptyView(getEmptyView());
        } else if (isRefresh && adapter.getData().size() > 0 && list.isEmpty()) {
            //刷新 //下拉刷新时，无数据的情况,不刷新当前列表
        } else if (isRefresh && adapter.getData().size() > 0 && !list.isEmpty()) {
            //刷新 //下拉刷新时，有数据的情况，刷新当前列表
            adapter.setNewData(list);
        } else if (isRefresh && adapter.getData().size() == 0 && list.size() > 0 ) {
            //刷新 //先显示接口错误，下拉刷新，有数据了
            adapter.setNewData(list);
        } else if (!isRefresh && list != null && list.size() > 0 && list.size() <= Constants.Value.PAGE_SIZE) {
            //加载更多
            adapter.addData(list);
            // A page of up to PAGE_SIZE items keeps load-more open; only an empty page ends it.
            adapter.loadMoreComplete();
        } else if (!isRefresh && list != null && list.size() == 0) {
            RedLog.d("推荐流没有更多数据了");
            //加载更多，无数据
            adapter.loadMoreEnd();
        }
    }
}
