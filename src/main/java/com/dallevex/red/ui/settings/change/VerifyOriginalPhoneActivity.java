/*
 * Hosts VerifyOriginalPhoneFragment in the shared base layout under a toolbar title. onCreate
 * reuses or adds the fragment, then attaches a new VerifyOriginalPhonePresenter to it and
 * registers this activity with the application's temporary-activity list. start opens the screen
 * from any Context. Activity results are passed on to the fragment.
 */
package com.dallevex.red.ui.settings.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.ui.BaseActivity;

/**
 * 验证原手机号Activity
 */

public class VerifyOriginalPhoneActivity extends BaseActivity {

    public VerifyOriginalPhoneFragment mVerifyOriginalPhoneFragment;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(R.string.bind_verify_original_phone);

        // After recreation the FragmentManager has already restored the fragment, so looking it up
        // first avoids adding a second copy to the container.
        mVerifyOriginalPhoneFragment = (VerifyOriginalPhoneFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (mVerifyOriginalPhoneFragment == null) {
            mVerifyOriginalPhoneFragment = new VerifyOriginalPhoneFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    mVerifyOriginalPhoneFragment, R.id.fragment_container);
        }

        // No reference to the presenter is kept here. A fresh one is built on every onCreate,
        // including after recreation, so a restored fragment also gets a presenter.
        new VerifyOriginalPhonePresenter(mVerifyOriginalPhoneFragment);
        RedApplication.getRedApplication().addTempActivity(this);
    }

    /**
     * Starts without extras or flags, so the caller's task and back stack apply.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VerifyOriginalPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment field is assigned in onCreate on every path, so it is set before any result
        // arrives.
        mVerifyOriginalPhoneFragment.onActivityResult(requestCode, resultCode, data);
    }
}
