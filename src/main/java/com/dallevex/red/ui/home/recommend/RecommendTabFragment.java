/*
 * Shows recommended posts in a RecyclerView and hands every fetch to a presenter, which reports
 * back through getRecommendSuccess or getRecommendFailure. On first visibility it adds a header,
 * then either reuses a restored feed list or asks the presenter for initial posts.
 * Pull-to-refresh, load-more, tab re-taps and retries all go through getRecommendPosts. A
 * guest-login event sets a flag that the next onResume uses to clear the list and refetch.
 */
package com.dallevex.red.ui.home.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.event.GuestLoginEvent;
import com.dallevex.red.helper.InstrumentHelper;
import com.dallevex.red.helper.adapter.RecommendAdapterHelper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.FeedAdapter;
import com.dallevex.red.ui.guid.GuideManager;
import com.dallevex.red.ui.home.BasePostFragment;
import com.dallevex.red.ui.home.tips.list.TipsListActivity;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.widget.RecommendHeaderView;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.RequestUtils;
import com.dallevex.red.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RecommendTabFragment extends BasePostFragment implements RecommendTabContract.View {

	/**
	 * Assigned only in setPresenter; it must be set before onFirstVisible, onRefresh or load-more
	 * runs.
	 */
	public RecommendTabContract.Presenter mRecommendPresenter;
	/**
	 * Size of the latest successful fetch; zero tells the scroll listener there is nothing more to
	 * load.
	 */
	public int mCurrentFetchSize;
	public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView
			.OnScrollListener() {
		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

			if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof
					LinearLayoutManager) {
				// Subtracting one offsets the header from insertHeaderView. With one header and 10
				// posts, the row after the last post sits at position 11, so 11 - 1 = 10 matches
				// the data size.
				int lastItemPosition = ((LinearLayoutManager) layoutManager)
						.findLastVisibleItemPosition() - 1;
				RedLog.d("current last item" + "：" + lastItemPosition +
								", totalItem" + "："
								+ mAdapter.getData().size()
								+ ", mCurrentFetchSize" +
								":" + mCurrentFetchSize);
				// Load-more ends only when that trailing row is visible and the last fetch
				// returned no posts; otherwise it completes, so another load can trigger.
				if (lastItemPosition == mAdapter.getData().size()
						&& mCurrentFetchSize == 0) {
					mAdapter.loadMoreEnd();
					RedLog.d("is last visible item");
				} else {
					RedLog.d("not last visible item");
					mAdapter.loadMoreComplete();
				}
			}
		}
	};
	public boolean mGuestLogin;

	@Override
	public void setPresenter(RecommendTabContract.Presenter presenter) {
		mRecommendPresenter = presenter;
	}

	@Override
	public void onCreate(View view, @Nullable Bundle savedInstanceState) {
		// 初始化presenter
		new RecommendTabPresenter(this);
		// The layout manager is set before the listener is added, because the listener acts only
		// on a LinearLayoutManager.
		setLinearLayoutManager();
		mRecyclerView.addOnScrollListener(mOnScrollListener);
	}

	@Override
	public void onFirstVisible() {
		showProgressBar();
		insertHeaderView();
		// A restored list is shown directly, with no network request.
		if (Lists.isNotEmpty(getRestoredFeedList())) {
			getRecommendSuccess(getRestoredFeedList());
		} else {
			mRecommendPresenter.initRecommendPosts();
		}
	}

	// 检查是否需要切换账号
	private void checkIfNeedClearAndRefreshData() {
		// Skipped before first display, where onFirstVisible already loads. getRecommendSuccess
		// resets mGuestLogin.
		if (!mIsFirstVisible && mGuestLogin) {
			RequestUtils.setFirstInto(true);
			if (mAdapter != null) {
				mAdapter.setNewData(null);
			}
			retryRequest();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		RedLog.d("Recommend onResume");
		checkIfNeedClearAndRefreshData();
	}

	@Override
	public void onStop() {
		super.onStop();
		GuideManager.getInstance().clear();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGuestLogin(GuestLoginEvent event) {
		mGuestLogin = true;
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		super.onRefresh();
		// When offline, the spinner stops and a toast is shown instead of sending a request.
		if (NetUtil.isNetworkAvailable(getContext())) {
			mRecommendPresenter.getRecommendPosts(RequestUtils.isFirstInto(), true);
		} else {
			stopRefreshing();
			ToastUtils.showToast(R.string.tips_net_not_available);
		}
		// 重置加载更多状态
		mAdapter.loadMoreComplete();
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMoreRequested() {
		super.onLoadMoreRequested();
		// Passes false for refresh, so mIsRefresh lets the adapter helper handle the results as a
		// further page.
		mRecommendPresenter.getRecommendPosts(RequestUtils.isFirstInto(), false);
	}

	private void insertHeaderView() {
		RecommendHeaderView headerView = (RecommendHeaderView) getLayoutInflater()
				.inflate(R.layout.view_home_recommend_header,
						   (ViewGroup) mRecyclerView.getParent(),
						   false);
		mAdapter.addHeaderView(headerView);
	}

	@Override
	public void getRecommendSuccess(List<RedPost> posts) {
		InstrumentHelper.logLoadPostDone();
		RedLog.d("recommend postList:" + posts.size());
		mCurrentFetchSize = posts.size();
		hideProgressBar();
		stopRefreshing();
		RecommendAdapterHelper.getInstance().updateSuccess(mAdapter, posts, mIsRefresh);
		// Jumps to the top only after a refresh that brought back posts.
		if (mIsRefresh && posts.size() > 0) {
			mRecyclerView.scrollToPosition(0);
		}
		// After any success, later requests are no longer marked as a first entry.
		RequestUtils.setFirstInto(false);
		mGuestLogin = false;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view,
			int position) {
		super.onItemChildClick(adapter, view, position);
		if (view.getId() == R.id.tv_header_user_more) {
			TipsListActivity.start(getActivity());
			StatisticsManager.getInstance().onEvent(
					"usr/click/more_btn-rec4u/recommend");
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		RedPost post = (RedPost) getAdapterData(position);
		// Only big-image posts open a detail screen; taps on other item types do nothing.
		if (post.getItemType() == RedPost.ItemType.TYPE_BIG_IMAGE) {
			PostActivity.start(getActivity(), post);
		}
	}

	public void onClickTabRefresh() {
		// A tap is ignored while a refresh is already running.
		if (getSwipeRefresh() != null && getSwipeRefresh()
				.isRefreshing()) {
			return;
		}
		mRecyclerView.scrollToPosition(0);
		startRefreshing();
		// The one-second delay lets the refresh spinner show before the request starts.
		mRecyclerView.postDelayed(() -> {
			onRefresh();
		}, 1000);

	}

	@Override
	public boolean skipUnRegisterEventBus() {
		return true;
	}

	@Override
	public void retryRequest() {
		super.startRefreshing();
		// Forces both the first-entry and the refresh flags to true, whatever RequestUtils holds.
		mRecommendPresenter.getRecommendPosts(true, true);
	}

	@Override
	public BaseQuickAdapter getAdapter() {
		// Builds a new FeedAdapter on each call, with this fragment passed in.
		return new FeedAdapter(this);
	}

	@Override
	public BasePresenter getPresenter() {
		return mRecommendPresenter;
	}

	@Override
	public void getRecommendFailure(String msg) {
		// mCurrentFetchSize keeps the last successful value after a failure.
		hideProgressBar();
		updateFailure();
		stopRefreshing();
	}
}
