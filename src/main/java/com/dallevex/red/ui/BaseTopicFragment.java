/*
 * Abstract base for a list screen under a collapsing app bar: subclasses supply the adapter,
 * layout manager, optional item decoration and header view, and onViewCreated wires them into the
 * RecyclerView and CollapsingToolbarLayout. The fragment registers itself as the refresh,
 * item-click, child-click, load-more and app-bar offset listener, so subclasses override the empty
 * callbacks. As the app bar scrolls, the offset becomes an alpha of 0–255 that can fade the
 * toolbar background and title, and it also decides whether swipe-to-refresh is enabled.
 */
package com.dallevex.red.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallevex.red.R;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.widget.AppBarHelper;
import com.dallevex.red.utils.UiUtil;

import java.util.Objects;

public abstract class BaseTopicFragment extends FitStatusBarFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener
        , AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.collapse_toolbar_layout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.view_back_layout)
    public FrameLayout mBackLayout;

    @BindView(R.id.appbar_layout)
    public AppBarLayout mAppbarLayout;

    @BindView(R.id.real_toolbar)
    public FrameLayout mRealToolbar;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    @BindView(R.id.toolbar_title)
    public AppCompatTextView mTitleTv;

    public BaseQuickAdapter mAdapter;

    public RecyclerView.LayoutManager mLayoutManager;

    /**
     * Paging counter that starts at 0; in this class only onLoadMoreRequested changes it, and
     * nothing here resets it.
     */
    public int mPageIndex;

    public RecyclerView.ItemDecoration mItemDecoration;

    public abstract BaseQuickAdapter getAdapter();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Returning null, the default, means initView adds no decoration.
     */
    public RecyclerView.ItemDecoration getItemDecoration(){
        return null;
    }

    /**
     * initView calls this twice, once for the null test and once for addView, so the header added
     * is whatever the second call returns.
     */
    public abstract View getHeaderView();

    @OnClick(R.id.view_back_layout)
    public void backClick() {
        finishEx();
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    public void hideBackButton() {
        mBackLayout.setVisibility(View.GONE);
    }

    public void setTitleBackgroundColor(@ColorRes int color) {
        mRealToolbar.setBackgroundColor(getColor(color));
    }

    /**
     * title的透明度是否要改变
     */
    public boolean fadeInTitleLayout() {
        // When true, onOffsetChanged sets the toolbar background to white at the scroll-derived
        // alpha.
        return true;
    }

    /**
     * When true, onOffsetChanged also fades the title text in black at the same alpha; false
     * leaves its color alone.
     */
    public boolean fadeInTitleText() {
        return false;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_tips_list;
    }

    @Override
    public View getMarginStatusBarView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Clears the collapsing layout's existing children so the header is its only child.
        mCollapsingToolbarLayout.removeAllViews();
        if (getHeaderView() != null) {
            mCollapsingToolbarLayout.addView(getHeaderView());
        }
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.color_red);
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        UiUtil.setPaddingTop(mContext, mBackLayout);
        UiUtil.setPaddingTop(mContext, mRealToolbar);
        // The back layout must have a background drawable, or this throws; alpha 0 makes that
        // background fully transparent.
        mBackLayout.getBackground().setAlpha(0);
        mAppbarLayout.addOnOffsetChangedListener(this);
        // The adapter must be non-null because the listeners below are set on it.
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = getLayoutManager();
        // With a null layout manager the RecyclerView keeps whatever it already has.
        if (mLayoutManager != null) {
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
        mItemDecoration = getItemDecoration();
        if(mItemDecoration != null){
            mRecyclerView.addItemDecoration(mItemDecoration);
        }

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * item点击
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Subclasses that override this should call super so the page count keeps advancing once
        // per request.
        mPageIndex++;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void setCustomTitle(int title) {
        mTitleTv.setText(title);
    }

    public void setCustomTitleAlpha(int alpha) {
        // Black text; alpha runs from 0, invisible, to 255, opaque.
        mTitleTv.setTextColor(Color.argb(alpha, 0, 0, 0));
    }

    public void onAlphaChange(int alpha) {
    }

    public void initPublishButton(View.OnClickListener listener) {
        // Throws if the fragment has no view yet. Inflating replaces the stub in the hierarchy, so
        // a second call finds nothing and leaves the existing button untouched.
        ViewStub viewStub = Objects.requireNonNull(getView()).findViewById(R.id.btn_to_publish);
        if (null != viewStub) {
            CardView cardView = (CardView) viewStub.inflate();
            cardView.setOnClickListener(listener);
        }
    }

    public void setRecyclerViewMargin() {
        // The dp values are converted to pixels: 15 on the left, 5 on the right, no vertical
        // padding.
        int left = UiUtil.dipToPixels(mContext, 15);
        int right = UiUtil.dipToPixels(mContext, 5);
        mRecyclerView.setPadding(left, 0, right, 0);
    }

    /**
     * 伴随着滑动的时候alpha发生变化
     *
     * @param appBarLayout
     * @param verticalOffset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when fully expanded and negative while collapsing, so abs gives a rising
        // alpha; for a range of 300 and an offset of -150, 0.85 × -150 = -127.5, giving 127, and
        // -300 gives 255. With a range of 0 and an offset of 0 the product is NaN, which casts to
        // 0.
        int alpha = (int) Math.abs((255f / appBarLayout.getTotalScrollRange()) * verticalOffset);
        onAlphaChange(alpha);
        RedLog.d("slide alpha:" + alpha);
        if (fadeInTitleLayout()) {
            mRealToolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
        if (fadeInTitleText()) {
            mTitleTv.setTextColor(Color.argb(alpha, 0, 0, 0));
        }
        // AppBarHelper decides from the current offset whether pull-to-refresh may start.
        boolean isEnabled = AppBarHelper.enableRefresh(appBarLayout, verticalOffset);
        mSwipeRefresh.setEnabled(isEnabled);
    }
}
