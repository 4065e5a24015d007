/*
 * Base for search-result tabs that turns refresh and load-more into page-numbered
 * RequestSearchEvent posts on the default EventBus, tagged with this tab's code. The results come
 * back through updateSuccess or updateFailure and are applied to the adapter. mPageIndex is
 * zero-based, page 0 means a refresh, and every request sends its current value.
 */
package com.dallevex.red.ui.search;

import com.dallevex.red.Constants;
import com.dallevex.red.event.RequestSearchEvent;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseTabFragment;
import com.dallevex.red.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 全局搜索结果下拉刷新和上拉加载使用的基本配置
 */

public abstract class BaseSearchFragment extends BaseTabFragment {

    /**
     * Tab code read from the "message_tab" argument on first visibility; it stays 0 when there are
     * no arguments and is sent with every request.
     */
    public int mSearchTab;

    public boolean isRefresh(){
        return mPageIndex == 0;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if(getArguments() != null) {
            mSearchTab = getArguments().getInt("message_tab");
            RedLog.d("当前页面第一次可见："+mSearchTab);
        }
        refreshRequest();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before posting, so a failure has to undo it in updateFailure.
        int nextPage = mPageIndex;
        nextPage ++ ;
        mPageIndex = nextPage;
        sendUpdateEvent(mPageIndex,mSearchTab);
    }

    @Override
    public void onRefresh() {
        refreshRequest();
    }

    private void refreshRequest(){
        mPageIndex = 0;
        sendUpdateEvent(mPageIndex,mSearchTab);
    }

    private void sendUpdateEvent(int pageIndex, int code){
        RequestSearchEvent event = new RequestSearchEvent(pageIndex,code);
        EventBus.getDefault().post(event);
    }

    @Override
    public void updateFailure(String msg) {
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        ToastUtils.showToast(msg);
        // isRefresh is read before the decrement below, so a failed first page is handled as a
        // refresh failure, and its retry reloads page 0.
        RedAdapterHelper.getInstance().applyEmptyTo(0).updateFailure(mAdapter, isRefresh(), v -> refreshRequest());
        // A failed later page steps back, so the footer's retry asks for that page again.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
    }

    @Override
    public void updateSuccess(List data, boolean hasMore) {
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        // 搜索类型 12 使用另一种空页面样式
        int emptyType = mSearchTab == Constants.SearchTabType.GOODS ? 3 : 0;
        RedAdapterHelper.getInstance().applyEmptyTo(emptyType).updateSuccess(mAdapter, data, hasMore);
    }
}
