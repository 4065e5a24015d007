/*
 * Switches the home screen's bottom navigation to a given item after guest login, or, if the
 * action is cleared without having run, asks HomeActivity to reset its tab. action finds the first
 * open HomeActivity, reads its mBottomNavigation field by reflection and selects mId after
 * DELAY_TIME on the UI thread. ignoreCancel records that action ran, and clear checks it.
 */
package com.dallevex.red.aop.login.action;

import android.app.Activity;

import androidx.annotation.IdRes;

import com.dallevex.red.aop.utils.ReflectionUtils;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.widget.navigation.BottomNavigationViewEx;
import com.dallevex.red.utils.Scheduler;

import org.jetbrains.annotations.Nullable;

public class BottomBarSwitchAction implements Action {
    @IdRes
    public int mId;
    /**
     * Set at the start of action, before any lookup, so even a run that finds no HomeActivity
     * suppresses the tab reset in clear.
     */
    public boolean ignoreCancel;

    public BottomBarSwitchAction(@IdRes int id) {
        mId = id;
    }

    /**
     * Scans the tracked activities in their iteration order and returns the first HomeActivity, or
     * null when none is open.
     */
    @Nullable
    private HomeActivity getHomeActivity() {
        HomeActivity homeActivity = null;
        for (Activity activity : ActivityLifecycle.getInstance().getAllActivities()) {
            if (activity instanceof HomeActivity) {
                homeActivity = (HomeActivity) activity;
                break;
            }
        }

        return homeActivity;
    }

    @Override
    public void action() {
        ignoreCancel = true;
        try {
            HomeActivity homeActivity = getHomeActivity();
            if (homeActivity == null) {
                return;
            }
            // This depends on the field name mBottomNavigation; a missing field or denied access
            // ends in the catch below, which only logs, and no tab is selected.
            Object obj = ReflectionUtils.getField(homeActivity, "mBottomNavigation");
            if (obj instanceof BottomNavigationViewEx) {
                BottomNavigationViewEx bottomNavigationViewEx = (BottomNavigationViewEx) obj;
                Scheduler.getInstance().doOnUiThread(
                        () -> bottomNavigationViewEx.setSelectedItemId(mId),
                        DELAY_TIME
                );
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            RedLog.e(e);
        }
    }

    @Override
    public void clear() {
        Scheduler.getInstance().dispose();

        if (!ignoreCancel) {
            HomeActivity homeActivity = getHomeActivity();
            if (homeActivity != null) {
                homeActivity.resetTabForGuestLoginCancel();
            }
        }
    }
}
