/*
 * Shows a paged list of question posts in a home tab and keeps it in step with event-bus messages.
 * onCreate builds the presenter with this view but keeps no reference to it, so mQuestionPresenter
 * is set only through setPresenter. On first visibility the fragment either replays a restored
 * feed or requests the current page. Results return through getQuestionSuccess or
 * getQuestionFailure. mPageIndex is shared by refresh, load-more and failure handling. A
 * guest-login flag triggers a clear and reload on a later resume, and a sticky refresh event
 * removes a question or changes its answer count in place.
 */
package com.dallevex.red.ui.home.question;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.R;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.QuestionCounter;
import com.dallevex.red.event.GuestLoginEvent;
import com.dallevex.red.event.InputMethodEvent;
import com.dallevex.red.event.RefreshQuestionEvent;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.QuestionTabAdapter;
import com.dallevex.red.ui.home.BasePostFragment;
import com.dallevex.red.ui.home.question.detail.QuestionDetailActivity;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.RequestUtils;
import com.dallevex.red.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class QuestionTabFragment extends BasePostFragment implements QuestionTabContract.View {
    public QuestionTabContract.Presenter mQuestionPresenter;

    /**
     * Set by onGuestLogin, read in checkIfNeedClearAndRefreshData, and cleared in
     * getQuestionSuccess.
     */
    public boolean mGuestLogin;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new QuestionTabAdapter(this);
    }

    @Override
    public boolean skipUnRegisterEventBus() {
        return true;
    }

    @Override
    public BasePresenter getPresenter() {
        return mQuestionPresenter;
    }

    @Override
    public void setPresenter(QuestionTabContract.Presenter presenter) {
        mQuestionPresenter = presenter;
    }

    @Override
    public void onCreate(View contentView, @Nullable Bundle savedInstanceState) {
        // The constructed object is discarded here, so the presenter must be set through
        // setPresenter before onFirstVisible or any refresh calls into it.
        new QuestionTabPresenter(this);
        setLinearLayoutManager();
    }

    @Override
    public void onFirstVisible() {
        showProgressBar();
        // A non-empty restored feed is shown directly, with no network request.
        if (Lists.isNotEmpty(getRestoredFeedList())) {
            getQuestionSuccess(getRestoredFeedList());
        } else {
            mQuestionPresenter.getQuestionList(mPageIndex);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The cast assumes every adapter item is a RedPost.
        RedPost redPost = (RedPost) getAdapterData(position);
        switch (view.getId()) {
            case R.id.tv_comment_placeholder:
                EventBus.getDefault().postSticky(new InputMethodEvent(true));//弹出键盘
                QuestionDetailActivity.start(getActivity(), redPost.getQuestion().getId());
                break;
            case R.id.question_more_layout:
                QuestionHelper.getInstance().deleteQuestion(getActivity(), redPost.getQuestion());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Question question = ((RedPost) getAdapterData(position)).getQuestion();
        // Questions that are missing or have an id of zero or below are not opened.
        if (question != null && question.getId() > 0) {
            QuestionDetailActivity.start(getActivity(), question.getId());
        }
    }

    @Override
    public void getQuestionSuccess(List<RedPost> data) {
        hideProgressBar();
        stopRefreshing();
        RedAdapterHelper.getInstance().updateSuccess(mAdapter, data, mPageIndex);
        // Reset only after a successful fetch, so a failed reload stays pending for the next
        // resume.
        mGuestLogin = false;
    }

    @Override
    public void getQuestionFailure(String error) {
        hideProgressBar();
        // A failed later page steps the index back, so the next load-more asks for it again.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
        updateFailure();
        stopRefreshing();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // The pre-increment requests the next page, so index 0 asks for page 1. If that request
        // fails, getQuestionFailure steps the index back to 0.
        mQuestionPresenter.getQuestionList(++mPageIndex);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // When offline, the spinner is stopped and a toast is shown instead of sending a request.
        if (NetUtil.isNetworkAvailable(getContext())) {
            mQuestionPresenter.getQuestionList(mPageIndex);
        } else {
            stopRefreshing();
            ToastUtils.showToast(R.string.tips_net_not_available);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RedLog.d("Question Tab onResume");
        checkIfNeedClearAndRefreshData();
    }

    private void checkIfNeedClearAndRefreshData() {
        // This acts only when a guest login has been flagged and mIsFirstVisible is false.
        if (!mIsFirstVisible && mGuestLogin) {
            RequestUtils.setFirstInto(true);
            if (mAdapter != null) {
                // Old items are dropped before the reload, so the previous user's list is not
                // shown during it.
                mAdapter.setNewData(null);
            }
            retryRequest();
        }
    }

    @Override
    public void retryRequest() {
        super.startRefreshing();
        // The request uses the current mPageIndex as it stands; the index is not reset here.
        mQuestionPresenter.getQuestionList(mPageIndex);
    }

    @SuppressWarnings("unused")
    public void onClickTabRefresh() {
        // A tap during a running refresh is ignored, so two requests are never started at once.
        if (getSwipeRefresh() != null && getSwipeRefresh().isRefreshing()) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        startRefreshing();
        // The refresh spinner shows at once, and the request starts 1000 ms later.
        mRecyclerView.postDelayed(this::onRefresh, 1000);
    }

    private void updateCommentCount(RefreshQuestionEvent event, int position, Question question) {
        QuestionCounter questionCounter = question.getCounter();
        // The event count is added to the stored answer count, so 4 answers with a count of 1
        // becomes 5.
        questionCounter.setAnswerCount(questionCounter.getAnswerCount() + event.getCount());
        mAdapter.refreshNotifyItemChanged(position);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCommentRefresh(RefreshQuestionEvent event) {
        // Removing the sticky event stops it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        List<RedPost> answerList = mAdapter.getData();
        for (int i = 0, count = answerList.size(); i < count; i++) {
            RedPost redPost = answerList.get(i);
            Question question = redPost.getQuestion();
            if (question != null && question.getId() == event.getTargetId()) {
                // type 1 removes the question, type 3 updates its answer count
                switch (event.getType()) {
                    case 1:
                        mAdapter.remove(i);
                        break;
                    case 3:
                        updateCommentCount(event, i, question);
                        break;
                }
                // The loop stops at the first matching question, even when the type is neither 1
                // nor 3.
                break;
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestLogin(GuestLoginEvent event) {
        mGuestLogin = true;
    }
}
