/*
 * Shows a paged, two-column grid of goods filtered either by a shape name taken from the launching
 * intent or by a zone value, with pull-to-refresh, load-more and three filter popups. initData
 * reads the intent, sets the page type and the starting GoodsFilterConfiguration, builds the
 * popups and asks the presenter for page 0. Popup selections, refreshes and filter searches change
 * the shared mConfiguration and reload from page 0, while load-more moves mPageIndex forward. The
 * presenter answers through getGoodsSearchSuccess or getGoodsSearchFailure, which pass the list
 * and page index to RedAdapterHelper. In shape-name mode the first header opens the sale-type list
 * and the second opens the value list; in zone mode the two are swapped.
 */
package com.dallevex.red.ui.library.shape;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.aop.utils.GoodsStatUtils;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.SaleTypeAndPhase;
import com.dallevex.red.data.model.Value;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedSaleTypeAndPhase;
import com.dallevex.red.model.RedValue;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.GoodsSaleTypePhaseAdapter;
import com.dallevex.red.ui.adapter.GoodsValueAdapter;
import com.dallevex.red.ui.adapter.LibraryAdapter;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.widget.CenterDrawableTextView;
import com.dallevex.red.ui.widget.decoration.StaggeredDecoration;
import com.dallevex.red.ui.widget.listener.OnFilterSearchListener;
import com.dallevex.red.ui.widget.popupwindow.GoodsFilterPopupWindow;
import com.dallevex.red.ui.widget.popupwindow.ListPopupWindow;
import com.dallevex.red.ui.widget.popupwindow.MaskLayerUtils;
import com.dallevex.red.utils.GoodsUtils;
import com.dallevex.red.utils.ToastUtils;

import java.util.List;

/**
 * Acts as the view for the presenter and as the listener for refresh, item clicks, load-more,
 * filter search and popup dismissal, so one instance receives callbacks from the grid adapter and
 * from both list popups.
 */
public class ShapeResultFragment extends BaseFragment implements ShapeResultContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnFilterSearchListener, PopupWindow.OnDismissListener {
    @BindView(R.id.tv_selling)
    public CenterDrawableTextView mFilter1Tv;
    @BindView(R.id.tv_preview)
    public CenterDrawableTextView mFilter2Tv;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressbar;
    @BindView(R.id.filter_bottom_line)
    public View mFilterBottomView;
    @BindView(R.id.mask_layer)
    public View mMaskView;
    @BindView(R.id.tv_shape_result_filter)
    public CenterDrawableTextView mGoodsFilterTv;
    /**
     * Stays 0 in shape-name mode; otherwise it is the code of the intent's Value. Values 1 and 2
     * change how the zone filter is built and how a sale-type pick is applied.
     */
    public int mPageType = 0;
    public ShapeResultContract.Presenter mPresenter;
    public LibraryAdapter mGoodsShapeAdapter;
    // 筛选
    public GoodsSaleTypePhaseAdapter mSaleTypePhaseAdapter;
    public GoodsValueAdapter mValueAdapter;
    public GoodsFilterPopupWindow mFilterPopupWindow;
    public ListPopupWindow mSalePhasePopupWindow;
    public ListPopupWindow mValuePopupWindow;

    /**
     * Shared by every filter path and passed to each search request; getZoneFilter returns null
     * for a zone page type other than 1 or 2.
     */
    public GoodsFilterConfiguration mConfiguration;

    /**
     * Row of the value list that is currently marked selected; set back to 0 whenever that list is
     * rebound with new phases.
     */
    public int mLastNewestHottestIndex;
    public int mLastSaleTypeIndex;
    /**
     * Zero-based page of the latest request: reset to 0 by every reload, raised before each
     * load-more and lowered again after a failed later page.
     */
    public int mPageIndex;
    public String mShapeName;
    public long mShapeId;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_shape_result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onRefresh() {
        refreshNewFilterGoods();
    }

    /**
     * One handler serves three adapters, so the branch is chosen by the adapter's runtime type and
     * position indexes that adapter's own data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof LibraryAdapter) {
            // 礼包列表-跳转商品详情
            RedGoods redGoods = mGoodsShapeAdapter.getData().get(position);
            LibraryDetailActivity.start(getActivity(), redGoods.getId());
            // 点击礼包
            GoodsStatUtils.senGoodsClickEvent(mPageType, mConfiguration, redGoods);

        } else if (adapter instanceof GoodsValueAdapter) {
            mValuePopupWindow.dismiss();
            Value value = mValueAdapter.getData().get(position);
            // The value list is the second filter (sale phase) in shape-name mode and the first
            // filter (newest/hottest code) in zone mode, so the label, event and configuration
            // field change with the mode.
            if (isShapeResultMode()) {
                // 最新，热
                // 埋点参数
                GoodsStatUtils.sendFilterLevel2Event(mPageType, null, value);
                mFilter2Tv.setText(value.getLabel());
                mFilter2Tv.setEnabled(true);
                // 过滤条件
                mConfiguration.setSalePhase(value);

            } else {
                // 埋点参数
                GoodsStatUtils.sendFilterLevel1Event(mPageType, null, value);
                mFilter1Tv.setText(value.getLabel());
                mFilter1Tv.setEnabled(true);
                //  过滤条件
                mConfiguration.setNewestHottestOrMax(value.getCode());
            }

            // Reload first, then move the selection mark from mLastNewestHottestIndex to the
            // tapped row.
            refreshNewFilterGoods();
            changeRedValueItemColor(position);

        } else if (adapter instanceof GoodsSaleTypePhaseAdapter) {
            mSalePhasePopupWindow.dismiss();
            SaleTypeAndPhase saleTypeAndPhase = mSaleTypePhaseAdapter.getData().get(position);
            if (isShapeResultMode()) {
                // 商品分类，重新填充最新，热
                // 埋点参数
                GoodsStatUtils.sendFilterLevel1Event(mPageType, saleTypeAndPhase, null);
                // 过滤条件
                mConfiguration.setSaleType(saleTypeAndPhase.getSaleType());
                // 重新填充
                List<RedValue> redValues = GoodsUtils.convert2RedValue(saleTypeAndPhase.getSalePhase());

                // The value list now holds the chosen type's phases, so the remembered selection
                // goes back to the first row.
                mValuePopupWindow.bindData(redValues);
                mLastNewestHottestIndex = 0;
                mFilter1Tv.setText(saleTypeAndPhase.getSaleType().getLabel());
                if (saleTypeAndPhase.getSaleType().getCode() == 0) {
                    // 全部 code==0
                    mFilter2Tv.setText(getString(R.string.common_all));
                    // A disabled view does not react to taps, so the second header cannot open the
                    // phase list while "all" is chosen.
                    mFilter2Tv.setEnabled(false);

                } else {
                    mFilter2Tv.setEnabled(true);
                    // For any code other than 0 the first phase becomes the shown label, so that
                    // type's phase list must not be empty.
                    mFilter2Tv.setText(saleTypeAndPhase.getSalePhase().get(0).getLabel());
                }

            } else {
                // 商品分类
                // 埋点参数
                GoodsStatUtils.sendFilterLevel2Event(mPageType, saleTypeAndPhase, null);
                // 过滤条件
                // 页面类型 1 用分期，其他用售卖类型
                if (mPageType == 1) {
                    mConfiguration.setSaleTypeAndPhase(saleTypeAndPhase);

                } else {
                    mConfiguration.setSaleType(saleTypeAndPhase.getSaleType());
                    // Outside page type 1 only the sale type is stored, and coupon status is set
                    // to 2 along with it.
                    mConfiguration.setCouponStatus(2);
                }
                mFilter2Tv.setText(saleTypeAndPhase.getSaleType().getLabel());
            }

            refreshNewFilterGoods();
            changeSaleTypeItemColor(position);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: after page 0 has loaded, the next request asks for page 1 and mPageIndex
        // already holds 1 while it is in flight.
        mPresenter.getGoodsFilterSearch(mConfiguration, ++mPageIndex);
    }

    @Override
    public void onFilterSearch(GoodsFilterConfiguration configuration) {
        // A search from the filter popup always starts again at the first page.
        mPageIndex = 0;
        // mConfiguration can be null here when getZoneFilter returned null for an unhandled page
        // type, so a blank one is created before merging.
        if (mConfiguration == null) {
            mConfiguration = new GoodsFilterConfiguration();
        }
        // The popup's choices are applied to the same shared object that the list filters also
        // write to, so earlier list picks stay in the same configuration.
        mConfiguration.appendFilter(configuration);
        mPresenter.getGoodsFilterSearch(mConfiguration, mPageIndex);
        mFilterPopupWindow.dismiss();
    }

    @Override
    public void getGoodsSearchSuccess(List<RedGoods> goodsList) {
        mSwipeRefresh.setRefreshing(false);
        mProgressbar.setVisibility(View.GONE);

        // mPageIndex is the page this response was requested for: 0 after a reload, higher after
        // load-more.
        RedAdapterHelper.getInstance()
                .applyEmptyTo(6)
                .allowLessPageSize(true)
                .updateSuccess(mGoodsShapeAdapter, goodsList, mPageIndex);
    }

    @Override
    public void getGoodsSearchFailure(String msg) {
        mSwipeRefresh.setRefreshing(false);
        mProgressbar.setVisibility(View.GONE);

        // A failed later page steps back, so the footer's retry asks for that page again; the
        // retry below repeats the current page with the current filter.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
        RedAdapterHelper.getInstance()
                .updateFailure(mGoodsShapeAdapter, v -> mPresenter.getGoodsFilterSearch(mConfiguration, mPageIndex));

    }

    @Override
    public void subscribeGoodsNoticeSuccess(int position) {

        // position refers to the grid adapter's data; only the subscribed flag changes and only
        // that row is redrawn.
        RedGoods item = mGoodsShapeAdapter.getData().get(position);
        item.getSaleInfo().setNoticeSubscribed(true);

        mGoodsShapeAdapter.refreshNotifyItemChanged(position);
    }

    @Override
    public void subscribeGoodsNoticeFailure(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void resetSearch() {

    }

    @Override
    public void setPresenter(ShapeResultContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    public GoodsFilterConfiguration getFilterConfiguration() {
        return mConfiguration;
    }

    public int getPageCode() {
        return mPageType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These popups stay null when initData returned early; the two list popups also stay null
        // when the shape filter list is empty.
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }
        if (mValuePopupWindow != null) {
            mValuePopupWindow.close();
        }
        if (mSalePhasePopupWindow != null) {
            mSalePhasePopupWindow.close();
        }
    }

    @Override
    public void onDismiss() {
        // This can run while popups are dismissed in onDestroyView after super.onDestroyView, so
        // each view is null-checked before its highlight and the mask are reset.
        if (mFilter1Tv != null) {
            mFilter1Tv.setTextColor(getColor(R.color.color_gray_22));
            mFilter1Tv.setDrawable(2, R.drawable.ic_arrow_up_gray_shape_result);
        }
        if (mFilter2Tv != null) {
            mFilter2Tv.setTextColor(getColor(R.color.color_gray_22));
            mFilter2Tv.setDrawable(2, R.drawable.ic_arrow_up_gray_shape_result);
        }
        if (mGoodsFilterTv != null) {
            mGoodsFilterTv.setTextColor(getColor(R.color.color_gray_22));
            mGoodsFilterTv.setDrawable(2, R.drawable.ic_arrow_up_gray_shape_result);
        }
        if (mMaskView != null) {
            mMaskView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // With no activity or intent nothing is configured or loaded, and all popup fields stay
        // null.
        if (getActivity() == null || getActivity().getIntent() == null) {
            return;
        }

        mShapeName = getActivity().getIntent().getStringExtra("name");
        mShapeId = getActivity().getIntent().getLongExtra("id", 0);
        Value value = getActivity().getIntent().getParcelableExtra("value");

        // Must run before getZoneFilter, which branches on mPageType.
        initPageType(value);

        // A non-empty name selects shape-name mode; isShapeResultMode applies the same test
        // everywhere else.
        if (!TextUtils.isEmpty(mShapeName)) {
            setTitle(mShapeName);
            mConfiguration = getShapeNameFilter();

        } else {
            mConfiguration = getZoneFilter(value);

        }

        // Built after mShapeName and mPageType are set, because the filter lists and header labels
        // depend on both.
        initPopupWindow();

        // First load always uses page 0, since mPageIndex starts at its default.
        mPresenter.getGoodsFilterSearch(mConfiguration, mPageIndex);

    }

    /**
     * With no name and no value, mPageType keeps its earlier value, which is 0 on first use.
     */
    private void initPageType(Value value) {
        if (!TextUtils.isEmpty(mShapeName)) {
            mPageType = 0;

        } else if (value != null) {
            mPageType = value.getCode();

        }
    }

    private GoodsFilterConfiguration getShapeNameFilter() {
        return new GoodsFilterConfiguration(mShapeName, mShapeId, null);
    }

    /**
     * Outcomes: null value gives an empty configuration; type 1 builds from the value; type 2 uses
     * the first stored sale type and phase, or an empty configuration if none are stored; any
     * other type gives null.
     */
    private GoodsFilterConfiguration getZoneFilter(Value value) {
        GoodsFilterConfiguration configuration;

        if (value != null) {
            setTitle(value.getLabel());

            if (mPageType == 1) {
                configuration = new GoodsFilterConfiguration(value);

            } else if (mPageType == 2) {
                List<SaleTypeAndPhase> saleTypeAndPhases = DbService.getGoodsFilterOriginal().getSaleTypeAndPhases();
                if (saleTypeAndPhases != null && !saleTypeAndPhases.isEmpty()) {
                    SaleTypeAndPhase saleTypeAndPhase = saleTypeAndPhases.get(0);
                    configuration = new GoodsFilterConfiguration(saleTypeAndPhase);

                } else {
                    configuration = new GoodsFilterConfiguration();

                }
            } else {
                configuration = null;
            }
        } else {
            configuration = new GoodsFilterConfiguration();
        }
        return configuration;
    }

    /**
     * 初始化筛选弹框
     */
    private void initPopupWindow() {
        // The list depends on mPageType. If it is empty or null, neither list popup is created and
        // the two header taps only change colour.
        List<RedSaleTypeAndPhase> list = GoodsUtils.getShapeFilterList(mPageType);

        if (list != null && !list.isEmpty()) {
            mSaleTypePhaseAdapter = new GoodsSaleTypePhaseAdapter();
            mSalePhasePopupWindow = new ListPopupWindow(getActivity(), mSaleTypePhaseAdapter, mFilterBottomView);
            mSalePhasePopupWindow.setOnItemClickListener(this);
            mSalePhasePopupWindow.setOnDismissListener(this);

            mValueAdapter = new GoodsValueAdapter();
            mValuePopupWindow = new ListPopupWindow(getActivity(), mValueAdapter, mFilterBottomView);
            mValuePopupWindow.setOnItemClickListener(this);
            mValuePopupWindow.setOnDismissListener(this);

            if (isShapeResultMode()) {
                mSalePhasePopupWindow.bindData(list);

                // Both modes read index 0 of the list and of the value list, so each must have at
                // least one entry.
                List<RedValue> redValues = GoodsUtils.convert2RedValue(list.get(0).getSalePhase());
                mValuePopupWindow.bindData(redValues);

                mFilter1Tv.setText(list.get(0).getSaleType().getLabel());
                mFilter2Tv.setText(redValues.get(0).getLabel());

            } else {
                // 分区+商品分类
                mSalePhasePopupWindow.bindData(list);

                // In zone mode the value list comes from the page type rather than from a sale
                // type's phases.
                List<RedValue> redValues = GoodsUtils.getZoneFilterList(mPageType);
                mValuePopupWindow.bindData(redValues);

                mFilter1Tv.setText(redValues.get(0).getLabel());
                mFilter2Tv.setText(list.get(0).getSaleType().getLabel());
            }
        }

        mFilterPopupWindow = new GoodsFilterPopupWindow(getActivity());
        mFilterPopupWindow.setOnFilterSearchListener(this);
        mFilterPopupWindow.setOnDismissListener(this);
        // The advanced filter popup is always created, but it only receives data when stored
        // filters exist.
        List<MultiItemEntity> filters = DbService.getGoodsFilter();
        if (!filters.isEmpty()) {
            mFilterPopupWindow.bindData(filters);
        }
    }

    private void initView() {

        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.color_red);
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefresh.setOnRefreshListener(this);

        // Two columns, stacked vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(Constants.Value.SPAN_COUNT_2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(StaggeredDecoration.getLibraryInstance());

        mGoodsShapeAdapter = new LibraryAdapter(this);
        mGoodsShapeAdapter.closeLoadAnimation();
        mRecyclerView.setAdapter(mGoodsShapeAdapter);
        mGoodsShapeAdapter.setOnItemClickListener(this);
        // Load-more is tied to the grid, which calls onLoadMoreRequested when more rows are
        // needed.
        mGoodsShapeAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Registers the grid with the statistics manager for item-shown events.
        StatisticsManager.getInstance().onItemShownEvent(mRecyclerView);
    }

    /**
     * 点击第一个筛选
     */
    @OnClick({R.id.tv_selling})
    public void sellingClick() {
        // 搜索结果-显示售卖类型
        // 分区-显示推荐热度
        if (isShapeResultMode()) {
            if (mSalePhasePopupWindow != null) {
                // The count returned by show is passed on so the mask layer can be sized for the
                // open popup.
                int count = mSalePhasePopupWindow.show();
                MaskLayerUtils.showShapeMaskLayer(mMaskView, mFilterBottomView, count);
            }
        } else {
            if (mValuePopupWindow != null) {
                int count = mValuePopupWindow.show();
                MaskLayerUtils.showShapeMaskLayer(mMaskView, mFilterBottomView, count);
            }
        }
        // The header stays highlighted until a popup dismissal calls onDismiss.
        mFilter1Tv.setTextColor(getColor(R.color.color_red_3));
        mFilter1Tv.setDrawable(2, R.drawable.ic_arrow_up_red_shape_result);
    }

    /**
     * 点击第2个筛选
     */
    @OnClick({R.id.tv_preview})
    public void previewClick() {
        // 搜索结果-显示推荐热度
        // 分区-显示售卖类型
        if (isShapeResultMode()) {
            if (mValuePopupWindow != null) {
                int count = mValuePopupWindow.show();
                MaskLayerUtils.showShapeMaskLayer(mMaskView, mFilterBottomView, count);
            }
        } else {
            if (mSalePhasePopupWindow != null) {
                int count = mSalePhasePopupWindow.show();
                MaskLayerUtils.showShapeMaskLayer(mMaskView, mFilterBottomView, count);
            }
        }
        mFilter2Tv.setTextColor(getColor(R.color.color_red_3));
        mFilter2Tv.setDrawable(2, R.drawable.ic_arrow_up_red_shape_result);
    }

    /**
     * 点击mask
     */
    @OnClick({R.id.mask_layer})
    public void maskViewClick() {
        // Closing all three popups ends in onDismiss, which also hides the mask.
        if (mValuePopupWindow != null) {
            mValuePopupWindow.dismiss();
        }
        if (mSalePhasePopupWindow != null) {
            mSalePhasePopupWindow.dismiss();
        }
        mFilterPopupWindow.dismiss();
    }

    /**
     * 点击拉出过滤筛选弹框
     */
    @OnClick({R.id.tv_shape_result_filter})
    public void filterClick() {
        // Opens the advanced filter popup under the filter bar with its own mask style.
        mFilterPopupWindow.show(mFilterBottomView);
        MaskLayerUtils.showGoodsMaskInShape(mMaskView, mFilterBottomView);

        mGoodsFilterTv.setTextColor(getColor(R.color.color_red_3));
        mGoodsFilterTv.setDrawable(2, R.drawable.ic_arrow_up_red_shape_result);
    }

    /**
     * 从第一页重新加载
     */
    private void refreshNewFilterGoods() {
        // A swipe gesture has already started the spinner; a popup pick needs it turned on here.
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }
        mPageIndex = 0;
        mPresenter.getGoodsFilterSearch(mConfiguration, mPageIndex);
    }

    private void changeRedValueItemColor(int newIndex) {
        // If the remembered row is past the end of the current list, nothing changes, not even the
        // new row. Example: with three rows, last 1 and a tap on 2, row 1 is cleared, row 2 is
        // marked and the index becomes 2.
        if (mLastNewestHottestIndex >= mValueAdapter.getData().size()) return;

        mValueAdapter.getData().get(mLastNewestHottestIndex).setSelected(false);
        mValueAdapter.notifyItemChanged(mLastNewestHottestIndex);
        mValueAdapter.getData().get(newIndex).setSelected(true);
        mValueAdapter.notifyItemChanged(newIndex);

        mLastNewestHottestIndex = newIndex;
    }

    private void changeSaleTypeItemColor(int newIndex) {
        // Same pattern as changeRedValueItemColor, but for the sale-type list and
        // mLastSaleTypeIndex.
        if (mLastSaleTypeIndex >= mSaleTypePhaseAdapter.getData().size()) return;

        mSaleTypePhaseAdapter.getData().get(mLastSaleTypeIndex).setSelected(false);
        mSaleTypePhaseAdapter.notifyItemChanged(mLastSaleTypeIndex);
        mSaleTypePhaseAdapter.getData().get(newIndex).setSelected(true);
        mSaleTypePhaseAdapter.notifyItemChanged(newIndex);

        mLastSaleTypeIndex = newIndex;
    }

    public String getGoodsCategory() {
        // The category is derived from the current shared configuration, which may be null.
        return GoodsUtils.getGoodsFilterCategory(mConfiguration);
    }

    public boolean isShapeResultMode() {
        return !TextUtils.isEmpty(mShapeName);
    }
}
