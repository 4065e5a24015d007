/*
 * Shows a page-by-page list of users who follow, or are followed by, a given user. When the view
 * is created it reads the page type and uid from the host activity's intent and asks the presenter
 * for page 0; pull-to-refresh starts again at page 0, and reaching the end of the list asks for
 * the next page. The presenter answers through updateRelationListSuccess or
 * updateRelationListFailure, which stop the spinners and hand the result to the adapter. Tapping a
 * row opens that user's profile and logs a click event labelled by mType.
 */
package com.dallevex.red.ui.profile.relation;

import android.os.Bundle;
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
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.UserRelation;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.MyFansAdapter;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注列表/粉丝列表fragment
 * 用mType 区分关注ta,关注我的粉丝,我关注的人，ta关注的人
 *
 */
public class RelationFragment extends BaseFragment implements RelationContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The four list kinds held in mType; in this class they only choose the statistics label in
     * onItemClick, while requests send mRelationType.
     */
    public static final int TYPE_MY_FOLLOW = 0;
    public static final int TYPE_MY_FANS = 1;
    public static final int TYPE_TA_FOLLOW = 2;
    public static final int TYPE_TA_FANS = 3;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public RelationContract.Presenter mRelationPresenter;
    public MyFansAdapter mAdapter;
    /**
     * Page being shown or fetched, starting at 0; refresh sets it to 0, load-more adds one, and a
     * failure on a page above 0 takes one off, so after page 2 loads and page 3 fails it is 2
     * again.
     */
    public int mPageIndex = 0;
    /**
     * Raw page_type from the intent, sent to the server as the relation type; unlike mType it does
     * not tell my own list from another user's.
     */
    public int mRelationType;
    /**
     * User whose relations are listed, read from the intent's uid extra, or 0 when that extra is
     * absent.
     */
    public long mUid;
    /**
     * 关注列表：我的关注 0 ,我的粉丝 1 ,Ta的关注 2, Ta的粉丝 3
     */
    public int mType;

    /**
     * The system rebuilds a restored fragment through this constructor; RelationActivity then
     * sets its mType again.
     */
    public RelationFragment() {
    }

    public RelationFragment(int mType) {
        this.mType = mType;
    }

    @Override
    public BasePresenter getPresenter() {
        return mRelationPresenter;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_refresh_recyclerview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run before the first request, because both response callbacks use the
        // swipe layout, progress bar and adapter that it sets up.
        initView();
        showProgressBar();
        if (getActivity() != null && getActivity().getIntent() != null) {
            mRelationType = getActivity().getIntent().getIntExtra("page_type", Constants.RelationType.FANS);
            mUid = getActivity().getIntent().getLongExtra("uid", 0);
            // mRelationPresenter must already be set through setPresenter or this call throws;
            // with no host activity or intent, no request is made and the progress bar stays
            // visible.
            mRelationPresenter.getRelationList(mUid, mRelationType, mPageIndex);
        }
    }

    private void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void initView() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.color_red);
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefresh.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MyFansAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        // Binding load-more to the recycler view makes reaching the end of the list call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Going back to 0 makes the success handler treat the next result as a first page.
        mPageIndex = 0;
        mRelationPresenter.getRelationList(mUid, mRelationType, mPageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        mPageIndex ++;
        mRelationPresenter.getRelationList(mUid, mRelationType, mPageIndex);
    }

    @Override
    public void updateRelationListSuccess(List<UserRelation> relations) {
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        // The last argument is true only for page 0, which lets the helper tell a first page from
        // a later one.
        RedAdapterHelper.getInstance()
                .applyEmptyTo(1)
                .updateSuccess(mAdapter, relations, mPageIndex == 0);
    }

    @Override
    public void updateRelationListFailure(String msg) {
        // A failed later page steps back, so the footer's retry asks for that page again.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        ToastUtils.showToast(msg);
        RedAdapterHelper.getInstance()
                .applyEmptyTo(1)
                .updateFailure(mAdapter, v -> {
                    mRelationPresenter.getRelationList(mUid, mRelationType, mPageIndex);
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the opened profile is the user loaded
        // for that row.
        UserRelation userRelation = mAdapter.getData().get(position);
        ProfileActivity.start(getActivity(), userRelation.getUdbId());
        Map<String, String> map = new HashMap<>();
        String position_ds = "";
        // An mType outside the four constants leaves the label empty, and the event is still sent.
        switch (mType) {
            case TYPE_MY_FOLLOW:
                position_ds = "我的/我关注的人/用户条目";
                break;
            case TYPE_MY_FANS:
                position_ds = "我的/关注我的人/用户条目";
                break;
            case TYPE_TA_FOLLOW:
                position_ds = "Ta关注的人/用户条目";
                break;
            case TYPE_TA_FANS:
                position_ds = "关注Ta的人/用户条目";
                break;
        }
        map.put("position", position_ds);
        StatisticsManager.getInstance().onEvent("usr/click/usritem", map);
    }

    @Override
    public void setPresenter(RelationContract.Presenter presenter) {
        mRelationPresenter = presenter;
    }
}
