/*
 * Hosts the feedback screen. It starts itself from any Context and reuses or adds the form
 * fragment in the base layout's container. It then wires a presenter to that fragment and forwards
 * the toolbar's submit button to it.
 */
package com.dallevex.red.ui.settings.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class FeedBackActivity extends BaseActivity {

    public FeedBackFragment mFeedBackFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.setting_help_feedback);
        setRightBtnText(R.string.common_submit);
        // The manager is checked first so that, after the activity is recreated, the restored
        // fragment is reused instead of a second one being added.
        mFeedBackFragment = (FeedBackFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mFeedBackFragment == null) {
            mFeedBackFragment = new FeedBackFragment();
            BaseActivity.addFragmentToActivity(getSupportFragmentManager(), mFeedBackFragment, R.id.fragment_container);
        }
        // The presenter registers itself on the fragment through setPresenter, so no field keeps
        // it here; this must run before submit is pressed, because submitClick calls the
        // presenter.
        new FeedBackPresenter(mFeedBackFragment);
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
    public void onRightBtnClick() {
        mFeedBackFragment.submitClick();
    }

}
