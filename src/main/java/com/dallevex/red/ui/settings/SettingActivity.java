/*
 * Hosts the settings screen. It reuses a SettingFragment already in the container, or adds a new
 * one, and then creates a SettingPresenter for that fragment.
 */
package com.dallevex.red.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class SettingActivity extends BaseActivity {

    public SettingFragment mSettingFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(R.string.common_setting);

        // Looking the fragment up first keeps the activity from adding a second copy when it is
        // re-created and the fragment manager has restored the earlier one.
        mSettingFragment =
                (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mSettingFragment == null) {
            mSettingFragment = new SettingFragment();
            addFragmentToActivity(getSupportFragmentManager(), mSettingFragment, R.id.fragment_container);
        }
        // Create the presenter
        new SettingPresenter(mSettingFragment);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }
}
