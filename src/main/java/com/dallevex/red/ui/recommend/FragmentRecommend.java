/*
 * Shows the recommended feed as a paged list with pull-to-refresh and drives media autoplay
 * through its presenter. initView builds the toolbar and a TrendAdapter wired to the RecyclerView,
 * the refresh layout and the presenter, then subscribes to Api results. onPageCreate later starts
 * the first load, so it depends on initView having built the adapter. A successful Api call of
 * type 0 or 1 only marks pendingRefresh, and the list reloads the next time the page becomes
 * visible; the subscription ends in onPageDestroy.
 */
package com.dallevex.red.ui.recommend;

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
import com.dallevex.red.statistics.StatisticsReporter;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.checkin.PageViewFragment;
import com.dallevex.red.ui.post.PostListCallback;
import com.dallevex.red.ui.post.PostUtils;
import com.dallevex.red.ui.post.RecommendPresenter;
import com.dallevex.red.ui.post.TrendAdapter;
import com.jy.base.api.Api;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.jy.base.util.ScreenUtil;
import com.jy.base.util.StatusBarUtils;

/**
 * 推荐
 */
public class FragmentRecommend extends PageViewFragment implements Api.ApiObserver {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    @BindView(R.id.toolbar_icon_right) ImageView rightButton;
    @BindView(R.id.swipe_container) SwipeRefreshLayout refreshView;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.title) TextView title;

    @BindView(R.id.logo) ImageView logo;

    TrendAdapter adapter;

    // set when a post API call succeeds; the list is refreshed when the page becomes visible again
    private boolean pendingRefresh;

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    public static FragmentRecommend newInstance() {
        Bundle bundle = new Bundle();
        FragmentRecommend fragment = new FragmentRecommend();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        initRecyclerView();
        Api.attach(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dpToPx(13.0F)));

        // The callback returns true while the list can still scroll up, which stops the swipe
        // gesture from starting a refresh until the first item is at the top.
        refreshView.setOnChildScrollUpCallback((parent, child) ->
                mRecyclerView.canScrollVertically(-1));

        // The page size of 20 and preload count of 8 go to the builder. The presenter is cast to
        // PostListCallback, so it must implement that interface.
        adapter = (TrendAdapter) TrendAdapter.builder(getActivity(), (PostListCallback) getPresenter(), this)
                .recyclerView(mRecyclerView).refreshLayout(refreshView)
                .pageSize(20).preloadCount(8).owner(this).build();
        mRecyclerView.setAdapter(adapter);

        ((RecommendPresenter) getPresenter()).setupAutoPlay(mRecyclerView, getActivity(), (PostUtils.ActionListener) getActivity());
    }

    private void initToolbar() {
        logo.setVisibility(View.VISIBLE);
        StatusBarUtils.setupToolbar(getActivity(), mToolbar);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The presenter hears about every visibility change, shown or hidden, before any pending
        // refresh is handled.
        if (!visible) {
            ((RecommendPresenter) getPresenter()).onPageHide();
        } else {
            ((RecommendPresenter) getPresenter()).onPageShow();
        }
        if (visible && pendingRefresh) {
            // The flag is cleared only when the adapter exists. A refresh marked before the
            // adapter is built therefore still runs on a later show.
            if (adapter != null) {
                pendingRefresh = false;
                adapter.refresh();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_page_recommend;
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        StatisticsReporter.getInstance().reportEvent("event_main_tab_recommend_click");
        // Starts the first load. The adapter is created in initView, which must already have run.
        adapter.autoRefresh();
    }

    public RecommendPresenter newPresenter() {
        return new RecommendPresenter(((OXBaseActivity) getActivity()));
    }

    @Override
    protected void onBeforeRefresh() {
        // Uses the trace id of the current first item before the items are replaced, or null when
        // the list is empty.
        setTraceId(adapter.getItems().size() > 0 ? ((ApiTie) adapter.getItems().get(0)).getTraceId() : null);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public boolean canAutoPlay(int position) {
        boolean result = false;
        // Positions past the loaded items never autoplay. Only music or video items qualify.
        if (position < adapter.getItems().size()) {
            ApiTie apiTie = (ApiTie) adapter.getItems().get(position);
            result = apiTie.isMusicItem() || apiTie.isVideoItem();
        }
        return result;
    }

    @Override
    public long getTieId(int position) {
        // Returns -1 for a position outside the loaded items.
        return position < adapter.getItems().size() ? adapter.getItemId(position) : -1;
    }

    @Override
    public String getCref() {
        return "推荐";
    }

    @Override
    public String getPageType() {
        return "recommend";
    }

    // ****************** Public Method Definition Area***************************/
    public void scrollToTopAndRefresh() {
        // Each step is skipped if its view or adapter has not been created yet.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public void onApiSuccess(int type, Api.ApiResult result) {
        // Other types are ignored. The refresh itself waits for the next onVisibilityChanged with
        // visible true.
        if (type == 1 || type == 0) {
            pendingRefresh = true;
        }
    }

    @Override
    public void onApiError(int type, int errCode, String message) {

    }

    @Override
    protected void onPageDestroy() {
        super.onPageDestroy();
        // Pairs with Api.attach in initView, so this fragment stops receiving results once it is
        // destroyed.
        Api.detach(this);
    }
}
