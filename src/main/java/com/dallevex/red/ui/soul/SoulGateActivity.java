/*
 * Hosts a SoulGateFragment in the shared base layout, with a toolbar titled from resources and a
 * gray right-hand save button whose clicks are forwarded to the fragment.
 */
package com.dallevex.red.ui.soul;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class SoulGateActivity extends BaseActivity {

    public SoulGateFragment mSoulGateFragment;

    /**
     * Starts the activity with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SoulGateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.soul_title);
        setRightBtnText(R.string.common_save);
        setRightBtnTextColor(R.color.color_gray_3);

        // After recreation the fragment manager may already hold the fragment, so it is reused
        // rather than added a second time into the container.
        mSoulGateFragment = (SoulGateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mSoulGateFragment == null) {
            mSoulGateFragment = new SoulGateFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), mSoulGateFragment, R.id.fragment_container);
        }
    }

    @Override
    public boolean isNeedRightButton() {
        return true;
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Relies on onCreate having set mSoulGateFragment.
        mSoulGateFragment.onRightBtnClick();
    }

}
