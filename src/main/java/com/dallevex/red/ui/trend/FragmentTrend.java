/*
 * Feed tab fragment that shows posts in a RecyclerView driven by TrendAdapter and TrendPresenter.
 * initView sets up the toolbar and builds the adapter with its item delegates, then registers for
 * Api events. Page create and resume trigger loads. Visibility changes are forwarded to the
 * presenter and can run a deferred refresh that was flagged by API results. Publishing a UGC task
 * scrolls to the top and refreshes. The autoplay and post-id queries read posts from the adapter's
 * item list by position.
 */
package com.dallevex.red.ui.trend;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.BaseBean;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.checkin.PageViewFragment;
import com.dallevex.red.statistics.StatisticsReporter;
import com.dallevex.red.ugc.UgcTask;
import com.dallevex.red.ugc.UgcTaskListener;
import com.dallevex.red.ugc.UgcTaskManager;
import com.dallevex.red.ui.post.PostDelegate;
import com.dallevex.red.ui.post.PostItemDelegate;
import com.jy.base.api.Api;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.jy.base.router.Router;
import com.jy.base.util.NetworkUtils;
import com.jy.base.util.StatusBarUtils;

public class FragmentTrend
        extends PageViewFragment
        implements UgcTaskListener, Api.ApiObserver {

    /**
     * Field names must match FragmentTrend_ViewBinding, which assigns each field directly.
     */
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView        mRecyclerView;
    @BindView(R.id.title)
    TextView            title;
    @BindView(R.id.toolbar)
    Toolbar             mToolbar;
    @BindView(R.id.logo)
    ImageView           logo;
    @BindView(R.id.toolbar_icon_right)
    ImageView           rightButton;

    /**
     * Set when an Api request with code 0 or 1 succeeds, and cleared once the refresh runs on the
     * next time the page becomes visible.
     */
    private boolean pendingRefresh;

    TrendAdapter adapter;

    public static FragmentTrend newInstance() {
        FragmentTrend fragment = new FragmentTrend();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_fragment_trend;
    }


    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        StatisticsReporter.getInstance().onEvent("event_main_tab_post_click");
        // The listener is removed again in onPageDestroy.
        UgcTaskManager.getInstance().addListener(this);

        // Relies on adapter having been created in initView. The first load is skipped when the
        // network is unavailable.
        if (NetworkUtils.isAvailable(getContext())) {
            adapter.loadData();
        }
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        // Loads data on every resume, without the network check used at creation.
        adapter.loadData();
    }

    /**
     * The TrendPresenter cast assumes getPresenter returns the presenter built by
     * providePresenter.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (!visible) {
            // 页面走到background
            ((TrendPresenter) getPresenter()).onPageHidden();
        } else {// 页面走到foreground
            ((TrendPresenter) getPresenter()).onPageShown();
        }

        // The adapter null check covers visibility changes that come before initView has built the
        // adapter.
        if (visible && pendingRefresh && adapter != null) {
            pendingRefresh = false;
            adapter.refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView(View view) {
        initToolbar();
        initRecyclerView(); // 初始化列表
        // Registers for onApiSuccess and onApiError; onPageDestroy detaches it.
        Api.attach(this);
    }

    @Override
    protected void onPageDestroy() {
        super.onPageDestroy();
        Api.detach(this);
        UgcTaskManager.getInstance().removeListener(this);
    }

    /**
     * Passes straight through to the adapter, so it must not be called before initView.
     */
    public void setRefreshing(boolean refreshing) {
        adapter.setRefreshing(refreshing);
    }

    private void initToolbar() {
        logo.setVisibility(View.VISIBLE);
        StatusBarUtils.fitToolbar(getActivity(), mToolbar);
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // While the list can still scroll up, a downward pull scrolls the list instead of starting
        // a refresh, so a refresh starts only when the list is at its top.
        refreshView.setOnChildScrollUpCallback(
                (parent, child1) -> mRecyclerView.canScrollVertically(-1));
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        ((TrendPresenter) getPresenter()).bindRecyclerView(mRecyclerView, getActivity());
    }

    private void initAdapter() {
        // The presenter is also cast to TrendAdapter.AdapterCallback, so it must implement that
        // interface. Delegates are added before build so the adapter knows every item type when it
        // is wired.
        adapter = new TrendAdapter(getActivity(), (TrendAdapter.AdapterCallback) getPresenter());
        adapter.addDelegate(new TrendLoginDelegate((OXBaseActivity) getActivity()));
        adapter.addDelegate(new TrendFollowDelegate(getActivity(), this));
        adapter.addDelegate(new PostDelegate(getActivity()));
        adapter.addDelegate(new PostItemDelegate(getActivity()));
        adapter.addDelegate(new HotPostDelegate(getActivity(),
                v -> Router.with(getActivity()).to(HotTrendListActivity.class).start()));
        // Pages of 15 items, with auto-load on scroll turned off. The refresh layout and the host
        // fragment are attached here.
        adapter.bindRecyclerView(mRecyclerView)
               .bindRefreshLayout(refreshView)
               .setPageSize(15)
               .setHost(this)
               .setPreloadCount(2)
               .setAutoLoadEnabled(false)
               .setEmptyState(8)
               .build();
        mRecyclerView.setAdapter(adapter);
    }


    public TrendPresenter createPresenter() {
        return new TrendPresenter(getActivity());
    }

    @Override
    public void onTaskStart(UgcTask task) {
    }

    @Override
    public void onTaskProgress(UgcTask task, int progress) {
    }

    @Override
    public void onTaskFailed(UgcTask task, String errorMessage) {
    }

    /**
     * After a post is published the list jumps to the first position and reloads; both steps are
     * skipped if the view or adapter is not set up yet.
     */
    @Override
    public void onTaskPublished(UgcTask task) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }

        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public void onTaskComplete(UgcTask task) {
    }

    @Override
    protected void onBeforeRefresh() {
        // Clears the trace id before each refresh.
        setTraceId("");
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public boolean canAutoPlay(int position) {
        // Positions past the end of the list, or items that are not ApiTie, give false; only music
        // or video posts can autoplay.
        if (position < adapter.getItems().size()) {
            BaseBean baseBean = (BaseBean) adapter.getItems().get(position);
            if (baseBean instanceof ApiTie) {
                return ((ApiTie) baseBean).isMusicItem() || ((ApiTie) baseBean).isVideoItem();
            }
        }
        return false;
    }

    @Override
    public long getTieId(int position) {
        // Returns -1 when the position is past the end or the item there is not an ApiTie.
        if (position < adapter.getItems().size()) {
            BaseBean baseBean = (BaseBean) adapter.getItems().get(position);
            if (baseBean instanceof ApiTie) {
                return ((ApiTie) baseBean).getId();
            }
        }
        return -1;
    }

    @Override
    public String getCref() {
        return "动态";
    }

    @Override
    public String getPageType() {
        return "trend";
    }


    @Override
    public void onApiSuccess(int requestCode, Api.ApiResult data) {
        // Only request codes 0 and 1 flag a refresh, and the refresh is put off until the page is
        // next visible.
        if (requestCode == 1 || requestCode == 0) {
            pendingRefresh = true;
        }
    }

    @Override
    public void onApiError(int requestCode, int errorCode, String msg) {

    }
}
