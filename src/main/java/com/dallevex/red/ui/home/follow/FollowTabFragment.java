/*
 * Drives the followed-users feed tab: it starts loads on first visibility, pull-to-refresh,
 * load-more, resume and retry, and hands each one to the presenter. The presenter answers through
 * getFeedSuccess or getFeedFailure, which reset the progress and refresh indicators, update the
 * adapter and keep mPageIndex and mLoadMoreType for the next page. Logged-out users get guest mode
 * and an empty view instead of requests, and a sticky login event turns guest mode off. onCreate
 * must attach the presenter before any load runs, because every load path calls
 * mFollowTabPresenter.
 */
package com.dallevex.red.ui.home.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.event.BadgeEvent;
import com.dallevex.red.event.LoginStatusEvent;
import com.dallevex.red.helper.adapter.EmptyAdapterHelper;
import com.dallevex.red.helper.adapter.LessAdapterHelper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.adapter.FollowTabAdapter;
import com.dallevex.red.ui.home.BasePostFragment;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注 Fragment
 * 负责关注 Tab 的生命周期及其行为
 * 列表数据展示由 {@link FollowTabAdapter} 管理
 */
public class FollowTabFragment extends BasePostFragment implements FollowTabContract.View {

    /**
     * Set by the presenter's own constructor through setPresenter, not assigned by the fragment.
     */
    public FollowTabContract.Presenter mFollowTabPresenter;

    /**
     * 是否在请求第一次数据
     */
    public boolean mFirstRequesting;
    /**
     * 拉取数据的类型，3 表示已全部加载完成，没有更多数据了
     */
    public int mLoadMoreType;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new FollowTabAdapter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return mFollowTabPresenter;
    }

    /**
     * 清除红点显示
     */
    private void clearRedDot() {
        // The cast expects the fragment to sit in HomeActivity; getActivity() returns null once
        // detached, and then no badge event is sent.
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null && activity.getHomeFragment().followTabNeedRefresh()) {
            BadgeEvent badgeEvent = new BadgeEvent(0, 0);
            // Posted sticky so a badge subscriber that registers later still receives the latest
            // state.
            EventBus.getDefault().postSticky(badgeEvent);
        }
    }

    @Override
    public void onFirstVisible() {
        if (!UserUtils.isLogin()) {
            RedLog.d("没有登陆，不执行请求数据");
            return;
        }
        // A list restored from saved state is shown directly with load-more type 0, with no
        // network call.
        if (Lists.isNotEmpty(getRestoredFeedList())) {
            getFeedSuccess(getRestoredFeedList(), 0);
        } else {
            showProgressBar();
            // Marks the first load as in flight so onResume does not start a second request while
            // the adapter is still empty.
            mFirstRequesting = true;
            // initFollowFeedList falls back to the locally stored follow feed when no network is
            // available.
            mFollowTabPresenter.initFollowFeedList(mPageIndex, 0);
        }
        RedLog.d("follow/start:0");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (UserUtils.isLogin()) {
            mFollowTabPresenter.getFollowFeedList(mPageIndex, 0);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        if (UserUtils.isLogin()) {
            // The page index is advanced before the call, and the last reported load-more type
            // goes with it; getFeedFailure steps the index back if this page fails.
            mFollowTabPresenter.getFollowFeedList(++mPageIndex, mLoadMoreType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any refresh spinner is stopped on return to the tab; a logged-in user with an empty list
        // and no first load pending gets a fresh request for the current page.
        stopRefreshing();
        if (UserUtils.isLogin()) {
            if (!mFirstRequesting && mAdapter.getData().size() == 0) {
                showProgressBar();
                mFollowTabPresenter.getFollowFeedList(mPageIndex, 0);
            }
        } else {
            // Logged-out users get the empty view configured by applyTo(1), the same one
            // getFeedFailure shows for them.
            EmptyAdapterHelper.getInstance().applyTo(1).showEmptyView(mAdapter);
        }
    }

    @Override
    public void retryRequest() {
        // Calls the base startRefreshing and clears the empty view before asking again for the
        // current page; no login check is made here.
        super.startRefreshing();
        EmptyAdapterHelper.getInstance().removeEmptyView(mAdapter);
        mFollowTabPresenter.getFollowFeedList(mPageIndex, 0);
    }

    @Override
    public void getFeedSuccess(List<RedPost> feedForwardPostList, int loadMoreType) {
        // Kept for the next load-more request; a value of 3 also ends load-more on the adapter
        // below.
        mLoadMoreType = loadMoreType;
        mFirstRequesting = false;
        hideProgressBar();
        stopRefreshing();
        LessAdapterHelper.getInstance().updateSuccess(mAdapter, feedForwardPostList, mPageIndex);
        if (loadMoreType == 3) {
            mAdapter.loadMoreEnd();
        }
        // A successful load clears the follow-tab badge, but only when the home fragment reports
        // that the tab needed a refresh.
        clearRedDot();
    }

    @Override
    public void getFeedFailure(String msg) {
        mFirstRequesting = false;
        hideProgressBar();
        // A failed later page steps the index back, so the next load-more asks for it again.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
        // A logged-in user gets the base class failure handling; a logged-out one gets the guest
        // empty view.
        if (UserUtils.isLogin()) {
            updateFailure();
        } else {
            EmptyAdapterHelper.getInstance().applyTo(1).showEmptyView(mAdapter);
        }
    }

    @Override
    public void setPresenter(FollowTabContract.Presenter presenter) {
        mFollowTabPresenter = presenter;
    }

    @Override
    public void onCreate(View view, @Nullable Bundle savedInstanceState) {
        if (!UserUtils.isLogin()) {
            RedLog.d("没有登陆，移除所有事件监听");
            // Guest mode is set before the presenter exists; onLoginSuccessEvent switches it off
            // after a successful login.
            setGuestMode(true);
        }
        // The constructor calls setPresenter(this), so creating it is enough to attach it to this
        // fragment.
        new FollowTabPresenter(this);
        setStaggeredLayoutManager();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        RedLog.d("position:" + position);
        Intent intent = new Intent(getActivity(), PostActivity.class);
        RedPost redPost = (RedPost) getAdapterData(position);
        // An item without an inner post opens nothing.
        if (redPost.getPost() == null) return;
        intent.putExtra("post_id", redPost.getPost().getId());
        intent.putExtra("post", redPost);
        startActivity(intent);
    }

    public void onClicTabkRefresh() {
        // A tab tap while a refresh is already running is ignored.
        if (getSwipeRefresh() != null && getSwipeRefresh().isRefreshing()) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        // 500 ms after the scroll to the top, the spinner is started and onRefresh reloads the
        // current page.
        mRecyclerView.postDelayed(() -> {
            startRefreshing();
            onRefresh();
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginSuccessEvent(LoginStatusEvent event) {
        // Removing the sticky event stops it being delivered again to a later subscriber; only a
        // positive result leaves guest mode.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isResult()) {
            setGuestMode(false);
        }
    }
}
