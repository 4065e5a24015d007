/*
 * Shows the tips as a grid of expandable items under a header image, using the list and
 * swipe-refresh setup that BaseTopicFragment builds from the adapter, layout manager, decoration
 * and header overrides. Loading goes through the presenter: onViewCreated and pull-to-refresh both
 * request the full list, and the presenter answers through the success or failure callback, each
 * of which stops the progress and refresh indicators. mPresenter is filled only by setPresenter,
 * so it must be set before the view is created.
 */
package com.dallevex.red.ui.home.tips.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedTipsDataItem;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseTopicFragment;
import com.dallevex.red.ui.adapter.TipsListAdapter;
import com.dallevex.red.ui.widget.decoration.TipsListDecoration;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.UiUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TipsListFragment extends BaseTopicFragment implements TipsListContract.View {

    public int mPageIndex;
    public TipsListContract.Presenter mPresenter;

    @Override
    public void onRefresh() {
        // A refresh reloads the whole list; with load-more switched off there is no page position
        // to reset.
        mPresenter.getTipsList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.getTipsList();
        setCustomTitle(R.string.home_huaxia_tips);
        setCustomTitleAlpha(255);
        setRecyclerViewMargin();
        StatisticsManager.getInstance().onItemShownEvent(mRecyclerView);

        // the tips list has no load-more
        mAdapter.setOnLoadMoreListener(null);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new TipsListAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return initGridLayoutManager();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Item spacing of 20 dp, converted to pixels for the current screen density.
        return new TipsListDecoration(UiUtil.dipToPixels(20.0F));
    }

    @Override
    public View getHeaderView() {
        FrameLayout headerView = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.view_topic_list_header, null);
        // The returned pair gives the cover's width and height, derived from the 1080 by 654
        // reference size.
        int[] ints = RedUtils.getDefaultWidth(1080, 654);
        final AppCompatImageView ivHeaderCover = headerView.findViewById(R.id.iv_tips_header_cover);
        ViewGroup.LayoutParams lp = ivHeaderCover.getLayoutParams();
        lp.width = ints[0];
        lp.height = ints[1];
        ivHeaderCover.setLayoutParams(lp);
        return headerView;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @NotNull
    private GridLayoutManager initGridLayoutManager() {
        // Each row has SPAN_COUNT_3 columns; the lookup below decides how many columns each item
        // covers.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), Constants.Value.SPAN_COUNT_3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mAdapter.getItemViewType(position);
                // For example, with a span count of 3, three TYPE_LEVEL_DATA items sit side by
                // side in one row, while an item of any other type takes a full row alone.
                if (viewType == TipsListAdapter.TYPE_LEVEL_DATA) {
                    // items of type 1 take one cell
                    return 1;
                } else {
                    // all other items fill the row
                    return manager.getSpanCount();
                }
            }
        });
        return manager;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void setPresenter(TipsListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getTipsListSuccess(List<RedTipsDataItem> data) {
        hideProgressBar();
        mSwipeRefresh.setRefreshing(false);
        // The helper puts the data into the adapter along with mPageIndex; expandAll then opens
        // every expandable item so its children show without a tap.
        RedAdapterHelper.getInstance().updateSuccess(mAdapter, data, mPageIndex);
        mAdapter.expandAll();
    }

    @Override
    public void getTipsListFailure(String message) {
        hideProgressBar();
        // Only clears the indicators; the list already shown stays as it was.
        mSwipeRefresh.setRefreshing(false);
    }

}
