/*
 * Posts a one-second delayed runnable on the fragment's view once the view exists. When it runs,
 * it picks the next screen from the login state and from StartupManager's ad check, starts that
 * screen, and finishes the hosting activity. onDestroyView cancels the pending runnable, so
 * nothing navigates once the view is gone. The presenter is held here after SplashPresenter passes
 * itself to setPresenter.
 */
package com.dallevex.red.ui.splash;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.ui.startup.StartupActivity;
import com.dallevex.red.ui.startup.StartupManager;
import com.dallevex.red.utils.UserUtils;

public class SplashFragment extends BaseFragment implements SplashContract.View  {

    public SplashContract.Presenter mSplashPresenter;

    /**
     * Kept in one field so that removeCallbacks in onDestroyView receives the same instance that
     * postDelayed received; a new lambda would not match and nothing would be removed.
     */
    private final Runnable mDelayRunnable = () -> delayToActivity();

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delaySplash();
    }

    private void delaySplash() {
        // Runs only from onViewCreated, so getView is not null here; the 1000 ms delay is how long
        // the splash stays visible.
        getView().postDelayed(mDelayRunnable, 1000);
    }

    private void delayToActivity() {
        // onDestroyView removes this runnable, so the activity is attached when it runs; the
        // application context stays only as a fallback.
        ContextWrapper context = getActivity();
        if (context == null) {
            context = RedApplication.getRedApplication();
        }
        // A valid ad always opens StartupActivity, whether or not the user is logged in. Without
        // an ad, a logged-in or guest user goes to HomeActivity and anyone else goes to
        // LoginActivity.
        boolean hasValidAd = StartupManager.hasValidAd();

        // 已登录 或者 游客登录
        if (UserUtils.isLogin() || UserUtils.isGuestLogin()) {
            // 启动页
            if (hasValidAd) {
                StartupActivity.start(context);
            } else {
                // 直接进主页
                HomeActivity.start(context);
            }
        } else {
            if (hasValidAd) {
                StartupActivity.start(context);
            } else {
                // 进登录页
                LoginActivity.start(context);
            }
        }
        // Finishing the host activity keeps the splash out of the back stack; the null check
        // covers the case where the fragment is no longer attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null) {
            view.removeCallbacks(mDelayRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public BasePresenter getPresenter() {
        return mSplashPresenter;
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        mSplashPresenter = presenter;
    }

    @Override
    public void checkSuccess() {
    }

    @Override
    public void checkFailure() {
    }
}
