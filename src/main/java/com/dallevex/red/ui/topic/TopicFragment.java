/*
 * Shows one topic as a header with name, description and post count above a two-column staggered
 * grid of its posts. onViewCreated, onRefresh and onLoadMoreRequested ask the presenter for a page
 * by topic id and mPageIndex; the presenter answers through updateTopicSuccess or
 * updateTopicFailure, which stop the spinners and feed the adapter. mPageIndex is shared by those
 * calls, and mTopic, kept from the first result, lets the publish button open the picker.
 */
package com.dallevex.red.ui.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.TopicModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseTopicFragment;
import com.dallevex.red.ui.adapter.StaggeredAdapter;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.widget.FolderTextView;
import com.dallevex.red.ui.widget.decoration.StaggeredDecoration;

import java.util.HashMap;
import java.util.Map;

public class TopicFragment extends BaseTopicFragment implements TopicContract.View,
                                                              View.OnClickListener {

    public TopicContract.Presenter mTopicPresenter;

    public RelativeLayout mTopicInfoView;

    /**
     * Read from the launching intent; 0 when the intent carries no topic_id.
     */
    public long mTopicId;
    /**
     * Zero-based page counter; 0 means the first page, for which the header is filled.
     */
    public int mPageIndex;

    /**
     * Set from the first successful result only and never replaced, even after a refresh.
     */
    public Topic mTopic;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new StaggeredAdapter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return mTopicPresenter;
    }

    private void initHeaderData(Topic topic) {
        // The header exists only after getHeaderView has inflated it; before that the data is not
        // shown.
        if (mTopicInfoView != null) {
            AppCompatTextView tvName = mTopicInfoView.findViewById(R.id.tv_topic_name);
            FolderTextView tvDesc = mTopicInfoView.findViewById(R.id.tv_topic_desc);
            AppCompatTextView tvPostCount = mTopicInfoView.findViewById(R.id.tv_post_count);

            tvName.setText(topic.getName());
            tvDesc.setText(topic.getDescription());
            tvPostCount.setText(getString(R.string.topic_post_count2, topic.getPostCount()));
        }
    }

    @Override
    public View getHeaderView() {
        mTopicInfoView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout
                .recyclerview_header_topic, null);
        return mTopicInfoView;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return StaggeredDecoration.getDefault();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(Constants.Value.SPAN_COUNT_2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public <T> void updateTopicSuccess(T data) {
        // The progress and refresh spinners stop for any data, but only a TopicModel updates the
        // list.
        hideProgressBar();

        mSwipeRefresh.setRefreshing(false);
        if (data instanceof TopicModel) {
            TopicModel topicModel = (TopicModel) data;
            if (mTopic == null) {
                mTopic = topicModel.getTopic();
            }

            RedLog.d("topic data:" + data.toString());
            if (mPageIndex == 0) {
                initHeaderData(topicModel.getTopic());
            }
            RedAdapterHelper.getInstance().applyEmptyTo(5)
                    .allowLessPageSize(true)
                    .updateSuccess(mAdapter, topicModel.getRedPost(),
                            mPageIndex);
        }
    }

    /**
     * mPageIndex steps back from a failed later page, so the next load asks for that page again.
     */
    @Override
    public void updateTopicFailure(String desc) {
        hideProgressBar();
        // A failed first page leaves the index at 0 and does not mark load-more as failed; only
        // the refresh spinner stops.
        if (mPageIndex > 0) {
            mPageIndex--;
            mAdapter.loadMoreFail();
        }
        mSwipeRefresh.setRefreshing(false);
        RedLog.e("topic data error:" + desc);
    }

    @Override
    public void setPresenter(TopicContract.Presenter presenter) {
        mTopicPresenter = presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null && getActivity().getIntent() != null) {
            mTopicId = getActivity().getIntent().getLongExtra("topic_id", 0);
        }
        // mTopicPresenter must already be set through setPresenter, otherwise this call throws a
        // NullPointerException; the first request uses page 0 with refresh true.
        mTopicPresenter.getTopic(true, mTopicId, mPageIndex);
        setCustomTitle(R.string.topic_detail);
        setCustomTitleAlpha(0);
        initPublishButton(this);
        mAdapter.setOnItemClickListener(this);
        StatisticsManager.getInstance().onItemShownEvent(mRecyclerView);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 0, so the next success also rebuilds the header.
        mPageIndex = 0;
        mTopicPresenter.getTopic(true, mTopicId, mPageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // The index moves ahead before the request; with pages 0 and 1 loaded this asks for page
        // 2, and updateTopicFailure moves it back to 1.
        mPageIndex++;
        mTopicPresenter.getTopic(false, mTopicId, mPageIndex);
    }

    @Override
    public void onClick(View v) {
        // The picker opens only once a topic has loaded, but the click event is recorded either
        // way with the topic id.
        if (mTopic != null) {
            PickerActivity.start(getActivity(), mTopic);
        }
        Map<String, String> params = new HashMap<>();
        params.put("topicid", String.valueOf(mTopicId));
        StatisticsManager.getInstance().onEvent("usr/click/addpost_btn/topiclandingpage", params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), PostActivity.class);
        // The adapter item at position is cast to RedPost, and its post id opens PostActivity.
        intent.putExtra("post_id", ((RedPost)mAdapter.getData().get(position)).getPost().getId());
        startActivity(intent);
    }

    @Override
    public boolean fadeInTitleText() {
        return true;
    }
}
