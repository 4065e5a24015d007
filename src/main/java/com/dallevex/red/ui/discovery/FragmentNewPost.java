/*
 * Shows a topic's newest posts in a vertical list, using the same TrendAdapter setup as the hot
 * list but backed by a NewPostPresenter. newInstance puts the topic id into the arguments.
 * initView passes that id to the presenter and builds the adapter, and initData reports a
 * statistics event and auto-refreshes, which depends on that adapter already existing. The
 * presenter follows the fragment's pause and resume and is attached to the RecyclerView.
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

public class FragmentNewPost extends PageViewFragment {

    /**
     * Set by FragmentNewPost_ViewBinding through an optional lookup; if the layout lacks the id,
     * the field stays null and setupRecyclerView would throw.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    TrendAdapter adapter;
    String topicId;

    @Override
    public Presenter createPresenter() {
        return createNewPostPresenter();
    }

    /**
     * "topicId" is the key initView reads back; a null id passes straight through to the
     * presenter.
     */
    public static FragmentNewPost newInstance(String topicId) {
        FragmentNewPost fragment = new FragmentNewPost();
        Bundle args = new Bundle();
        args.putString("topicId", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_fragment_new_post;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is the same event name FragmentHotPost sends.
        StatisticsReporter.getInstance().report("event_main_tab_recommend_click");
        // Triggers the first load on the adapter that setupRecyclerView created.
        adapter.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((NewPostPresenter) getPresenter()).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NewPostPresenter) getPresenter()).resume();
    }

    public NewPostPresenter createNewPostPresenter() {
        return new NewPostPresenter((OXBaseActivity) getActivity());
    }

    @Override
    public void initView(View mainView) {
        // The arguments exist only when newInstance created the fragment.
        topicId = getArguments().getString("topicId");
        ((NewPostPresenter) getPresenter()).setTopicId(topicId);
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 13 dp spacing between posts, converted to pixels.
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
        // The presenter is attached only once the adapter is on the RecyclerView.
        mRecyclerView.setAdapter(adapter);
        ((NewPostPresenter) getPresenter()).attachRecyclerView(mRecyclerView, getActivity());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public boolean canAutoPlay(int position) {
        boolean canAutoPlay;
        // Any position at or past the item count returns false, for example position 5 with 5
        // loaded items.
        if (position < adapter.getItems().size()) {
            ApiTie tie = (ApiTie) adapter.getItems().get(position);
            // Auto-play applies to music and video posts only, and each item is cast to ApiTie.
            canAutoPlay = tie.isMusicItem() || tie.isVideoItem();
        }
        else{
            canAutoPlay = false;
        }
        return canAutoPlay;
    }

    @Override
    public long getTieId(int position) {
        // Returns -1 for positions past the loaded items and otherwise the adapter's id for that
        // row.
        return position < adapter.getItems().size() ? adapter.getItemId(position) : -1;
    }

    @Override
    public String getCref() {
        // This label and "topic_new" are what set this fragment apart from FragmentHotPost.
        return "话题详情-帖子列表最新";
    }

    @Override
    public String getPageType() {
        return "topic_new";
    }
}
