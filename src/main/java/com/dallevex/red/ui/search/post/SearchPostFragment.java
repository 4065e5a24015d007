/*
 * Shows post search results in one search tab, laid out in a staggered grid. Search responses
 * arrive as main-thread EventBus events, and the fragment drops any that are not for the post tab.
 * It clears the matching sticky event and passes the list to the base fragment's success or
 * failure path. Tapping a card opens PostActivity with both the post id and the post object.
 */
package com.dallevex.red.ui.search.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.event.ResponseSearchEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.adapter.StaggeredAdapter;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.search.BaseSearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPostFragment extends BaseSearchFragment {

    public static SearchPostFragment newInstance(int type) {
        SearchPostFragment fragment = new SearchPostFragment();
        Bundle args = new Bundle();
        args.putInt("message_tab", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The staggered layout is set after the base class finishes its first-visible setup.
        setStaggeredLayoutManager();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter receives this fragment as its constructor argument.
        return new StaggeredAdapter(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), PostActivity.class);
        // The row is read straight from the adapter's data and cast, so every item must be a
        // RedPost.
        RedPost post = (RedPost) adapter.getData().get(position);
        intent.putExtra("post_id", post.getPost().getId());
        // The whole post is passed as well as the id, which requires RedPost to be Parcelable or
        // Serializable for putExtra.
        intent.putExtra("post", post);
        startActivity(intent);
    }

    /**
     * 同步搜索动态列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseSearchEvent(ResponseSearchEvent event) {
        if (event.getSearchType() != Constants.SearchTabType.POST) {
            return;
        }

        EventBus.getDefault().removeStickyEvent(event);
        if (event.isSuccess()) {
            // The flag is true only on the first page, for example 0 gives true and 1 gives false.
            updateSuccess(event.getDataList(), mPageIndex == 0);
        } else {
            updateFailure(null);
        }
    }
}
