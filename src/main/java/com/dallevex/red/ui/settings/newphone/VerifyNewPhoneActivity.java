/*
 * Hosts the screen for binding a new phone number. The activity titles its toolbar, puts one
 * VerifyNewPhoneFragment into the fragment_container of the shared base layout and creates a
 * VerifyNewPhonePresenter for it. Results from activities it started are passed on to that
 * fragment.
 */
package com.dallevex.red.ui.settings.newphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class VerifyNewPhoneActivity extends BaseActivity {
    public VerifyNewPhoneFragment mVerifyNewPhoneFragment;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.bind_new_phone);
        // After a recreation the fragment manager has already restored the fragment. So it is
        // looked up first and only added when absent, which keeps a second copy from stacking in
        // the container.
        mVerifyNewPhoneFragment = (VerifyNewPhoneFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (mVerifyNewPhoneFragment == null) {
            mVerifyNewPhoneFragment = new VerifyNewPhoneFragment();
            addFragmentToActivity(getSupportFragmentManager(), mVerifyNewPhoneFragment, R.id.fragment_container);
        }

        // The presenter registers itself on the fragment
        new VerifyNewPhonePresenter(mVerifyNewPhoneFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mVerifyNewPhoneFragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VerifyNewPhoneActivity.class));
    }
}
