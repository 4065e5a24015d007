/*
 * Base for the tracking registries. Each one keeps StatisticsModel lists in a SparseArray keyed by
 * an int, such as a view id or an item type. Subclasses fill it through register, either in
 * registerEvent or elsewhere. At lookup time they compare each model's page with the simple class
 * name of the current activity's fragment.
 */
package com.dallevex.red.aop.statistics.event;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.dallevex.red.aop.statistics.StatisticsModel;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 埋点事件
 */
public abstract class BaseStatisticsEventData {



    /**
     * Created lazily by getEventMap. One key can hold models for several pages, so lookups must
     * also check the page.
     */
    public SparseArray<List<StatisticsModel>> mSparseArray;

    /**
     * registerEvent runs inside this constructor, before any subclass constructor body or field
     * initializer has run.
     */
    public BaseStatisticsEventData() {
        registerEvent();
    }

    public static String getClassName(Class clazz) {
        return clazz.getSimpleName();
    }

    /**
     * Returns null unless the current activity is a BaseActivity.
     */
    public static Fragment getFragment() {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        Fragment fragment = null;
        if (activity instanceof BaseActivity) {
            fragment = ((BaseActivity) activity).getFragment();
        }
        return fragment;
    }

    abstract public void registerEvent();

    public SparseArray<List<StatisticsModel>> getEventMap() {
        if (mSparseArray == null) {
            mSparseArray = new SparseArray<>();
        }
        return mSparseArray;
    }

    @NotNull
    public String getPageName() {
        Fragment fragment = getFragment();
        String page = "";
        if (fragment != null) {
            page = getClassName(fragment.getClass());
        }
        return page;
    }

    /**
     * Appends without checking for duplicates, so registering the same key and page twice stores
     * two models; lookups use the first one. The page is kept as the class's simple name, which is
     * what getPageName compares against.
     */
    public void register(int itemType, Class clazz, String eventId) {
        List<StatisticsModel> statisticsModels = getEventMap().get(itemType);
        if (statisticsModels == null) {
            statisticsModels = new ArrayList<>();
            getEventMap().put(itemType, statisticsModels);
        }
        String page = BaseStatisticsEventData.getClassName(clazz);
        StatisticsModel statisticsModel = new StatisticsModel(itemType, page, eventId);
        statisticsModels.add(statisticsModel);
    }

    public abstract void clear();

}
