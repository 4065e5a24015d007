/*
 * Shows store search results as a list of users through a SearchUserAdapter built on
 * BaseSearchFragment. The int given to newInstance goes through the fragment arguments and is
 * handed to the adapter when the base class asks for one. Search responses arrive as EventBus
 * events on the main thread and go to the base class's success or failure handling. Tapping a row
 * opens that user's profile.
 */
package com.dallevex.red.ui.search.store;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.data.model.UserAndCounter;
import com.dallevex.red.event.ResponseSearchEvent;
import com.dallevex.red.ui.adapter.SearchUserAdapter;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.ui.search.BaseSearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SearchStoreFragment extends BaseSearchFragment {

    public static SearchStoreFragment newInstance(int topicId) {
        SearchStoreFragment fragment = new SearchStoreFragment();
        Bundle args = new Bundle();
        // Keeping the int in the arguments lets getAdapter read it later and keeps it across
        // fragment re-creation.
        args.putInt("message_tab", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Needs a fragment made by newInstance: with no arguments set, getArguments returns null
        // and this throws.
        int fromPage = getArguments().getInt("message_tab");
        return new SearchUserAdapter(fromPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserAndCounter userAndCounter = (UserAndCounter) getAdapterData(position);
        ProfileActivity.start(getActivity(), userAndCounter.getUserBase().getUdbId());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseSearchEvent(ResponseSearchEvent<UserAndCounter> response) {
        // EventBus picks subscribers by the erased event class, so every ResponseSearchEvent
        // reaches this method, and only STORE results are handled here.
        if (response.getSearchType() == Constants.SearchTabType.STORE) {
            // Removing the sticky copy stops this response being delivered again to a subscriber
            // that registers later.
            EventBus.getDefault().removeStickyEvent(response);
            if (response.isSuccess()) {
                updateSuccess(response.getDataList(), mPageIndex == 0);
            } else {
                updateFailure(null);
            }
        }
    }
}
