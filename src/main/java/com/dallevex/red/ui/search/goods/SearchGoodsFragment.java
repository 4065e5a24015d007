/*
 * Shows goods search results in one search tab. The fragment gets search responses as main-thread
 * EventBus events and ignores any that are not for the goods tab. It clears the matching sticky
 * event and passes the list to the base fragment's success path, or calls its failure path.
 * Tapping a row opens the library detail screen for that goods id.
 */
package com.dallevex.red.ui.search.goods;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.event.ResponseSearchEvent;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.ui.adapter.SearchGoodsAdapter;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.search.BaseSearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGoodsFragment extends BaseSearchFragment {

    public static SearchGoodsFragment newInstance(int type) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle args = new Bundle();
        // The tab type goes into the arguments bundle so it survives fragment recreation.
        args.putInt("message_tab", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchGoodsAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every row in the adapter is a RedGoods.
        RedGoods goods = (RedGoods) getAdapterData(position);
        LibraryDetailActivity.start(getActivity(), goods.getId());
    }

    /**
     * 同步搜索商品列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseSearchEvent(ResponseSearchEvent<RedGoods> event) {
        // Each search tab can receive the same event, so only goods responses are handled here.
        if (event.getSearchType() != Constants.SearchTabType.GOODS) {
            return;
        }

        // Removing the sticky copy stops a subscriber that registers later from receiving this
        // same response again.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isSuccess()) {
            // The flag is true only on the first page: mPageIndex 0 passes true, and 2 passes
            // false.
            updateSuccess(event.getDataList(), mPageIndex == 0);
        } else {
            updateFailure(null);
        }
    }
}
