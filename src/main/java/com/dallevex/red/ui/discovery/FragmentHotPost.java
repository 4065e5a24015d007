/*
 * Shows a topic's hot posts in a vertical list, with paging, refresh and empty or error states
 * handled by a TrendAdapter that draws its data from a HotPostPresenter. newInstance stores the
 * topic id in the arguments. initView reads the id back, hands it to the presenter and builds the
 * list. initData then reports a statistics event and starts an automatic refresh, which needs the
 * adapter that initView built. The presenter is also attached to the RecyclerView and is paused
 * and resumed along with the fragment.
 */
package com.dallevex.red.ui.discovery;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.statistics.StatisticsReporter;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.checkin.PageViewFragment;
import com.dallevex.red.ui.post.PostListCallback;
import com.dallevex.red.ui.post.TrendAdapter;
import com.dallevex.red.ui.status.SpaceItemDecoration;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.jy.base.util.ScreenUtil;

public class FragmentHotPost extends PageViewFragment {

    /**
     * Filled by FragmentHotPost_ViewBinding with an optional lookup, so a layout without
     * R.id.recycler_view leaves this null and setupRecyclerView would throw a
     * NullPointerException.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    TrendAdapter adapter;
    String topicId;

    @Override
    public Presenter createPresenter() {
        return createHotPostPresenter();
    }

    /**
     * The topic id is stored under the "topicId" key, which initView reads back; a null id is
     * stored and handed to the presenter as is.
     */
    public static FragmentHotPost newInstance(String topicId) {
        FragmentHotPost fragment = new FragmentHotPost();
        Bundle args = new Bundle();
        args.putString("topicId", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_fragment_hot_post;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The event name is the same one FragmentNewPost reports, so this event alone does not
        // tell the two lists apart.
        StatisticsReporter.getInstance().report("event_main_tab_recommend_click");
        // Starts the first page load through the adapter built in setupRecyclerView; before
        // initView has run, adapter is still null.
        adapter.autoRefresh();
    }

    public HotPostPresenter createHotPostPresenter(){
        return new HotPostPresenter((OXBaseActivity) getActivity());
    }

    @Override
    public void initView(View mainView) {
        // getArguments() is only filled when the fragment came from newInstance.
        topicId = getArguments().getString("topicId");
        ((HotPostPresenter) getPresenter()).setTopicId(topicId);
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts a 13 dp gap between posts, converted to pixels for the screen's density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(13.0F)));
        // state layouts: 0 loading, 1 empty, 2 network error
        adapter = (TrendAdapter) TrendAdapter.create(getActivity(), (PostListCallback) getPresenter(), 4, this)
                .bindRecyclerView(mRecyclerView)
                .setPageSize(20)
                .setStateLayout(0, R.layout.red_ui_loading)
                .setStateLayout(1, R.layout.red_ui_empty)
                .setStateLayout(2, R.layout.red_ui_network)
                .setCallback(this)
                .build();
        // The presenter gets the RecyclerView only after the adapter has been set on it.
        mRecyclerView.setAdapter(adapter);
        ((HotPostPresenter) getPresenter()).attachRecyclerView(mRecyclerView, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        ((HotPostPresenter) getPresenter()).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HotPostPresenter) getPresenter()).resume();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public boolean canAutoPlay(int position) {
        boolean canAutoPlay;
        // A position at or past the item count, for example 20 when 20 items are loaded, gives
        // false instead of an index error.
        if (position < adapter.getItems().size()) {
            ApiTie tie = (ApiTie) adapter.getItems().get(position);
            // Only music and video posts can auto-play; the cast expects every item to be an
            // ApiTie.
            canAutoPlay = tie.isMusicItem() || tie.isVideoItem();
        }
        else{
            canAutoPlay = false;
        }
        return canAutoPlay;
    }

    @Override
    public long getTieId(int position) {
        // Uses the same bound check as canAutoPlay, and -1 marks a position beyond the loaded
        // items.
        return position < adapter.getItems().size() ? adapter.getItemId(position) : -1;
    }

    @Override
    public String getCref() {
        // getCref and getPageType are the only values here that differ from FragmentNewPost, which
        // returns its own label and "topic_new".
        return "话题详情-帖子列表热门";
    }

    @Override
    public String getPageType() {
        return "topic_hot";
    }
}
