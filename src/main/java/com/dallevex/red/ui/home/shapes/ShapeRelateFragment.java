/*
 * Shows shape-related posts in a staggered list. It pages through the presenter using the id taken
 * from the host Activity's Intent.
 */
package com.dallevex.red.ui.home.shapes;

import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.ui.BaseStaggeredFragmentView;

public class ShapeRelateFragment extends BaseStaggeredFragmentView<ShapeRelateContract.Presenter> {

    public long mShapeId;

    @Override
    public void initData() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // Falls back to 0 when the Intent carries no id.
            mShapeId = getActivity().getIntent().getLongExtra("id", 0L);
            getRealPresenter().getShapeRelatedPost(mShapeId, mPageIndex);
        }
        StatisticsManager.getInstance().onItemShownEvent(mRecyclerView);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more increments before fetching, so after a first fetch of page 0 the next request
        // asks for page 1.
        mPageIndex++;
        getRealPresenter().getShapeRelatedPost(mShapeId, mPageIndex);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging from page 0.
        mPageIndex = 0;
        getRealPresenter().getShapeRelatedPost(mShapeId, mPageIndex);
    }
}
