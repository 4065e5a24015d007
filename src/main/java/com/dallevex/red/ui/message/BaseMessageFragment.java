/*
 * Drives a paged message list in a tab, with each page fetched by posting a RequestMessageEvent on
 * the default EventBus that carries a page index and message type. On first visibility it either
 * replays a list saved in instance state or asks for page 0. Refresh, load-more and failure retry
 * all reuse the shared mPageIndex and mMessageType. Results come back through updateSuccess or
 * updateFailure, which stop the refresh spinner and hand the adapter to RedAdapterHelper.
 */
package com.dallevex.red.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.event.RequestMessageEvent;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.IMessage;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseTabFragment;
import com.dallevex.red.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMessageFragment extends BaseTabFragment {

    /**
     * Read from saved state in restoreData, then overwritten from the arguments when they exist;
     * it is sent with every request.
     */
    public int mMessageType;

    /**
     * Stays null unless a saved-state bundle was given to onViewCreated.
     */
    public List<? extends IMessage> mRestoredData;
    public int mRestoredPageIndex;

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent.
            mMessageType = getArguments().getInt("message_type");
            RedLog.d("当前页面第一次可见：" + mMessageType);
        }
        // Without this reset the first request could carry a stale index.
        mPageIndex = 0;
        // A list kept from a saved state is shown again without a request, and paging goes on from
        // the page it had reached. hasNext is passed as true so load-more stays available.
        if (mRestoredData != null && !mRestoredData.isEmpty()) {
            mPageIndex = mRestoredPageIndex;
            updateSuccess(mRestoredData, true);
        } else {
            // 加载数据
            sendRequestDataEvent(mPageIndex, mMessageType);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment advances the index before posting, so from page 0 the request asks for
        // page 1.
        sendRequestDataEvent(++mPageIndex, mMessageType);
    }

    @Override
    public void onRefresh() {
        mPageIndex = 0;
        sendRequestDataEvent(mPageIndex, mMessageType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RedLog.d("onSaveInstanceState");
        outState.putInt("message_type", mMessageType);
        outState.putInt("page_index", mPageIndex);
        // The cast needs the adapter's list to be an ArrayList whose items are Parcelable.
        outState.putParcelableArrayList("message_data_list", (ArrayList) mAdapter.getData());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreData(savedInstanceState);
    }

    /**
     * A null bundle leaves every field unchanged, so onFirstVisible then posts a fresh request.
     */
    private void restoreData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mMessageType = savedInstanceState.getInt("message_type");
            mRestoredPageIndex = savedInstanceState.getInt("page_index");
            mRestoredData = savedInstanceState.getParcelableArrayList("message_data_list");
        }
    }

    /**
     * 发送加载数据请求事件
     */
    private void sendRequestDataEvent(int pageIndex, int messageType) {
        RequestMessageEvent requestMessageEvent = new RequestMessageEvent<>(pageIndex, messageType);
        EventBus.getDefault().post(requestMessageEvent);
    }

    @Override
    public void updateFailure(String message) {
        // A retry from the error layout re-sends the current mPageIndex, so a failed page is
        // requested again; a failed later page steps back, so the footer's retry asks for it again.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        // An empty or null message skips the toast, but the error layout is still shown.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
        // 显示加载错误布局
        RedAdapterHelper.getInstance().applyEmptyTo(2)
                .updateFailure(mAdapter, v -> sendRequestDataEvent(mPageIndex, mMessageType));
    }

    @Override
    public void updateSuccess(List data, boolean hasNext) {
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        // hasNext is passed on unchanged so the helper can decide whether load-more continues.
        RedAdapterHelper.getInstance().applyEmptyTo(2).updateSuccess(mAdapter, data, hasNext);
    }
}
