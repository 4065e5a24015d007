/*
 * Applies one page of list results to a BaseQuickAdapter. A refresh replaces the data and a
 * load-more appends it. The page size is then compared with Constants.Value.PAGE_SIZE to tell the
 * adapter's load-more footer whether another page may exist. When a refresh is empty, or a request
 * fails with nothing shown, a placeholder goes in as the adapter's empty view. It comes from views
 * held weakly through setEmptyView and setErrorView, or from default layouts when none is held.
 * The weak references and the short-page flag live on the instance, so they carry over to every
 * later call on the same helper until replaced.
 */
package com.dallevex.red.helper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.ui.widget.EmptyView;
import com.dallevex.red.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * 适配器辅助类
 *
 */

public abstract class BaseAdapterHelper {
    /**
     * Held weakly so the helper never keeps a view alive; once the view is collected, getEmptyView
     * falls back to a newly inflated default.
     */
    public WeakReference<View> mEmptyViewWeakRef;
    public WeakReference<View> mErrorViewWeakRef;

    /**
     * When true, a short page (fewer than PAGE_SIZE items) calls loadMoreComplete instead of
     * loadMoreEnd, so the footer keeps asking for more.
     */
    public boolean mAllowLessPageSize;

    public BaseAdapterHelper() {

    }

    /**
     * Inflated from the application context with no parent, so each call builds a new view.
     */
    private View getDefaultEmptyView() {
        Context context = RedApplication.getRedApplication().getApplicationContext();

        EmptyView emptyView =  (EmptyView) LayoutInflater.from(context).inflate(R.layout.view_empty_inflate, null);

        emptyView.init(R.drawable.bg_placeholder_message_empty, R.string.tips_message_empty);

        return emptyView;
    }

    /**
     * Besides building the view, shows a toast. An unavailable network takes precedence over any
     * message, and a null or empty message falls back to the generic server text.
     */
    public View getDefaultErrorView(View.OnClickListener onClickListener, String message) {
        Context context = RedApplication.getRedApplication().getApplicationContext();
        LinearLayout errorView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_data_error, null);
        if (onClickListener != null) {
            errorView.setOnClickListener(onClickListener);
        }

        if (!NetUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(R.string.tips_net_not_available);
        } else {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(message);
            } else {
                ToastUtils.showToast(R.string.tips_server_not_available);
            }
        }
        return errorView;
    }

    /**
     * Returns this for chaining; the flag stays set on this instance for all later updates.
     */
    public BaseAdapterHelper allowLessPageSize(boolean allowLessPageSize) {
        this.mAllowLessPageSize = allowLessPageSize;
        return this;
    }

    public void setEmptyView(View emptyView) {
        mEmptyViewWeakRef = new WeakReference<>(emptyView);
    }

    public void setErrorView(View errorView) {
        mErrorViewWeakRef = new WeakReference<>(errorView);
    }

    public <T> void updateSuccess(BaseQuickAdapter adapter, List<T> list, boolean isRefresh) {
        updateResult(adapter,list, isRefresh);
    }

    /**
     * Page 0 counts as a refresh; any other value, including a negative one, counts as load-more.
     */
    public <T> void updateSuccess(BaseQuickAdapter adapter, List<T> list,int requestPage) {
        boolean isRefresh = (requestPage == 0);
        updateResult(adapter, list, isRefresh);
    }

    public void updateFailure(BaseQuickAdapter adapter, View.OnClickListener onClickListener) {
        updateFailure(adapter, null, onClickListener);
    }

    /**
     * With items already shown, only the load-more footer is marked failed and the list stays;
     * with none, the error view becomes the adapter's empty view.
     */
    public void updateFailure(BaseQuickAdapter adapter, String message ,View.OnClickListener onClickListener) {
        if (adapter.getData().size() > 0) {
            adapter.loadMoreFail();
        } else {
            View errorView = getErrorView(onClickListener, message);
            adapter.setEmptyView(errorView);
        }
    }

    public void updateFailure(BaseQuickAdapter adapter) {
        updateFailure(adapter, null);
    }

    /**
     * Unlike the overload above, a failed refresh over existing data changes nothing, leaving both
     * list and footer as they were.
     */
    public void updateFailure(BaseQuickAdapter adapter, boolean isRefresh, View.OnClickListener onClickListener) {
        if (adapter.getData().size() > 0) {
            if(!isRefresh){
                adapter.loadMoreFail();
            }
        } else {
            View errorView = getErrorView(onClickListener,null);
            adapter.setEmptyView(errorView);
        }
    }

    public void showEmptyView(BaseQuickAdapter adapter) {
        adapter.setEmptyView(getEmptyView());
    }

    /**
     * Clears only the children of the adapter's empty container; the container itself stays set on
     * the adapter.
     */
    public void removeEmptyView(BaseQuickAdapter adapter) {

        View emptyview = adapter.getEmptyView();
        if(emptyview instanceof  ViewGroup){
            ((ViewGroup) emptyview).removeAllViews();
        }
    }

    public boolean isAllowLessPageSize() {
        return mAllowLessPageSize;
    }

    /**
     * A null or empty list on refresh takes the first branch, so the later refresh branches can
     * call size safely. Example: a refresh with 5 items when PAGE_SIZE is larger replaces the
     * data, then ends load-more unless mAllowLessPageSize is set.
     */
    public <T> void updateResult(BaseQuickAdapter adapter, List<T> list, boolean isRefresh) {

        if (isRefresh && (list == null || list.isEmpty())) {
            //刷新
            adapter.setNewData(null);

            if(getEmptyView() != null){
                // The adapter's empty container is cast to FrameLayout and cleared, so the old
                // placeholder is detached before the current one is set.
                FrameLayout parent = (FrameLayout) adapter.getEmptyView();
                if (parent != null) {
                    parent.removeAllViews();
                }
                adapter.setEmptyView(getEmptyView());
            }

        } else if (isRefresh && list.size() > 0 && list.size() >= Constants.Value.PAGE_SIZE) {
            //刷新
            adapter.setNewData(list);
            // A full page means more may exist, so the footer returns to its ready state for the
            // next load.
            adapter.loadMoreComplete();

        } else if (isRefresh && list.size() > 0 && list.size() < Constants.Value.PAGE_SIZE) {
            //刷新
            adapter.setNewData(list);
            if (isAllowLessPageSize()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }

        } else if (!isRefresh && list != null && list.size() >= Constants.Value.PAGE_SIZE) {
            //加载更多
            adapter.addData(list);
            adapter.loadMoreComplete();

        } else if (!isRefresh && list != null && list.size() > 0 && list.size() < Constants.Value.PAGE_SIZE) {
            //加载更多
            adapter.addData(list);
            if (isAllowLessPageSize()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }

        } else if (!isRefresh && (list == null || list.isEmpty())) {
            // An empty load-more page marks the end, and the footer stops requesting pages.
            adapter.loadMoreEnd();
        }
    }

    /**
     * Null or empty input leaves the adapter untouched. Otherwise the data is replaced and the
     * footer state is set from size alone, ignoring mAllowLessPageSize.
     */
    public <T> void restoreResultNew(BaseQuickAdapter adapter, List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        adapter.replaceData(list);
        if (list.size() >= Constants.Value.PAGE_SIZE) {
            adapter.loadMoreComplete();
        } else if (list.size() < Constants.Value.PAGE_SIZE) {
            adapter.loadMoreEnd();
        }
    }

    @NonNull
    private View getErrorView(View.OnClickListener onClickListener,String message) {
        // The listener and message reach only the default view; a stored error view keeps its own
        // click handling and no toast is shown.
        if (mErrorViewWeakRef != null && mErrorViewWeakRef.get() != null) {
            return mErrorViewWeakRef.get();
        }

        return getDefaultErrorView(onClickListener,message);
    }

    @NonNull
    public View getEmptyView() {
        if (mEmptyViewWeakRef != null && mEmptyViewWeakRef.get() != null){
            return mEmptyViewWeakRef.get();
        }else {
            return getDefaultEmptyView();
        }
    }
}
