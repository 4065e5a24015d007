/*
 * Shows a single post and its comments, choosing the data source from the activity intent. A
 * RedPost extra is shown at once and its comments requested, while an encoded string from the
 * intent's URI or a post id triggers a detail request instead. The presenter reports back through
 * getDetailSuccess and getDetailFailure, which stop the loading indicators and show or hide the
 * comment input. Pull-to-refresh repeats the detail request, and a sticky delete event for the
 * same post closes the screen.
 */
package com.dallevex.red.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.event.RefreshPostEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseDetailFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.PostDetailAdapter;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.utils.SchemeParser;
import com.dallevex.red.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PostFragment extends BaseDetailFragment implements PostContract.View {
    public String mEncodeStr;
    /**
     * Set only through setPresenter, which the PostPresenter constructor calls; it must be set
     * before onViewCreated issues a request.
     */
    public PostContract.Presenter mPostPresenter;

    @Override
    public int getCommentType() {
        return 0;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPostPresenter;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new PostDetailAdapter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (activity == null || activity.getIntent() == null) {
            showErrorView();
            RedLog.d("post id, RedPost and uri object all is empty");
            return;
        }

        Intent intent = activity.getIntent();
        // A missing extra yields 0, which the check below treats as no id.
        mTargetId = intent.getLongExtra("post_id", 0);
        RedPost redPost = intent.getParcelableExtra("post");
        Uri uri = intent.getData();
        if (uri != null) {
            mEncodeStr = SchemeParser.getInstance().getEncodeStr(uri);
        }
        RedLog.d("postId:" + mTargetId + ", redPost:" + redPost + ", uri:" + uri);

        if (mTargetId <= 0 && redPost == null && uri == null) {
            showErrorView();
            RedLog.d("post id, RedPost and uri object all is empty");
            return;
        }

        // A passed RedPost wins over the id extra, and its own post id becomes the target.
        if (redPost != null) {
            mTargetId = redPost.getPost().getId();
            List<RedPost> postList = new ArrayList<>();
            postList.add(redPost);
            initPostDetails(postList, true);
        } else {
            showProgressBar();
            // When the URI gave an encoded string, the id is sent as -1 and the string identifies
            // the post; otherwise the id from the extra is used.
            if (!TextUtils.isEmpty(mEncodeStr)) {
                mPostPresenter.getDetail(-1, mEncodeStr);
            } else {
                mPostPresenter.getDetail(mTargetId, mEncodeStr);
            }
        }
        ((PostDetailAdapter) mAdapter).setPostId(mTargetId);
        RedLog.d("received post id:" + mTargetId);
    }

    @Override
    public void setPresenter(PostContract.Presenter presenter) {
        mPostPresenter = presenter;
    }

    @Override
    public void getDetailSuccess(List<RedPost> postList) {
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        initPostDetails(postList, false);
        mInputLayout.setVisibility(View.VISIBLE);
        mRequestRefreshing = false;
    }

    @Override
    public void getDetailFailure(String msg) {
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        showErrorView();
        ToastUtils.showToast(msg);
        // 访问详情失败，评论框隐藏
        mInputLayout.setVisibility(View.GONE);
        mRequestRefreshing = false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_post_detail_author_avatar) {
            // The clicked item's comment author supplies the id; ids of 0 or below open nothing.
            long udbId = ((RedPost) mAdapter.getData().get(position)).getComment().getUserInfo().getUdbId();
            if (udbId > 0) {
                ProfileActivity.start(getActivity(), udbId);
            }
        }
    }

    private void initPostDetails(List<RedPost> postList, boolean noNeedRefresh) {
        mAdapter.setNewData(postList);
        // True only for a RedPost from the intent; a detail loaded through getDetailSuccess does
        // not request comments here.
        if (noNeedRefresh) {
            mPageIndex = 0;
            mPostPresenter.getCommentList(mTargetId, 0, mPageIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPostDelete(RefreshPostEvent event) {
        // Removing the sticky event keeps it from being delivered again; the screen closes only
        // for type 1 with this post's id.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getType() == 1 && event.getPostId() == mTargetId) {
            RedLog.d("接收到删除的event，postId:" + event.getPostId() + "，current page post id:"+ mTargetId);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the first load, this sends mTargetId together with mEncodeStr rather than -1.
        mRequestRefreshing = true;
        mPageIndex = 0;
        mPostPresenter.getDetail(mTargetId, mEncodeStr);
    }
}
