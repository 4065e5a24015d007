/*
 * Helpers that work out which RecyclerView items are on screen and whether a touch falls on a
 * named EditText of the current page. findRecyclerViewVisibleRange picks a strategy by layout
 * manager type and returns a two-element first/last array. For staggered grids it merges the
 * per-span results with findRange. isRangeOfEditTextInCurrentActivity finds the EditText through
 * ReflectionUtils.getField on the current BaseActivity's fragment.
 */
package com.dallevex.red.aop.utils;

import android.app.Activity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.utils.UiUtil;

/**
 * View 的一些工具方法
 */
public class ViewUtils {

    /**
     * 查找列表可见区域
     *
     * @param layoutManager RecycleView 布局管理器
     * @return RecycleView可见区域，int[] 数组长度为2，第一个是可见区域第一个元素，第二个是可见区域最后一个元素
     */
    public static int[] findRecyclerViewVisibleRange(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return findRangeLinearLayoutManager((LinearLayoutManager) layoutManager);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
        } else if (layoutManager instanceof GridLayoutManager) {
            return findRangeGridLayoutManager((GridLayoutManager) layoutManager);
        } else {
            // Any other manager yields null, and so does a null one, because instanceof is false
            // for null. Callers must check before indexing.
            return null;
        }
    }

    /**
     * 获取 LinearLayoutManager 的可见区域
     *
     * @param layoutManager layout
     */
    public static int[] findRangeLinearLayoutManager(LinearLayoutManager layoutManager) {
        // Either end is RecyclerView.NO_POSITION (-1) when no item is visible.
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }

    /**
     * 获取瀑布流可见区域
     *
     * @param layoutManager RecycleView 布局管理器
     */
    public static int[] findRangeStaggeredGrid(StaggeredGridLayoutManager layoutManager) {
        // One slot per span; the two find calls fill each span's first and last visible adapter
        // position.
        int[] startPositions = new int[layoutManager.getSpanCount()];
        int[] endPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(startPositions);
        layoutManager.findLastVisibleItemPositions(endPositions);
        return findRange(startPositions, endPositions);
    }

    public static int[] findRangeGridLayoutManager(GridLayoutManager layoutManager) {
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }


    /**
     * 找出列表所有可见行的最小第一个元素以及最大的最后一个元素
     *
     * @param startPositions 所有的可见行的第一个可见元素的位置
     * @param endPositions   所有可见行的最后一个可见元素的位置
     * @return 长度为 2 的 int 数组。
     */
    public static int[] findRange(int[] startPositions, int[] endPositions) {
        // Both arrays need at least one element, and their lengths may differ. A span with no
        // visible item reports -1, which minPos skips unless every span reports it.
        int minPos = startPositions[0];
        int maxPos = endPositions[0];
        // Worked case: starts {-1, 4, 2} give minPos -1. It is replaced by 4 because minPos is
        // NO_POSITION, then by 2 as the smaller value, so the result is 2.
        for (int i = 1; i < startPositions.length; i++) {
            if (minPos == RecyclerView.NO_POSITION
                    || (startPositions[i] != RecyclerView.NO_POSITION && minPos > startPositions[i])) {
                minPos = startPositions[i];
            }
        }
        // A -1 from an empty span is below any real position, so a plain max ignores it; ends {7,
        // -1, 9} give 9.
        for (int i = 1; i < endPositions.length; i++) {
            if (maxPos < endPositions[i]) {
                maxPos = endPositions[i];
            }
        }
        return new int[]{minPos, maxPos};
    }


    /**
     * 判断手指点击的位置是否在 iEdit 的范围内，如果在为true
     *
     * @param iEdit String 获取该变量需要调用本方法页面的 Fragment 中的 EditText 的变量名字
     * @param event 点击事件
     */
    public static boolean isRangeOfEditTextInCurrentActivity(MotionEvent event, String iEdit) {

        try {
            Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
            // Returns false for any page that is not a BaseActivity, has no fragment, lacks the
            // field, or holds something other than an AppCompatEditText there.
            if (!(activity instanceof BaseActivity)) return false;
            BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity.getFragment() != null) {
                // iEdit must name a field declared on the fragment's own class, since getField
                // does not search superclasses. Lookup errors are logged and end in false.
                Object obj = ReflectionUtils.getField(baseActivity.getFragment(), iEdit);
                if (obj instanceof AppCompatEditText) {
                    return UiUtil.inRangeOfView((AppCompatEditText) obj, event);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            RedLog.e(e);
        }
        return false;
    }
}
