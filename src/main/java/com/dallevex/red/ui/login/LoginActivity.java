/*
 * Hosts the login screen. onCreate reuses or adds a LoginFragment in fragment_container and builds
 * a LoginPresenter around it. Back presses, activity results and destruction are forwarded to the
 * fragment or the presenter. The static start helpers build the launch intent, and the
 * vertical_anim extra they set decides in finish whether the bottom slide-out animation is used.
 */
package com.dallevex.red.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;

public class LoginActivity extends BaseActivity {

    public LoginPresenter mLoginPresenter;

    public LoginFragment mLoginFragment;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_transparent_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RedLog.d("LoginActivity onCreate");
        // After recreation the fragment manager already holds the fragment, so looking it up first
        // avoids adding a second copy.
        mLoginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mLoginFragment == null) {
            mLoginFragment = new LoginFragment();
            addFragmentToActivity(getSupportFragmentManager(), mLoginFragment, R.id.fragment_container);
        }
        // A new presenter is built on every onCreate, including after recreation, around whichever
        // fragment instance is current.
        mLoginPresenter = new LoginPresenter(mLoginFragment);
    }

    @Override
    public void finish() {
        // overridePendingTransition has to follow finish to replace the default exit animation.
        super.finish();
        Intent intent = getIntent();
        // A missing extra reads as false, so launches through startAndClear keep the default
        // animation.
        if (intent != null && intent.getBooleanExtra("vertical_anim", false)) {
            overridePendingTransition(R.anim.anim_bottom_silent, R.anim.anim_bottom_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the fragment after the default handling.
        mLoginFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the presenter the screen is being destroyed.
        mLoginPresenter.onDestroy();
        RedLog.d("onDestroy");
    }


    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean isVertical) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("vertical_anim", isVertical);
        context.startActivity(intent);
    }


    /**
     * 打开登录页并清空当前任务栈中的其他页面
     *
     * @param context
     */
    public static void startAndClear(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; no vertical_anim extra is set here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The default back handling, which may finish the activity, runs before the fragment is
        // notified.
        super.onBackPressed();
        if (mLoginFragment != null) {
            mLoginFragment.onBack();
        }
    }
}
