/*
 * Ties Condition to login state: check asks UserUtils whether a user is logged in, and exec opens
 * the login screen over the current activity with a bottom slide-in animation.
 */
package com.dallevex.red.aop.login.condition;

import android.app.Activity;

import com.dallevex.red.R;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.utils.UserUtils;

public class LoginCondition implements Condition {

    @Override
    public boolean check() {
        return UserUtils.isLogin();
    }

    @Override
    public void exec() {
        Activity activity =
                ActivityLifecycle.getInstance().getCurrentActivity();
        // With no current activity there is nothing to start from, so exec does nothing.
        if (activity != null) {
            LoginActivity.start(activity, true);
            // This must come right after the start call so the transition applies to the login
            // screen.
            activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_silent);
        }
    }
}
