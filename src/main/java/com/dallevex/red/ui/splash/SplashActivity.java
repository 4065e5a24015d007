/*
 * Hosts the launch screen. onCreate reuses the SplashFragment already in the fragment container,
 * or adds a new one. It then builds a SplashPresenter, which links itself to that fragment as its
 * presenter. Back presses do nothing, so the user cannot leave the splash.
 */
package com.dallevex.red.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_transparent_layout;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK with FLAG_ACTIVITY_NEW_TASK empties the current task first, so the
     * splash ends up as its only activity, and any context, not only an activity, can call this.
     */
    public static void startAndClear(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up the container first so that a fragment restored after recreation is reused
        // instead of a second one being added on top.
        SplashFragment splashFragment = (SplashFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (splashFragment == null) {
            splashFragment = new SplashFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    splashFragment, R.id.fragment_container);
        }

        // 初始化presenter
        new SplashPresenter(splashFragment);
    }

    @Override
    public void onBackPressed() {
        // 不可返回
    }
}
