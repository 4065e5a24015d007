/*
 * Binds an optional toolbar, title view and swipe-refresh layout, hooks the refresh spinner up to
 * this fragment once the view exists, and offers the toolbar as the status-bar margin view. Every
 * use checks for null, because a subclass layout may leave out any of these views.
 */
package com.dallevex.red.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dallevex.red.R;

/**
 * 刷新界面
 *
 * @see BaseFragment
 */
public abstract class BaseListFragment extends FitStatusBarFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null when the layout has no toolbar, in which case getMarginStatusBarView also returns null.
     */
    @Nullable
    @BindView(R.id.toolbar_layout)
    public Toolbar mToolbar;

    @Nullable
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;

    @Nullable
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @Override
    public View getMarginStatusBarView() {
        return mToolbar;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSwipeRefresh();
    }

    private void initSwipeRefresh(){
        // Without a swipe-refresh view, nothing is set up, so onRefresh is never triggered by a
        // pull.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
            mSwipeRefresh.setColorSchemeResources(R.color.color_red);
            mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
            mSwipeRefresh.setOnRefreshListener(this);
        }
    }

    public void setTitle(int resId) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(resId);
        }
    }

    /**
     * Does nothing by default; subclasses override it to reload on a pull-down.
     */
    @Override
    public void onRefresh() {
    }

}
