/*
 * Fragment counterpart of the activity base that only talks to PageTracker while
 * getUserVisibleHint is true, so a fragment created or resumed while hidden neither reports a page
 * view nor attaches. Visibility changes drive the rest: becoming visible pushes the trace id,
 * reports a page view and attaches, while becoming hidden detaches. Play callbacks and the
 * list-hook defaults match the activity version.
 */
package com.dallevex.red.checkin;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

import com.dallevex.red.ui.post.PlayReporter;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.mvp.OXBaseFragment;
import com.jy.base.mvp.Presenter;

public abstract class PageViewFragment<P extends Presenter> extends OXBaseFragment<P> implements ShowHost,
        PlayReporter, BaseListAdapter.OnRefreshListener {

    /**
     * Copies the tracker's trace id at construction. A null passed to setTraceId is stored as an
     * empty string.
     */
    private String pageTraceId = PageTracker.getInstance().getTraceId();

    public void setTraceId(String traceId) {
        this.pageTraceId = traceId == null ? "" : traceId;
    }

    @Override
    public String getCref() {
        return "";
    }

    @Override
    public String getPageType() {
        return "";
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        if (getUserVisibleHint()) {
            PageTracker.getInstance().reportPageView(getCref(), getPageType());
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Each switch to visible reports one more page view; for example, showing the fragment
        // twice yields two reports, plus any from onPageCreate.
        if (visible) {
            PageTracker.getInstance().setTraceId(getTraceId());
            PageTracker.getInstance().reportPageView(getCref(), getPageType());
            PageTracker.getInstance().attachPage(getCref(), this);
        } else {
            PageTracker.getInstance().detachPage(getCref(), this);
        }
    }

    // refresh 方法属于重置
    @Override
    public void onRefreshed() {
        // The hook runs even while hidden, but the new trace id reaches the tracker only if the
        // fragment is visible. Otherwise it is pushed on the next switch to visible or the next
        // visible resume.
        onBeforeRefresh();
        Log.d("checkin", "on refreshed with new trace id:" + getTraceId());
        if (getUserVisibleHint()) {
            PageTracker.getInstance().setTraceId(getTraceId());
            PageTracker.getInstance().attachPage(getCref(), this);
        }
    }

    protected void onBeforeRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            PageTracker.getInstance().setTraceId(getTraceId());
            PageTracker.getInstance().attachPage(getCref(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gated like the attach in onResume, so pausing while hidden skips the detach; the hide
        // branch of onVisibilityChanged already detached.
        if (getUserVisibleHint()) {
            PageTracker.getInstance().detachPage(getCref(), this);
        }
    }

    @Override
    public void onPlayPosition(int pos, int id) {
        Log.d("checkin", getCref() + " on play position:" + pos + ", tieId:" + id);
        PageTracker.getInstance().onPlayStart(String.valueOf(id), getCref());
    }

    @Override
    public void onStopPosition(int pos, int id) {
        Log.d("checkin", getCref() + " on stop position:" + pos + ", tieId:" + id);
        PageTracker.getInstance().onPlayStop(String.valueOf(id), getCref());
    }

    // 供计算有效浏览
    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public boolean canAutoPlay(int pos) {
        return false;
    }

    @Override
    public long getTieId(int pos) {
        return -1;
    }

    @Override
    public String getTraceId() {
        return  pageTraceId;
    }
}
