/*
 * Fragment listing one user's posts. newInstance stores the user id in the arguments; initView
 * reads it back, gives it to the presenter and builds the recycler view with a TrendAdapter driven
 * by that presenter. onPageCreate then reports a statistics event and triggers the first refresh.
 * Pause and resume are forwarded to the presenter, and the auto-play hooks look up the adapter's
 * items by position.
 */
package com.dallevex.red.ui.user.activity;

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

public class UserTrendFragment extends PageViewFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    TrendAdapter adapter;

    long userId;

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    public static UserTrendFragment newInstance(long userId) {
        UserTrendFragment fragment = new UserTrendFragment();

        Bundle bundle = new Bundle();
        // Key must match the one read back in initView.
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_fragment_trend_post;
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        StatisticsReporter.getInstance().report("event_main_tab_recommend_click");
        // Relies on initView having built the adapter before this runs; otherwise adapter is null
        // here.
        adapter.refresh();
    }

    public UserTrendPresenter newPresenter() {
        // Casts the host activity, so the fragment must be attached to an OXBaseActivity when the
        // presenter is created.
        return new UserTrendPresenter((OXBaseActivity)getActivity());
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // Expects the arguments set by newInstance; the id is passed to the presenter before the
        // list is built.
        userId = bundle.getLong("userId");
        ((UserTrendPresenter) getPresenter()).setUserId(userId);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(13.0F)));
        // Uses the presenter as the post-list callback, with page size 15 and layouts for states
        // 0, 1 and 2 (loading, empty, network). The cast relies on build returning a TrendAdapter.
        adapter = (TrendAdapter) TrendAdapter.with(getActivity(), (PostListCallback) getPresenter(), 5, this)
                  .recyclerView(mRecyclerView)
                  .pageSize(15)
                  .stateLayout(0, R.layout.red_ui_loading)
                  .stateLayout(1, R.layout.red_ui_empty)
                  .stateLayout(2, R.layout.red_ui_network)
                  .listener(this)
                  .build();
        // The presenter attaches to the list only after the adapter is set on it.
        mRecyclerView.setAdapter(adapter);
        ((UserTrendPresenter) getPresenter()).attachRecyclerView(mRecyclerView, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        ((UserTrendPresenter) getPresenter()).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((UserTrendPresenter) getPresenter()).resume();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public boolean canAutoPlay(int position) {
        boolean canAutoPlay = false;
        // Bounds check against the item count; for example, with 10 items, position 10 yields
        // false. Only music or video items may auto-play.
        if (position < adapter.getItems().size()) {
            ApiTie tie = (ApiTie) adapter.getItems().get(position);
            canAutoPlay = tie.isMusicItem() || tie.isVideoItem();
        }
        return canAutoPlay;
    }

    @Override
    public long getTieId(int position) {
        // -1 is returned for a position at or past the end of the list.
        long id = -1;
        if (position < adapter.getItems().size()) {
            id = adapter.getItemId(position);
        }
        return id;
    }

    @Override
    public String getCref() {
        // Fixed Chinese label identifying this list as the source for statistics.
        return "个人主页-帖子列表";
    }

    @Override
    public String getPageType() {
        return "personal";
    }
}
