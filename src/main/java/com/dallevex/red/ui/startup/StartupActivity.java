/*
 * Hosts the screen that SplashFragment opens when StartupManager reports a valid ad. Like
 * SplashActivity, it reuses or adds a StartupFragment in the fragment container, and back presses
 * do nothing.
 */
package com.dallevex.red.ui.startup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class StartupActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_transparent_layout;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StartupActivity.class);
        // NEW_TASK is added only for a non-activity context, such as the application that
        // SplashFragment falls back to, because starting an activity from such a context without
        // it throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses a fragment restored after recreation rather than adding a duplicate into the same
        // container.
        StartupFragment startupFragment = (StartupFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (startupFragment == null) {
            startupFragment = new StartupFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    startupFragment, R.id.fragment_container);
        }
    }

    @Override
    public void onBackPressed() {
        // 不可返回
    }
}
