/*
 * Shows a question's detail list using the list, swipe-refresh and error views from
 * BaseDetailFragment. It reads the id from the host activity's "question_id" extra and asks the
 * presenter for the detail. On success it keeps the first post's question so the right button can
 * delete it. The presenter arrives through setPresenter.
 */
package com.dallevex.red.ui.home.question.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.BaseDetailFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.QuestionTabAdapter;
import com.dallevex.red.ui.home.question.QuestionHelper;
import com.dallevex.red.ui.post.PostContract;
import com.dallevex.red.utils.Lists;

import java.util.List;

/**
 * desc : 进入问题详情
 */

public class QuestionDetailFragment extends BaseDetailFragment implements PostContract.View {

    private PostContract.Presenter mPresenter;
    private Question mQuestion;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_post_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity or intent, the method makes no request and shows no error view
        // either.
        if (getActivity() == null || getActivity().getIntent() == null) {
            return;
        }

        // A missing extra yields the default 0, which the next check treats as invalid, just as it
        // treats negative ids.
        mTargetId = getActivity().getIntent().getLongExtra("question_id", 0);

        if (mTargetId <= 0) {
            showErrorView();
        } else {
            // This relies on setPresenter having run before the view was created; otherwise
            // mPresenter is null here.
            mPresenter.getDetail(mTargetId, "");
        }
    }

    @Override
    public void onRefresh() {
        // The page index is reset so that a refresh starts again from the first page.
        mPageIndex = 0;
        mPresenter.getDetail(mTargetId, "");
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // mQuestion stays null until a successful non-empty load, so a click before that does
        // nothing beyond the base behaviour.
        if (mQuestion != null) {
            QuestionHelper.getInstance().deleteQuestion(getActivity(), mQuestion);
        }
    }

    @Override
    public int getCommentType() {
        return 5;
    }


    @Override
    public void setPresenter(PostContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDetailSuccess(List<RedPost> redPosts) {
        mSwipeRefresh.setRefreshing(false);
        // Only a non-empty list updates mQuestion. Otherwise the previous question is kept, while
        // the adapter still receives the new list.
        if (Lists.isNotEmpty(redPosts)) {
            mQuestion = redPosts.get(0).getQuestion();
        }
        mAdapter.setNewData(redPosts);
    }

    @Override
    public void getDetailFailure(String msg) {
        showErrorView();
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each call builds a new adapter rather than returning a cached one.
        return new QuestionTabAdapter(this);
    }
}
