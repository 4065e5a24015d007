/*
 * Builds a pull-to-refresh list after the view is created. It configures the spinner, then sets up
 * the RecyclerView from the subclass's layout manager, decoration and adapter. It then shows the
 * progress bar and calls initData. The adapter sends load-more requests and item clicks back to
 * this fragment, whose handlers are empty by default. Unlike the list fragment, these views are
 * used without null checks, so the layout must contain all three ids.
 */
package com.dallevex.red.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;

public abstract class BaseRefreshFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    public BaseQuickAdapter mAdapter;
    public int mPageIndex;

    /**
     * This is an unchecked cast, so a type that does not match the stored item fails with
     * ClassCastException at the caller's assignment. The position must lie within the adapter's
     * data.
     */
    public <T> T getAdapterData(int position) {
        return (T) mAdapter.getData().get(position);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_refresh_recyclerview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first so mAdapter exists before initData fills it.
        initView();
        showProgressBar();
        initData();
    }


    public abstract void initData();

    public abstract BaseQuickAdapter getAdapter();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract RecyclerView.ItemDecoration getItemDecoration();

    public boolean enableRecyclerViewAnim() {
        return false;
    }

    private void initView() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.color_red);
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefresh.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(getLayoutManager());
        // A null decoration adds nothing. The method is called twice, and the instance added is
        // the one from the second call.
        if (getItemDecoration() != null) {
            mRecyclerView.addItemDecoration(getItemDecoration());
        }

        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (enableRecyclerViewAnim()) {
            mAdapter.openLoadAnimation();
        } else {
            mAdapter.closeLoadAnimation();
        }
        // Registers this fragment for onLoadMoreRequested from the adapter, tied to this
        // RecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    public void stopRefreshing() {
        mSwipeRefresh.setRefreshing(false);
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh hides the initial progress bar. Overriding subclasses keep this only
        // by calling super.
        hideProgressBar();
    }

}
