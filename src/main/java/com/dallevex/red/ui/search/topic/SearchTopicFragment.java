/*
 * Shows topic search results through a TopicAdapter built on BaseSearchFragment, and changes the
 * list margins once the view exists. Search responses arrive as EventBus events on the main
 * thread. Only TOPIC ones are passed to the base class's success or failure handling. Tapping a
 * row opens that topic by its id.
 */
package com.dallevex.red.ui.search.topic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.event.ResponseSearchEvent;
import com.dallevex.red.model.RedTopic;
import com.dallevex.red.ui.adapter.TopicAdapter;
import com.dallevex.red.ui.search.BaseSearchFragment;
import com.dallevex.red.ui.topic.TopicActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SearchTopicFragment extends BaseSearchFragment {

    public static SearchTopicFragment newInstance(int topicId) {
        SearchTopicFragment fragment = new SearchTopicFragment();
        Bundle args = new Bundle();
        // Stored under the same key the store fragment uses, though getAdapter here builds its
        // adapter without reading it.
        args.putInt("message_tab", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new TopicAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the topic list changes its margins; the store fragment keeps the base layout.
        setRecyclerViewMargin();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are read as Topic, so this cast holds only while the adapter's data holds Topic
        // items.
        Topic topic = (Topic) getAdapterData(position);
        TopicActivity.start(getActivity(), topic.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseSearchEvent(ResponseSearchEvent<RedTopic> response) {
        // Every ResponseSearchEvent arrives here whatever its type argument, so the search type
        // check picks out topic results.
        if (response.getSearchType() == Constants.SearchTabType.TOPIC) {
            // Dropping the sticky event keeps this response from being replayed to a later
            // subscriber.
            EventBus.getDefault().removeStickyEvent(response);
            if (response.isSuccess()) {
                // The second argument is true only while mPageIndex is 0, for example on the first
                // load.
                updateSuccess(response.getDataList(), mPageIndex == 0);
            } else {
                updateFailure(null);
            }
        }
    }
}
