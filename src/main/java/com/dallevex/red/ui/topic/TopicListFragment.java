/*
 * Shows tip items in a paged grid and gets each page from a TopicPresenter. initData sets the list
 * padding, then creates the presenter, which registers itself back through setPresenter, and loads
 * the page held in pageIndex. Pull-to-refresh goes back to page 0 and load-more moves to the next
 * page, and both end in a presenter request. The presenter answers on the main thread through
 * updateTopicSuccess or updateTopicFailure. The fragment's own pageIndex and the inherited
 * mPageIndex are kept equal, and the adapter helper is handed mPageIndex.
 */
package com.dallevex.red.ui.topic;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseRefreshFragment;
import com.dallevex.red.ui.adapter.TipsListAdapter;
import com.dallevex.red.ui.widget.decoration.TipsListDecoration;
import com.dallevex.red.utils.UiUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TopicListFragment extends BaseRefreshFragment
        implements TopicContract.View, View.OnClickListener {

    public TopicContract.Presenter mPresenter;

    public int pageIndex;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return initGridLayoutManager();
    }

    @NotNull
    private GridLayoutManager initGridLayoutManager() {
        final GridLayoutManager manager = new GridLayoutManager(getActivity(),
                Constants.Value.SPAN_COUNT_3);
        // The lookup reads the adapter's view type for each position, so mAdapter must exist
        // before the grid lays out items.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 1 take a single column, all others span the whole row
                if (mAdapter.getItemViewType(position) == 1) {
                    return 1;
                } else {
                    return manager.getSpanCount();
                }
            }
        });
        return manager;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new TipsListAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // 20dp is converted to pixels once, when the decoration is created.
        return new TipsListDecoration(UiUtil.dipToPixels(20.0F));
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void initData() {
        // The padding is uneven: 14dp at the start, 6dp at the end, 12dp on top and none at the
        // bottom.
        setRecyclerViewMargin();
        // Until this line runs, getPresenter returns null. The constructor also calls
        // setPresenter, which assigns the same object to mPresenter.
        mPresenter = new TopicPresenter(this);
        mPresenter.getTopicList(pageIndex);
    }

    public void setRecyclerViewMargin() {
        int top = UiUtil.dipToPixels(mContext, 12.0F);
        int paddingStart = UiUtil.dipToPixels(mContext, 14.0F);
        int paddingEnd = UiUtil.dipToPixels(mContext, 6.0F);
        mRecyclerView.setPadding(paddingStart, top, paddingEnd, 0);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Both counters are reset so that the helper treats the reply as the first page.
        mPageIndex = 0;
        pageIndex = 0;
        mPresenter.getTopicList(pageIndex);

    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Pre-increment, so the first load-more after page 0 requests page 1, and both counters
        // hold 1.
        mPageIndex = ++pageIndex;
        mPresenter.getTopicList(pageIndex);
    }

    @Override
    public void setPresenter(TopicContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public <T> void updateTopicSuccess(T posts) {
        hideProgressBar();
        mSwipeRefresh.setRefreshing(false);
        // Only a List payload reaches the adapter. A TopicModel, as getTopic sends, only stops the
        // progress indicators.
        if (posts instanceof List) {
            RedAdapterHelper.getInstance().updateSuccess(mAdapter, (List) posts, mPageIndex);
        }
    }

    @Override
    public void updateTopicFailure(String msg) {
        // Rolls the counter back so the next load-more asks for the same page again. For example,
        // if page 2 fails, the counter drops to 1 and the retry asks for 2. A failure on page 0
        // changes no counter and does not mark load-more as failed.
        if (pageIndex > 0) {
            mPageIndex = --pageIndex;
            mAdapter.loadMoreFail();
        }
        hideProgressBar();
        mSwipeRefresh.setRefreshing(false);
        RedLog.e("topic list data error:" + msg);
    }
}
