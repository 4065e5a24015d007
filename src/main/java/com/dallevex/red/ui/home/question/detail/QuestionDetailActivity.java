/*
 * Hosts a QuestionDetailFragment inside the base layout's fragment container, with a toolbar and a
 * three-dot right button. start passes the question id as the "question_id" extra, which the
 * fragment reads. onCreate reuses a restored fragment if one exists and builds a presenter for it.
 * Touch events and right-button clicks are then forwarded to the fragment.
 */
package com.dallevex.red.ui.home.question.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

/**
 * desc : 问题详情
 */

public class QuestionDetailActivity extends BaseActivity {

    private QuestionDetailFragment mQuestionDetailFragment;


    /**
     * 问题详情
     */
    public static void start(Context context, long questionId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        // The key must match the one the fragment passes to getLongExtra, or the fragment will
        // read 0 and show its error view.
        intent.putExtra("question_id", questionId);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is offered to the fragment before normal dispatch. This relies on onCreate
        // having already assigned the fragment.
        mQuestionDetailFragment.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean checkBack2Home() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public boolean isNeedRightButton() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.common_details);
        setRightBtnText(R.string.common_three_dot);
        setRightBtnTextSize(22);
        setRightBtnTextColor(R.color.color_black);

        // After recreation the fragment manager restores the fragment itself, so looking it up
        // first avoids adding a second copy.
        mQuestionDetailFragment = (QuestionDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mQuestionDetailFragment == null) {
            mQuestionDetailFragment = new QuestionDetailFragment();
            addFragmentToActivity(getSupportFragmentManager(), mQuestionDetailFragment, R.id.fragment_container);
        }
        // A presenter is constructed on every onCreate, including after restoration. The activity
        // keeps no reference to it.
        new QuestionDetailPresenter(mQuestionDetailFragment);
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        if (mQuestionDetailFragment != null) {
            mQuestionDetailFragment.onRightBtnClick();
        }
    }
}
