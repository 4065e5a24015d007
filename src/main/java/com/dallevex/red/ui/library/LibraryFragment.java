/*
 * Shows a goods library screen: a grid of shape shortcuts, zone, album and brand-wall views in a
 * collapsing app bar, above a two-column staggered goods feed with a filter bar and filter popup.
 * Requests go out through the presenter's getGoodsFilterSearch and getGoodsFilter calls, and
 * results come back through the four success and failure callbacks. Full loads bind the header
 * views and the feed, while feed-only loads touch just the feed. Three fields drive every feed
 * request: mPageIndex, mFilterConfiguration and mOnlyGoods. Refresh, load-more and filter search
 * each set them differently before asking. The app bar offset decides when pull-to-refresh works
 * and when the filter popup may open, and the last response is saved to the bundle and replayed on
 * first visibility.
 */
package com.dallevex.red.ui.library;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.GoodsShape;
import com.dallevex.red.event.ScrollUpEvent;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.helper.adapter.LessAdapterHelper;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.LibraryResponse;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.adapter.GoodsShapeAdapter;
import com.dallevex.red.ui.adapter.LibraryAdapter;
import com.dallevex.red.ui.guid.GuideManager;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.library.shape.ShapeResultActivity;
import com.dallevex.red.ui.search.SearchActivity;
import com.dallevex.red.ui.widget.AppBarHelper;
import com.dallevex.red.ui.widget.AppBarLayoutBehavior;
import com.dallevex.red.ui.widget.BrandWallView;
import com.dallevex.red.ui.widget.GoodsAlbumView2;
import com.dallevex.red.ui.widget.GoodsFilterView;
import com.dallevex.red.ui.widget.GoodsZoneView;
import com.dallevex.red.ui.widget.decoration.GoodsShapeDecoration;
import com.dallevex.red.ui.widget.decoration.StaggeredDecoration;
import com.dallevex.red.ui.widget.listener.OnFilterSearchListener;
import com.dallevex.red.ui.widget.popupwindow.GoodsFilterPopupWindow;
import com.dallevex.red.ui.widget.popupwindow.MaskLayerUtils;
import com.dallevex.red.utils.GoodsUtils;
import com.dallevex.red.utils.Scheduler;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Biz: 图书馆
 */
public class LibraryFragment extends BaseFragment implements LibraryContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnFilterSearchListener, PopupWindow.OnDismissListener, AppBarLayout.OnOffsetChangedListener, GoodsFilterView.OnGoodsFilterListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.goods_filter_view)
    public GoodsFilterView mGoodsFilterView;
    @BindView(R.id.recycler_view_shapes)
    public RecyclerView mShapeRecyclerView;
    @BindView(R.id.library_appbar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.fab_return_top)
    public AppCompatImageButton mScrollToTop;
    @BindView(R.id.mask_layer)
    public View mMaskLayer;
    @BindView(R.id.goods_brand_wall)
    public BrandWallView mBrandWallView;

    /**
     * Assigned only in setPresenter; every feed and filter request goes through it.
     */
    public LibraryContract.Presenter mLibraryPresenter;
    public LibraryAdapter mLibraryAdapter;
    public GoodsShapeAdapter mGoodsShapeAdapter;
    /**
     * Zero-based feed page. At 0, a success ends the refresh spinner and schedules the guide; a
     * failure at any higher page steps it back by one.
     */
    public int mPageIndex;
    public GoodsFilterPopupWindow mFilterPopupWindow;
    /**
     * Current filter criteria, sent with every feed request. resetSearch sets it to null, and
     * onFilterSearch merges new criteria into it.
     */
    public GoodsFilterConfiguration mFilterConfiguration;
    /**
     * Latest successful response, kept only so onSaveInstanceState can write it out.
     */
    public LibraryResponse<RedGoods> mLibraryResponse;
    /**
     * Response rebuilt from the saved bundle; when non-null, onFirstVisible replays it instead of
     * requesting page 0.
     */
    public LibraryResponse<RedGoods> mRestoredLibraryResponse;
    /**
     * mShowGoodsFilter is true while the app bar is collapsed. mOnlyGoods tells requests to fetch
     * the feed alone. mStartShowGoodsFilter marks a filter click waiting for the collapse, which
     * onOffsetChanged consumes.
     */
    public boolean mShowGoodsFilter, mOnlyGoods, mStartShowGoodsFilter;

    @BindView(R.id.view_status_bar_placeholder)
    public View mStatusBarPlaceHolder;

    @BindView(R.id.goods_zone_view)
    public GoodsZoneView mGoodsZoneView;
    @BindView(R.id.goods_album_view)
    public GoodsAlbumView2 mGoodsAlbumView2;

    @Override
    public void setPresenter(LibraryContract.Presenter presenter) {
        mLibraryPresenter = presenter;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_library;
    }

    @Override
    public void onFirstVisible() {
        // The progress bar is shown first; both search callbacks and the offline branch hide it
        // again.
        super.onFirstVisible();
        RedLog.d("onFirstVisible");
        showProgressBar();
        boolean networkAvailable = NetUtil.isNetworkAvailable(getContext());
        // With restored data, the saved response is replayed with onlyGoods false so the header
        // views are rebound too. The filter popup is then filled from the local cache. Ending the
        // refresh and showing the guide still depend on the restored mPageIndex being 0.
        if (mRestoredLibraryResponse != null) {
            getGoodsSearchSuccess(mRestoredLibraryResponse, false);
            initCacheFilterData();
        } else {
            // Without restored data, an empty configuration is created, and page 0 is requested
            // only when online.
            mFilterConfiguration = new GoodsFilterConfiguration();
            if (networkAvailable) {
                mLibraryPresenter.getGoodsFilterSearch(mFilterConfiguration, mPageIndex, false);
            }
        }
        // Filter options are requested whenever online, restored or not. Offline, the progress bar
        // is hidden and a toast is shown.
        if (networkAvailable) {
            mLibraryPresenter.getGoodsFilter();
        } else {
            hideProgressBar();
            ToastUtils.showToast(R.string.tips_net_not_available);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Binds the locally stored filter entities to the popup. An empty list leaves the popup as it
     * was. It is used on restore and as the fallback when the filter request fails.
     */
    private void initCacheFilterData() {
        List<MultiItemEntity> data = DbService.getGoodsFilter();
        if (!data.isEmpty()) {
            mFilterPopupWindow.bindData(data);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built before initView. restoredData only fills fields; the restored
        // data is displayed later, in onFirstVisible.
        new LibraryPresenter(this);
        initView();
        restoredData(savedInstanceState);
    }

    /**
     * The response and its goods list are saved under separate keys, and the list is put back with
     * setDataList. If the response is missing, the list is dropped. The page index is still read,
     * and getInt yields 0 when the key is absent.
     */
    private void restoredData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mRestoredLibraryResponse = savedInstanceState.getParcelable("library_home_response");
            ArrayList goodsList = savedInstanceState.getParcelableArrayList("goods_list");
            mPageIndex = savedInstanceState.getInt("page_index");
            if (mRestoredLibraryResponse != null) {
                mRestoredLibraryResponse.setDataList(goodsList);
            }
        }
    }

    /**
     * Eight blank placeholders fill the shape grid until a response supplies real shapes. The
     * count matches onItemClick, where positions 0 to 6 open a shape and the eighth cell opens the
     * full list.
     */
    private void initGoodsShapeData() {
        List<GoodsShape> goodsShapeList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            goodsShapeList.add(new GoodsShape());
        }
        mGoodsShapeAdapter.setNewData(goodsShapeList);
    }

    private void initShapeRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), Constants.Value.SPAN_COUNT_4);
        mShapeRecyclerView.setLayoutManager(gridLayoutManager);
        // The dimensions are truncated to whole pixels by the int cast.
        int horizontalSpace = (int) (getResources().getDimension(R.dimen.goods_shape_horizontal_size));
        int verticalSpace = (int) (getResources().getDimension(R.dimen.goods_shape_vertical_size));
        GoodsShapeDecoration itemDecoration = new GoodsShapeDecoration(horizontalSpace, verticalSpace);
        mShapeRecyclerView.addItemDecoration(itemDecoration);
        // The grid sits inside the app bar, so it is kept out of nested scrolling with the
        // coordinator layout.
        mShapeRecyclerView.setNestedScrollingEnabled(false);
        mGoodsShapeAdapter = new GoodsShapeAdapter();
        mShapeRecyclerView.setAdapter(mGoodsShapeAdapter);
        mGoodsShapeAdapter.setOnItemClickListener(this);
    }

    private void initView() {
        initShapeRecyclerView();
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.color_red);
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefresh.setOnRefreshListener(this);

        // Two-column vertical staggered feed. The gap strategy set below keeps each item in its
        // column rather than moving items to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(Constants.Value.SPAN_COUNT_2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(StaggeredDecoration.getLibraryInstance());

        mLibraryAdapter = new LibraryAdapter(this);
        mLibraryAdapter.closeLoadAnimation();
        mRecyclerView.setAdapter(mLibraryAdapter);
        mLibraryAdapter.setOnItemClickListener(this);
        // BaseQuickAdapter calls onLoadMoreRequested on this fragment when the list end is reached
        // in mRecyclerView.
        mLibraryAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLibraryAdapter.setOnItemChildClickListener(this);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        // The popup is created here, before onFirstVisible or the filter callbacks bind data to
        // it.
        mFilterPopupWindow = new GoodsFilterPopupWindow(getActivity());
        mFilterPopupWindow.setOnFilterSearchListener(this);
        mFilterPopupWindow.setOnDismissListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        StatisticsManager.getInstance().onItemShownEvent(mRecyclerView);

        // Placeholders need mGoodsShapeAdapter, which initShapeRecyclerView created above.
        initGoodsShapeData();
        setStatusBarPlaceHolder();
        mGoodsFilterView.setFilterListener(this);
        mGoodsFilterView.setOnFilterSearchListener(this);
    }

    /**
     * Runs 200 ms later on the UI thread. It shows the guide only if the fragment still has an
     * activity and the host HomeActivity's current tab is still this fragment.
     */
    private void showLibraryGuideView() {
        Scheduler.getInstance().doOnUiThread(() -> {
            if (getActivity() != null) {
                if (((HomeActivity) getActivity()).getCurrentFragment() instanceof LibraryFragment) {
                    GuideManager.getInstance().show(getActivity(), 1, mShapeRecyclerView,
                            mGoodsAlbumView2, mBrandWallView);
                }
            }
        }, 200L);
    }

    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_search_filed)
    public void goToSearch() {
        SearchActivity.start(getActivity(), Constants.SearchType.GOODS);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and stepped back in getGoodsSearchFailure, so a
        // failed page is asked for again rather than skipped.
        mPageIndex++;
        mLibraryPresenter.getGoodsFilterSearch(mFilterConfiguration, mPageIndex, mOnlyGoods);
    }

    @Override
    public void onRefresh() {
        // A full reload: mOnlyGoods is cleared so the header views are rebound. The current filter
        // is kept, and filter options are fetched again.
        mOnlyGoods = false;
        mPageIndex = 0;
        mLibraryPresenter.getGoodsFilterSearch(mFilterConfiguration, mPageIndex, mOnlyGoods);
        mLibraryPresenter.getGoodsFilter();
    }

    /**
     * Ignored while a refresh is running or before the views are bound. The spinner appears at
     * once, and the reload starts 1000 ms later.
     */
    public void clickTabRefreshPage() {
        if (mSwipeRefresh == null || mSwipeRefresh.isRefreshing()) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        mSwipeRefresh.setRefreshing(true);
        mSwipeRefresh.postDelayed(this::onRefresh, 1000);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // Only the album "more" child view is handled; other child clicks do nothing.
        if (viewId == R.id.tv_goods_album_more) {
            FlutterRouter.openPage("GoodsAlbumList");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RedLog.d("position:" + position);
        // One listener serves both adapters, told apart by their type.
        if (adapter instanceof LibraryAdapter) {
            RedGoods redGoods = mLibraryAdapter.getData().get(position);
            LibraryDetailActivity.start(getActivity(), redGoods.getId());
            // 统计上报
            if (mFilterConfiguration != null) {
                Map<String, String> map = new HashMap<>();
                map.put("position", "图书馆/单品推荐流/单品卡片");
                map.put("goodsid", String.valueOf(redGoods.getId()));
                GoodsUtils.putGoodsFilter(map,mFilterConfiguration.getSaleTypeAndPhase());
                StatisticsManager.getInstance().onEvent("usr/click/goods", map);
            }
        } else if (adapter instanceof GoodsShapeAdapter) {
            // 最后一格进入全部形状列表
            if (position < 7) {
                GoodsShape goodsShape = mGoodsShapeAdapter.getData().get(position);
                ShapeResultActivity.start(getActivity(), goodsShape.getName());
                HashMap<String, String> map = new HashMap<>();
                map.put("shap", goodsShape.getName());
                StatisticsManager.getInstance().onEvent("usr/click/shap_icon/library", map);
            } else {
                FlutterRouter.openPage("GoodsShapeList");
            }
        }
    }

    @Override
    public void getGoodsFilterSuccess(List<MultiItemEntity> data) {
        // Fresh options replace the popup data, and the filter bar is rebound to match.
        mFilterPopupWindow.bindData(data);
        mGoodsFilterView.bind();
    }

    @Override
    public void getGoodsFilterFailure(String error) {
        // On failure the cached options are used instead, if any exist.
        initCacheFilterData();
    }

    @Override
    public void getGoodsSearchSuccess(LibraryResponse<RedGoods> response, boolean onlyGoods) {
        hideProgressBar();
        // 保存响应，用于 onSaveInstanceState
        mLibraryResponse = response;
        // Only the first page ends the refresh spinner and schedules the guide. Later pages just
        // append.
        if (mPageIndex == 0) {
            mSwipeRefresh.setRefreshing(false);
            showLibraryGuideView();
        }
        // 显示商品
        if (onlyGoods) {
            LessAdapterHelper.getInstance().updateSuccess(mLibraryAdapter, response.getDataList(), mPageIndex);
        } else {
            // 显示商品形状
            if (response.getFrontGoodsShapeList() != null) {
                mGoodsShapeAdapter.setNewData(response.getFrontGoodsShapeList());
            }
            // 当前上新推荐，以及折扣商品
            mGoodsZoneView.bind(response.getNewZoneGoods(), response.getDiscountZoneGoods());
            // 商品专辑
            mGoodsAlbumView2.bindData(response.getGoodsAlbumList2());
            // 品牌墙
            mBrandWallView.bindData(response.getMerchants(), response.getMerchantTitle());
            // 显示所有商品
            LessAdapterHelper.getInstance().updateSuccess(mLibraryAdapter, response.getDataList(), mPageIndex);
        }
    }

    @Override
    public void getGoodsSearchFailure(String error) {
        hideProgressBar();
        // At page 0 only the spinner is stopped. Deeper pages are stepped back so the next
        // load-more asks for the same page again.
        if (mPageIndex == 0) {
            mSwipeRefresh.setRefreshing(false);
        } else {
            mPageIndex--;
        }
        // The retry callback reads the fields when it runs, so it uses the page and filter current
        // at that moment.
        RedAdapterHelper.getInstance().updateFailure(mLibraryAdapter, view -> mLibraryPresenter.getGoodsFilterSearch(mFilterConfiguration, mPageIndex, mOnlyGoods));
    }

    @Override
    public BasePresenter getPresenter() {
        return mLibraryPresenter;
    }

    @Override
    public void onClickFilter() {
        // Marks a popup as wanted, then collapses the bar with animation. If the bar is already
        // collapsed, the popup opens now and the mark is cleared. Otherwise onOffsetChanged opens
        // it once the collapse finishes, without the extra library mask.
        mStartShowGoodsFilter = true;
        mAppBarLayout.setExpanded(false, true);
        if (mShowGoodsFilter) {
            mStartShowGoodsFilter = false;
            int popWindowHeight = mFilterPopupWindow.show(mGoodsFilterView);
            mGoodsFilterView.popWindowExpanded();
            MaskLayerUtils.showGoodsMaskInLibrary(mMaskLayer, mGoodsFilterView);
            MaskLayerUtils.showShapeMaskLayer(mMaskLayer, mGoodsFilterView, popWindowHeight);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is allowed only when AppBarHelper reports the offset allows it, so the
        // feed can scroll without triggering refresh. The null checks cover calls when the view is
        // not bound.
        if (AppBarHelper.enableRefresh(appBarLayout, verticalOffset)) {
            // 到达最top才解除下拉刷新与上滑手势控制。
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setEnabled(true);
            }
        } else {
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setEnabled(false);
            }
        }

        // On collapse, a pending filter click opens the popup exactly once, and the return-to-top
        // button appears. Expanding clears mShowGoodsFilter, so the next filter click waits for a
        // collapse again.
        if (AppBarHelper.isCollapsed(appBarLayout, verticalOffset)) {
            if (mStartShowGoodsFilter) {
                int popWindowHeight = mFilterPopupWindow.show(mGoodsFilterView);
                mGoodsFilterView.popWindowExpanded();
                MaskLayerUtils.showShapeMaskLayer(mMaskLayer, mGoodsFilterView, popWindowHeight);
                mStartShowGoodsFilter = false;
            }
            mShowGoodsFilter = true;
            if (mScrollToTop != null) {
                mScrollToTop.setVisibility(View.VISIBLE);
            }
        } else {
            mShowGoodsFilter = false;
            if (mScrollToTop != null) {
                mScrollToTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @OnClick(R.id.fab_return_top)
    public void returnToTop() {
        // The bar is expanded and the list jumped to the top so both header and feed return to
        // their start.
        mAppBarLayout.setExpanded(true, true);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onDismiss() {
        // Runs for every popup dismissal, including those from onPause and onFilterSearch, so the
        // mask and the filter bar state never stay open alone.
        mMaskLayer.setVisibility(View.GONE);
        mGoodsFilterView.popWindowCollapse();
    }

    @Override
    public void resetSearch() {
        // After this, onFilterSearch adopts the next configuration as is, and onItemClick sends no
        // click event until one is set.
        mPageIndex = 0;
        mFilterConfiguration = null;
    }

    public GoodsFilterConfiguration getFilterConfiguration() {
        return mFilterConfiguration;
    }

    public String getGoodsCategory() {
        return GoodsUtils.getGoodsFilterCategory(mFilterConfiguration);
    }

    @Override
    public void onFilterSearch(GoodsFilterConfiguration filterConfiguration) {
        mOnlyGoods = true;
        mPageIndex = 0;
        // New criteria are merged into the existing configuration rather than replacing it; the
        // first search adopts the given object.
        if (mFilterConfiguration != null) {
            mFilterConfiguration.appendFilter(filterConfiguration);
        } else {
            mFilterConfiguration = filterConfiguration;
        }
        // A feed-only request from page 0. The popup is dismissed after the request, which
        // triggers onDismiss.
        mLibraryPresenter.getGoodsFilterSearch(mFilterConfiguration, mPageIndex, mOnlyGoods);
        mFilterPopupWindow.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestLogin(ScrollUpEvent event) {
        smoothTop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the popup on pause runs onDismiss, hiding the mask before the fragment leaves
        // the screen.
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears any guide; a guide scheduled by showLibraryGuideView is shown only if this tab is
        // still current.
        GuideManager.getInstance().clear();
    }

    /**
     * Moves the app bar directly through its behavior, with no animation, to a fixed offset of
     * -500, where a negative value moves it up. Refresh is then disabled. With no behavior set, it
     * does nothing, and the cast requires an AppBarLayoutBehavior.
     */
    private void smoothTop() {
        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = param.getBehavior();
        if (behavior == null) {
            return;
        }

        ((AppBarLayoutBehavior) behavior).setTopAndBottomOffset(-500);
        mSwipeRefresh.setEnabled(false);
    }

    private void setStatusBarPlaceHolder() {
        // Sizes the placeholder to the status bar height so content starts below it. The cast
        // requires a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStatusBarPlaceHolder.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = UiUtil.getStatusBarHeight(mContext);
        mStatusBarPlaceHolder.setLayoutParams(layoutParams);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only after a successful load. The feed is copied from the adapter, so every loaded
        // page is kept, into an ArrayList as the bundle method requires. restoredData reattaches
        // it to the response.
        if (mLibraryResponse != null) {
            outState.putParcelable("library_home_response", mLibraryResponse);
            outState.putParcelableArrayList("goods_list", new ArrayList(mLibraryAdapter.getData()));
        }
        // The page index is always saved, so load-more continues from it after a restore.
        outState.putInt("page_index", mPageIndex);
    }

}
