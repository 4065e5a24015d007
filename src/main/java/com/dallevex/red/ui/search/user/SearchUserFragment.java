/*
 * Shows the user results of a search as a list, opens the tapped user's profile and records a
 * click statistic. The tab id given to newInstance is stored in the fragment arguments under
 * "message_tab" and read back when the adapter is built. Results arrive as EventBus events on the
 * main thread. Only events of the USER search type are handled: each is removed from the sticky
 * store and then passed to the base class's success or failure handling.
 */
package com.dallevex.red.ui.search.user;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.UserAndCounter;
import com.dallevex.red.event.ResponseSearchEvent;
import com.dallevex.red.ui.adapter.SearchUserAdapter;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.ui.search.BaseSearchFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索用户的页面
 */
public class SearchUserFragment extends BaseSearchFragment {

    public static SearchUserFragment newInstance(int tabId) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle messageTabIdBundle = new Bundle();
        messageTabIdBundle.putInt("message_tab", tabId);
        fragment.setArguments(messageTabIdBundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // This relies on newInstance having set the arguments, so create the fragment through
        // newInstance rather than the plain constructor.
        int message_tab = getArguments().getInt("message_tab");
        return new SearchUserAdapter(message_tab);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds UserAndCounter items, which matches the event type
        // this fragment accepts.
        UserAndCounter userAndCounter = (UserAndCounter) getAdapterData(position);

        ProfileActivity.start(getActivity(), userAndCounter.getUserBase().getUdbId());

        Map<String, String> params = new HashMap<>();
        params.put("position", "\u641c\u7d22\u7528\u6237\u7ed3\u679c\u9875/\u7528\u6237\u6761\u76ee");

        //统计
        StatisticsManager.getInstance().onEvent("usr/click/usritem", params);
    }

    //
    // ========================================= EventBus事件 ========================================
    //

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseSearchEvent(ResponseSearchEvent<UserAndCounter> event) {
        //筛选用户搜索
        if (event.getSearchType() == Constants.SearchTabType.USER) {
            // Removing the sticky event stops EventBus from delivering the same result again to
            // subscribers that register later.
            EventBus.getDefault().removeStickyEvent(event);

            if (event.isSuccess()) {
                // The flag is true only when mPageIndex is 0, which is the first page of results.
                updateSuccess(event.getDataList(), mPageIndex == 0);
            } else {
                updateFailure(null);
            }
        }
    }
}
