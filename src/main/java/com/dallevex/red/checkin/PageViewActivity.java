/*
 * Base activity that ties a page to the PageTracker singleton. It reports a page view on creation,
 * hands its trace id and itself to the tracker on resume and refresh, detaches on pause, and
 * forwards play start and stop callbacks along with its cref. Subclasses override getCref,
 * getPageType and the list hooks, whose defaults return empty strings, null, false and -1.
 */
package com.dallevex.red.checkin;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

import com.dallevex.red.ui.post.PlayReporter;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.mvp.ActivityPresenter;
import com.jy.base.mvp.OXBaseActivity;
import com.yysec.shell.StartException;

public abstract class PageViewActivity<P extends ActivityPresenter> extends OXBaseActivity<P> implements ShowHost,
        PlayReporter, BaseListAdapter.OnRefreshListener {

    /**
     * Captures the tracker's trace id when the activity object is constructed. setTraceId later
     * replaces it, turning null into an empty string.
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
        PageTracker.getInstance().reportPageView(getCref(), getPageType());
    }

    // refresh 方法属于重置
    @Override
    public void onRefreshed() {
        // The subclass hook runs first, so a trace id set there is the one pushed to the tracker
        // below.
        onBeforeRefresh();
        Log.d("checkin", "on refreshed with new trace id:" + getTraceId());
        PageTracker.getInstance().setTraceId(getTraceId());
        PageTracker.getInstance().attachPage(getCref(), this);
    }

    protected void onBeforeRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.getInstance().setTraceId(getTraceId());
        PageTracker.getInstance().attachPage(getCref(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.getInstance().detachPage(getCref(), this);
    }

    @Override
    public void onPlayPosition(int pos, int id) {
        Log.d("checkin", getCref() + " activity on play position:" + pos + ", tieId:" + id);
        // The int tie id is passed as a decimal string together with this page's cref; for
        // example, 42 becomes "42".
        PageTracker.getInstance().onPlayStart(String.valueOf(id), getCref());
    }

    @Override
    public void onStopPosition(int pos, int id) {
        Log.d("checkin", getCref() + " activity on stop position:" + pos + ", tieId:" + id);
        PageTracker.getInstance().onPlayStop(String.valueOf(id), getCref());
    }

    // 供计算有效浏览
    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public boolean canAutoPlay(int pos) throws StartException {
        return false;
    }

    @Override
    public long getTieId(int pos) {
        return -1;
    }

    @Override
    public String getTraceId() {
        return pageTraceId;
    }

}
