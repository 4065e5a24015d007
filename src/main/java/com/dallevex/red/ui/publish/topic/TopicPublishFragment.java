/*
 * Lets the user pick a topic while publishing: a searchable, paged, pull-to-refresh list whose
 * tapped row is returned to the host activity as its result. onViewCreated builds the views and
 * asks the presenter for page 0 with no keyword. Search, clearing the search and pull-to-refresh
 * all restart at page 0 through refreshSearch, while the load-more footer asks for the next page
 * with the stored keyword. The presenter answers through updateTopicSuccess or updateTopicFailure.
 * mPageIndex and mKeyWord are the state shared by these paths, and mTopicPresenter must be set
 * through setPresenter before the view is created.
 */
package com.dallevex.red.ui.publish.topic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.listener.AspectTouchListener;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedTopic;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.TopicAdapter;
import com.dallevex.red.ui.widget.SearchView;

import java.util.List;

/**
 * @desc 发布时选择话题 fragment
 */
public class TopicPublishFragment extends BaseFragment implements TopicPublishContract.View,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        SearchView.OnSearchListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_hanfu_goods)
    public RecyclerView mGoodsRecyclerView;

    @BindView(R.id.search_bar)
    public SearchView mSearchView;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    public TopicAdapter mTopicAdapter;

    /**
     * Set through setPresenter, which the presenter's constructor calls on its view.
     */
    public TopicPublishContract.Presenter mTopicPresenter;

    /**
     * Page last requested: 0 for the first page, raised before each load-more request and lowered
     * again if that request fails.
     */
    public int mPageIndex = 0;

    /**
     * Current search keyword, sent with every request including load-more pages; null asks for the
     * unfiltered list.
     */
    public String mKeyWord;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_publish_topic;
    }

    @Override
    public void setPresenter(TopicPublishContract.Presenter presenter) {
        mTopicPresenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return mTopicPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

        mProgressBar.setVisibility(View.VISIBLE);
        // Only this first load shows the progress bar; both callbacks hide it again.
        mTopicPresenter.getTopicList(null, mPageIndex);
    }

    @Override
    public void onRefresh() {
        refreshSearch();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // nothing to do now
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter data directly, so on page 0 position 0 is the item from
        // addSpecialTopic and tapping it returns a topic with id -1.
        Topic topic =  mTopicAdapter.getData().get(position);

        Intent intent = new Intent();
        intent.putExtra("selected_topic", (Parcelable) topic);
        // A detached fragment has no activity, and the tap then does nothing; otherwise the result
        // carries TOPIC_RESULT_CODE and the activity closes.
        if (getActivity() != null) {
            getActivity().setResult(Constants.Code.TOPIC_RESULT_CODE, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment sends the next page: after page 0 has loaded, the request asks for page 1
        // and mPageIndex already holds 1 while it is in flight.
        mTopicPresenter.getTopicList(mKeyWord, ++mPageIndex);
    }

    @Override
    public void onClickSearch(String keyWord) {
        // Keyword is kept so that later load-more pages use the same filter.
        mKeyWord = keyWord;
        refreshSearch();
    }

    @Override
    public void onClearSearch() {
        mKeyWord = null;
        refreshSearch();
    }

    @Override
    public void updateTopicSuccess(List<RedTopic> topicList) {
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);

        // The extra item goes only on page 0, and only when that page has rows, so an empty result
        // stays empty and later pages never repeat it; it is inserted into the list the presenter
        // passed in, before the adapter sees it.
        if (topicList != null && !topicList.isEmpty() && mPageIndex == 0) {
            addSpecialTopic(topicList);
        }

        // The list reaching the helper already holds the extra first item when this is page 0.
        RedAdapterHelper.getInstance().applyEmptyTo(5).updateSuccess(mTopicAdapter, topicList, mPageIndex);
    }

    @Override
    public void updateTopicFailure(String msg) {
        // Failure stops the indicators. A failed load more steps mPageIndex back to the last
        // loaded page and lets the footer ask again. The list is left as it was.
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        // A failed page 0 (first load, search or refresh) leaves the index at 0 and the adapter as
        // it was.
        if (mPageIndex > 0) {
            mPageIndex--;
            mTopicAdapter.loadMoreFail();
        }
    }

    /**
     * Runs once from onViewCreated, before the first request, so the adapter exists when a
     * callback arrives.
     */
    private void initView() {
        mSearchView.setHintText(R.string.topic_search_name);

        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_red);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRecyclerView.setLayoutManager(linearLayoutManager);
        mTopicAdapter = new TopicAdapter();
        mGoodsRecyclerView.setAdapter(mTopicAdapter);

        mTopicAdapter.setOnItemClickListener(this);
        mTopicAdapter.setOnItemChildClickListener(this);
        // Attaching to the RecyclerView lets the adapter call onLoadMoreRequested when the footer
        // scrolls into view.
        mTopicAdapter.setOnLoadMoreListener(this, mGoodsRecyclerView);
        mTopicAdapter.openLoadAnimation();

        mSearchView.setOnSearchListener(this);
        mSearchView.setOnTouchListener(new AspectTouchListener());
    }

    /**
     * Builds the item with id -1 and the topic_denied label, so the server's rows each move down
     * one index.
     */
    private void addSpecialTopic(List<RedTopic> topicList) {
        // 在列表首位插入 "不选择话题" 项
        RedTopic topic = new RedTopic(200);
        topic.setId(-1L);
        topic.setName(getString(R.string.topic_denied));
        topicList.add(0, topic);
    }

    /**
     * 从第一页重新加载当前关键字的话题
     */
    private void refreshSearch() {
        // Resetting to 0 first makes the success callback treat the answer as a first page and add
        // the extra item again.
        mPageIndex = 0;
        mTopicPresenter.getTopicList(mKeyWord, mPageIndex);
    }

}
