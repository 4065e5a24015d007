package com.jy.base.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Narrows a TabLayout's tabs (and so their indicator) by margins on both sides of each tab.
 */
public final class TabLayoutUtils {

    private TabLayoutUtils() {
    }

    /**
     * Margins in dp. Call once the tabs are there (after setupWithViewPager, say).
     */
    public static void setIndicatorMargin(TabLayout tabLayout, int leftDp, int rightDp) {
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = ScreenUtil.dp2px(leftDp);
            params.rightMargin = ScreenUtil.dp2px(rightDp);
            tab.setLayoutParams(params);
        }
        tabLayout.invalidate();
    }
}
