/*
 * Base fragment for a swipe-to-refresh list shown in a RecyclerView through a quick adapter. After
 * the view is created, initBaseView sets up the refresh spinner and a vertical linear layout,
 * takes the adapter from the subclass and routes refresh, load-more and click callbacks back to
 * this fragment. The page counter returns to zero on first visibility and on refresh. Subclasses
 * fetch data and report back through updateSuccess or updateFailure, which stop the spinners and
 * pass the adapter update to RedAdapterHelper.
 */
package com.dallevex.red.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.widget.decoration.StaggeredDecoration;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;

import java.util.List;

public abstract class BaseTabFragment extends BaseResumeFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    /**
     * Reset to 0 by onFirstVisible and onRefresh but never advanced here, so subclasses must move
     * it forward for later pages.
     */
    public int mPageIndex;
    /**
     * Assigned once per view creation in initBaseView; getAdapterData, updateSuccess and
     * updateFailure read it, so they work only after onViewCreated.
     */
    public BaseQuickAdapter mAdapter;

    /**
     * 瀑布流管理器的个数
     */
    public static final int SPAN_COUNT = 2;

    /**
     * Called once from initBaseView, before any listener is attached to the adapter it returns.
     */
    public abstract BaseQuickAdapter getAdapter();

    private void initBaseView() {
        // Only mSwipeRefresh is null-checked; mRecyclerView is used unconditionally below, and
        // updateSuccess and updateFailure use mSwipeRefresh without a check.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
            mSwipeRefresh.setColorSchemeResources(R.color.color_red);
            mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
            mSwipeRefresh.setOnRefreshListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested
        // when the end of the list is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        mPageIndex = 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view gets a fresh adapter and fresh
        // listeners.
        initBaseView();
    }

    @Override
    public void onRefresh() {
        // Only resets the page counter; subclasses that override this do the reload.
        mPageIndex = 0;
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RedLog.d("onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        RedLog.d("onViewStateRestored");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_refresh_recyclerview;
    }

    @SuppressWarnings("unchecked")
    public <T> T getAdapterData(int position) {
        return (T) mAdapter.getData().get(position);
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);

    }

    public void updateSuccess(List data, boolean hasMore) {
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        // hasMore lets the helper decide whether load-more stays enabled after these rows.
        RedAdapterHelper.getInstance().updateSuccess(mAdapter, data, hasMore);
    }

    public void updateFailure(String message) {
        hideProgressBar();
        mSwipeRefresh.setRefreshing(false);
        ToastUtils.showToast(message);
        // The helper puts the adapter into its failure state after the toast shows the message.
        RedAdapterHelper.getInstance().updateFailure(mAdapter);
    }

    //瀑布流
    public void setStaggeredLayoutManager() {
        // Replaces the linear manager from initBaseView with two columns, so call it after
        // onViewCreated; each call adds another decoration.
        StaggeredGridLayoutManager staggeredGridLayoutManager
                = new StaggeredGridLayoutManager(SPAN_COUNT, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        mRecyclerView.addItemDecoration(new StaggeredDecoration(
                Constants.Value.STAGGERED_MARGIN, Constants.Value.STAGGERED_INTERVAL,
                Constants.Value.SPAN_COUNT_2));
    }

    public void setRecyclerViewMargin() {
        int margin = UiUtil.dipToPixels(mContext, 15);
        // This cast requires the swipe layout's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                mSwipeRefresh.getLayoutParams();
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        mSwipeRefresh.setLayoutParams(params);
    }


    @Override
    public boolean isRegisterEventBus() {
        // Both event-bus flags return true; what they trigger is decided by the base class.
        return true;
    }

    @Override
    public boolean skipUnRegisterEventBus() {
        return true;
    }

}
