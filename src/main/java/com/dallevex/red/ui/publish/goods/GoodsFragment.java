/*
 * Lets the user pick at most four goods from a paged, searchable list and hands the picks back to
 * the calling activity. onViewCreated sets up both lists, seeds mSelectedGoods from the
 * "selected_goods" intent extra and asks the presenter for page 0. The presenter answers through
 * getGoodsSuccess or getGoodsFailure. Search, clear and swipe refresh restart at page 0, while
 * load more moves mPageIndex forward. Taps on the goods list or the horizontal strip update the
 * item's flag, the strip adapter, mSelectedGoods and the count button together, and confirmClick
 * returns mSelectedGoods as the result.
 */
package com.dallevex.red.ui.publish.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.listener.AspectTouchListener;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.GoodsAdapter;
import com.dallevex.red.ui.adapter.SelectedGoodsAdapter;
import com.dallevex.red.ui.publish.SwitchAnimHelper;
import com.dallevex.red.ui.widget.SearchView;
import com.dallevex.red.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品Fragment
 */
public class GoodsFragment extends BaseFragment implements GoodsContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
        SearchView.OnSearchListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page last requested, where 0 is the first page. Load more increments it, a failed load more
     * decrements it, and a search or refresh resets it to 0.
     */
    public int mPageIndex = 0;

    /**
     * Chosen goods, seeded from the intent and returned on confirm. The contains and remove calls
     * on it depend on RedGoods equality.
     */
    public ArrayList<RedGoods> mSelectedGoods = new ArrayList<>();

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    @BindView(R.id.search_bar)
    public SearchView mSearchView;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_hanfu_goods)
    public RecyclerView mGoodsRecyclerView;

    @BindView(R.id.rv_selected_goods)
    public RecyclerView mSelectedGoodsRecyclerView;

    @BindView(R.id.btn_confirm_selected)
    public AppCompatTextView mConfirmSelectedBtn;

    /**
     * Assigned through setPresenter and used directly in onViewCreated, so it must be set before
     * the view is created.
     */
    public GoodsContract.Presenter mGoodsPresenter;

    public GoodsAdapter mGoodsAdapter;

    public SelectedGoodsAdapter mSelectedGoodsAdapter;

    /**
     * Keyword of the current search, where null means an unfiltered list. Load more and refresh
     * reuse it so later pages match the first.
     */
    public String mSearchKeyWord;

    /**
     * The fragment listens for child clicks on both adapters, and onItemChildClick tells them
     * apart by the clicked view's id.
     */
    private void initView() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_red);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mGoodsRecyclerView.setLayoutManager(linearLayoutManager);
        mGoodsAdapter = new GoodsAdapter();
        mGoodsRecyclerView.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(this);
        mGoodsAdapter.setOnItemChildClickListener(this);
        mGoodsAdapter.setOnLoadMoreListener(this, mGoodsRecyclerView);
        mGoodsAdapter.openLoadAnimation();

        LinearLayoutManager selectedLayoutManager = new LinearLayoutManager(getActivity());
        selectedLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mSelectedGoodsRecyclerView.setLayoutManager(selectedLayoutManager);
        mSelectedGoodsAdapter = new SelectedGoodsAdapter();
        mSelectedGoodsRecyclerView.setAdapter(mSelectedGoodsAdapter);
        mSelectedGoodsAdapter.openLoadAnimation();
        mSelectedGoodsAdapter.setOnItemChildClickListener(this);

        mSearchView.setOnSearchListener(this);
        mSearchView.setOnTouchListener(new AspectTouchListener());
    }

    /**
     * When the intent carries no list or an empty one, the button still gets its "0" text. The
     * early return for a missing activity or intent leaves the button text unset.
     */
    private void initSelectedGoods() {
        if (getActivity() == null || getActivity().getIntent() == null) {
            return;
        }
        List<RedGoods> selectedGoodsList = getActivity().getIntent().getParcelableArrayListExtra("selected_goods");
        if (selectedGoodsList == null || selectedGoodsList.isEmpty()) {
            updateSelectedBtnCounts(0);
            return;
        }
        mSelectedGoods.addAll(selectedGoodsList);
        updateSelectedBtnCounts(mSelectedGoods.size());
    }

    /**
     * Runs on every loaded page. It flags loaded goods that are already chosen, so their check
     * state renders on first bind. It then puts any chosen goods missing from the strip into it.
     * On the first page the strip is empty, so each preselected good passes through
     * updateSelectedRecyclerView. On later pages the contains check skips them.
     */
    private void markSelectedGoods(List<RedGoods> goodsList) {
        if (mSelectedGoods == null || mSelectedGoods.isEmpty()) {
            return;
        }
        for (RedGoods goods : goodsList) {
            if (mSelectedGoods.contains(goods)) {
                goods.setSelected(true);
            }
        }
        for (RedGoods goods : mSelectedGoods) {
            // Read again on each pass because the previous updateSelectedRecyclerView call may
            // have added to the adapter.
            List<RedGoods> currentSelectedList = mSelectedGoodsAdapter.getData();
            if (!currentSelectedList.isEmpty()) {
                if (!currentSelectedList.contains(goods)) {
                    updateSelectedRecyclerView(goods, true);
                }
            } else {
                updateSelectedRecyclerView(goods, true);
            }
        }
    }


    @OnClick(R.id.btn_confirm_selected)
    public void confirmClick() {
        // The selected list is copied into an ArrayList because putParcelableArrayListExtra needs one. It
        // is returned under the same "selected_goods" key that initSelectedGoods reads.
        ArrayList<RedGoods> goodsList = new ArrayList<>(mSelectedGoods);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selected_goods", goodsList);
        if (getActivity() != null) {
            // The caller receives result code 1002 together with the selected list.
            getActivity().setResult(Constants.Code.GOODS_RESULT_CODE, intent);
            getActivity().finish();
        }
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_publish_goods;
    }

    @Override
    public BasePresenter getPresenter() {
        return mGoodsPresenter;
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        mGoodsPresenter = presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initSelectedGoods();
        mProgressBar.setVisibility(View.VISIBLE);
        // The first load has no keyword and asks for page 0.
        mGoodsPresenter.getGoods(null, mPageIndex);
    }

    @Override
    public void getGoodsFailure(String message) {
        // A failed load more steps mPageIndex back so the same page is requested again.
        if (mPageIndex > 0) {
            mPageIndex--;
            mGoodsAdapter.loadMoreFail();
        }
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(R.string.publish_get_goods_failure);
    }

    @Override
    public void getGoodsSuccess(List<RedGoods> goodsList) {
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        // Marking happens before the page reaches the adapter, so rows bind with the right flag.
        markSelectedGoods(goodsList);
        RedAdapterHelper.getInstance().applyEmptyTo(3).updateSuccess(mGoodsAdapter, goodsList, mPageIndex);
    }

    /**
     * 加载更多，根据当前页数加载数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: page 0 is the first load, so the first load more asks for page 1.
        mGoodsPresenter.getGoods(mSearchKeyWord, ++mPageIndex);
        RedLog.d("onLoadMoreRequested, pageIndex:" + mPageIndex);
    }

    /**
     * Shared by search, clear and swipe refresh. Only the swipe spinner indicates progress here,
     * and mProgressBar stays hidden.
     */
    private void refreshSearch() {
        mPageIndex = 0;
        mGoodsPresenter.getGoods(mSearchKeyWord, mPageIndex);
    }

    @Override
    public void onClickSearch(String searchKey) {
        mSearchKeyWord = searchKey;
        refreshSearch();
    }

    @Override
    public void onClearSearch() {
        mSearchKeyWord = null;
        refreshSearch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSearchView != null) {
            mSearchView.removeSearchListener();
        }
        SwitchAnimHelper.clear();
    }

    /**
     * Finds the row with the same id and flips its flag. This is used when a good is deleted from
     * the strip, so its check in the main list clears. A good not among the loaded rows is left
     * alone.
     */
    private void refreshGoodsListStatus(RedGoods selectedGoods) {
        List<RedGoods> goodsList = mGoodsAdapter.getData();
        if (selectedGoods == null || goodsList.isEmpty()) {
            return;
        }
        for (int i = 0; i < goodsList.size(); i++) {
            RedGoods redGoods = goodsList.get(i);
            if (selectedGoods.getId() == redGoods.getId()) {
                redGoods.setSelected(!redGoods.isSelected());
                mGoodsAdapter.refreshNotifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The count is computed as strip size minus one because the strip removal happens last.
        // The main list flag, mSelectedGoods and the strip are then updated in that order.
        if (view.getId() == R.id.iv_delete_goods) {
            RedGoods redGoods = mSelectedGoodsAdapter.getData().get(position);
            updateSelectedBtnCounts(mSelectedGoodsAdapter.getData().size() - 1);
            refreshGoodsListStatus(redGoods);
            updateSelectedList(redGoods,false);
            updateSelectedRecyclerView(redGoods, false);
        } else if (view.getId() == R.id.cb_shape_selected) {
            // The checkbox inside a goods row acts like a tap on the row, at the same position.
            onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RedGoods redGoods = mGoodsAdapter.getData().get(position);
        //选中的商品不能超过4个
        if (!redGoods.isSelected() && mSelectedGoodsAdapter.getData().size() == 4) {
            ToastUtils.showToast(R.string.publish_max_4_goods);
            return;
        }
        // The flag flips first so that the new state drives the strip, the list and the count.
        redGoods.setSelected(!redGoods.isSelected());
        boolean isSelected = redGoods.isSelected();
        adapter.notifyItemChanged(position);
        updateSelectedRecyclerView(redGoods, isSelected);
        updateSelectedList(redGoods, isSelected);
        updateSelectedBtnCounts(mSelectedGoods.size());
    }

    /**
     * 已选择商品列表做相应更新
     */
    private void updateSelectedList(RedGoods selectedGoods, boolean selected) {
        if (selected) {
            mSelectedGoods.add(selectedGoods);
        } else {
            mSelectedGoods.remove(selectedGoods);
        }
    }

    /**
     * 更新已选中商品列表View
     */
    private void updateSelectedRecyclerView(RedGoods currentGoods, boolean selected) {
        // The helper animates the strip open for the first pick and closed when the last one is
        // removed. Otherwise goods are appended directly or removed through the helper. For
        // example, an empty strip plus a select gives EXPAND. One item plus a deselect gives
        // COLLAPSE. Two items plus a select calls addData.
        if (selected && mSelectedGoodsAdapter.getData().size() <= 0) {
            SwitchAnimHelper.switchSelectedGoodsView(mSelectedGoodsRecyclerView, mSelectedGoodsAdapter, currentGoods, Constants.AnimStatus.EXPAND);
        } else if (!selected && mSelectedGoodsAdapter.getData().size() == 1) {
            SwitchAnimHelper.switchSelectedGoodsView(mSelectedGoodsRecyclerView, mSelectedGoodsAdapter, currentGoods, Constants.AnimStatus.COLLAPSE);
        } else {
            if (selected) {
                mSelectedGoodsAdapter.addData(currentGoods);
            } else {
                SwitchAnimHelper.removeGoods(mSelectedGoodsAdapter, currentGoods);
            }
        }
    }

    private void updateSelectedBtnCounts(int currentCount) {
        // Shows the count against the same limit of 4 that onItemClick enforces.
        String text = getString(R.string.publish_confirm_selected, currentCount, 4);
        mConfirmSelectedBtn.setText(text);
    }

    @Override
    public void onRefresh() {
        refreshSearch();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
