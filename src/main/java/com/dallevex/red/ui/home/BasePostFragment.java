/*
 * Abstract fragment that shows posts in a pull-to-refresh RecyclerView with load-more, click
 * listeners and a choice of linear or two-column staggered layout. onViewCreated reads any saved
 * list, marks the next load as a refresh, wires views and listeners in initView, and only then
 * calls the subclass onCreate. The base refresh and load-more callbacks only set mIsRefresh and
 * mPageIndex. A sticky RefreshPostEvent locates a post by id in the adapter data, patches its
 * counters or flags, and then redraws or removes that row.
 */
package com.dallevex.red.ui.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostCounter;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.event.RefreshPostEvent;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseResumeFragment;
import com.dallevex.red.ui.widget.decoration.StaggeredDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePostFragment extends BaseResumeFragment implements
    BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Assigned once in initView from getAdapter(); every method that uses it assumes initView has
     * run.
     */
    public BaseQuickAdapter mAdapter;

    // 分瀑布流和线性2种
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Both managers and the decoration are created once in initView and swapped by
     * setLinearLayoutManager and setStaggeredLayoutManager.
     */
    public StaggeredGridLayoutManager mStaggeredLayoutManager;
    public StaggeredDecoration mStaggeredItemDecoration;

    /**
     * Reset to 0 by onRefresh; nothing in this class advances it.
     */
    public int mPageIndex;

    /**
     * Subclass hook, called after initView, so the adapter, listeners and layout managers already
     * exist.
     */
    public abstract void onCreate(View view, @Nullable Bundle savedInstanceState);

    @Override
    public boolean isRegisterEventBus() {
        // Registers with EventBus so that onPostRefresh receives RefreshPostEvent.
        return true;
    }

    @Override
    public boolean skipUnRegisterEventBus() {
        return true;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_refresh_recyclerview;
    }

    public abstract BaseQuickAdapter getAdapter();

    /**
     * The list read back under "feed_data_list"; it is null on a first creation, when no state was
     * saved.
     */
    public List<RedPost> mRestoredList;

    // 是否刷新数据
    public boolean mIsRefresh;

    private void restoredData(@Nullable Bundle savedInstanceState){
        if(savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            mRestoredList = savedInstanceState.getParcelableArrayList("feed_data_list");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoredData(savedInstanceState);
        // Set before initView and onCreate so the first load counts as a refresh.
        mIsRefresh = true;
        initView();
        onCreate(view, savedInstanceState);
    }

    public List<RedPost> getRestoredFeedList() {
        return mRestoredList;
    }

    private void initView() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.color_red);
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // The decoration is kept in a field so that setLinearLayoutManager can remove the same
        // instance later.
        mStaggeredLayoutManager = new StaggeredGridLayoutManager(Constants.Value.SPAN_COUNT_2, RecyclerView.VERTICAL);
        mStaggeredItemDecoration = StaggeredDecoration.getDefault();

        mSwipeRefresh.setOnRefreshListener(this);
        // The adapter must exist before the load-more and click listeners below are attached to
        // it.
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // 关闭加载动画
        mAdapter.closeLoadAnimation();

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        StatisticsManager.getInstance().onItemShownEvent(mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    public <T> T getAdapterData(int position) {
        return (T) mAdapter.getData().get(position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Requires the adapter's data list to be an ArrayList of Parcelable items, or the cast
        // throws.
        outState.putParcelableArrayList("feed_data_list", (ArrayList<? extends Parcelable>) mAdapter.getData());
        outState.putInt("feed_scroll_position", -1);
    }

    @Override
    public void onRefresh() {
        RedLog.d("onRefresh");
        mIsRefresh = true;
        mPageIndex = 0;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more keeps mPageIndex as it is and only marks the next result as an append rather
        // than a refresh.
        mIsRefresh = false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 子 view 点击交由切面处理
    }

    public void setGuestMode(boolean guestMode) {
        // Guest mode detaches every listener and disables swipe; passing false attaches this
        // fragment again. The progress bar is hidden in both cases.
        mSwipeRefresh.setOnRefreshListener(guestMode ? null : this);
        mAdapter.setOnLoadMoreListener(guestMode ? null : this, mRecyclerView);
        mAdapter.setOnItemClickListener(guestMode ? null : this);
        // Same rule as the lines above, written with the condition inverted.
        mAdapter.setOnItemChildClickListener(!guestMode ? this : null);
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefresh.setEnabled(!guestMode);
    }

    public void startRefreshing() {
        mSwipeRefresh.setRefreshing(true);
    }

    public void stopRefreshing() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    public void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void updateFailure() {
        stopRefreshing();
        // Stops the spinner first, then lets the helper show the failure state with a retry
        // callback that calls retryRequest.
        RedAdapterHelper.getInstance().updateFailure(mAdapter, v -> retryRequest());
    }

    /**
     * No-op by default; subclasses override it to retry a request.
     */
    public void retryRequest() { }

    public void refreshNotifyItemChanged(final int position) {
        mAdapter.refreshNotifyItemChanged(position);
    }

    /**
     * Sticky delivery lets an event posted before this fragment registered still arrive on the
     * main thread. Removing it right away makes it handled once, not again on later registrations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPostRefresh(final RefreshPostEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        updatePost(event);
    }

    private void updatePost(final RefreshPostEvent event) {
        // Both the search and the callback run on the main thread, because adapter data is changed
        // and notified there.
        updatePostObservable(event)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserverWrapper<Integer>() {
                @Override
                public void onNext(Integer position) {
                    // Type 1 removes the row, and types 2 to 5 only redraw it. For example, type 2
                    // with count +1 for a post at position 3 raises its like count, marks it liked
                    // and redraws row 3.
                    switch (event.getType()) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            refreshNotifyItemChanged(position);
                            break;
                        case 1:
                            mAdapter.remove(position);
                            break;
                        default:
                            break;
                    }
                }
            });
    }

    private Observable<Integer> updatePostObservable(final RefreshPostEvent event) {
        long postId = event.getPostId();
        int changedValue = event.getCount();
        int type = event.getType();
        return Observable.create(emitter -> {
            List<RedPost> redPosts = mAdapter.getData();
            // Linear scan that stops at the first post with a matching id. If no post matches,
            // nothing is emitted and the adapter is left as it is.
            for (int position = 0; position < redPosts.size(); position ++) {
                RedPost redPost = redPosts.get(position);
                // Null entries and entries without a post are skipped, not treated as errors.
                if (redPost == null) continue;
                Post post = redPost.getPost();
                if (post == null) continue;
                if (post.getId() == postId) {
                    PostCounter postCounter = post.getPostCounter();
                    switch (type) {
                        case 2:
                            // The count can be negative, for an unlike. The liked flag follows its
                            // sign, so a count of 0 sets it to false.
                            postCounter.setLikedCount(postCounter.getLikedCount() + changedValue);
                            post.setIsLiked(changedValue > 0);
                            break;
                        case 3:
                            postCounter.setCommentCount(postCounter.getCommentCount() + changedValue);
                            break;
                        case 4:
                            // Sets the author's follow state from the event's status flag.
                            post.getUserBase().setBeenFollowed(event.isStatus());
                            break;
                        case 5:
                            // Marks the post liked without changing its like count.
                            post.setIsLiked(true);
                            break;
                        default:
                            break;
                    }
                    // Type 1 leaves the data untouched here; the removal happens in onNext.
                    emitter.onNext(position);
                    emitter.onComplete();
                    break;
                }
            }
        });
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return mSwipeRefresh;
    }

    public void setLinearLayoutManager() {
        // The staggered spacing is taken off before switching, so it does not apply to the linear
        // list.
        mRecyclerView.removeItemDecoration(mStaggeredItemDecoration);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    public void setStaggeredLayoutManager() {
        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        mRecyclerView.addItemDecoration(mStaggeredItemDecoration);
    }
}
