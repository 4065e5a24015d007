/*
 * Abstract base for the statistics registries; each subclass fills its lookup table from
 * registerEvent(), which this constructor triggers, and clear() empties that table.
 */
package com.dallevex.red.data.statistics.event;

import androidx.fragment.app.Fragment;

import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;

/**
 * event基类
 */
public abstract class BaseStatisticsEventData {

    /**
     * registerEvent() runs here, before any subclass constructor body or instance field
     * initializer has run.
     */
    public BaseStatisticsEventData() {
        registerEvent();
    }

    public abstract void registerEvent();

    public abstract void clear();

    public static String getClassName(Class claz) {
        return claz.getSimpleName();
    }

    /**
     * Assumes the current activity is a BaseActivity and returns whatever fragment it reports,
     * possibly null.
     */
    public static Fragment getFragment() {
        BaseActivity activity = (BaseActivity) ActivityLifecycle.getInstance().getCurrentActivity();
        return activity.getFragment();
    }
}
