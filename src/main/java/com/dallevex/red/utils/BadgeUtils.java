/*
 * Shows or hides a badge dot on the first tab of a TabLayout. One QBadgeView is kept in a static
 * field; showFollowTabBadge creates and binds it on first use through initFollowBadgeView, then
 * toggles its number.
 */
package com.dallevex.red.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;

import q.rorbin.badgeview.QBadgeView;

public class BadgeUtils {
    public static QBadgeView sFollowBadgeView;
    public static QBadgeView sMsgBadgeView;

    /**
     * 显示关注红点
     */
    public static void showFollowTabBadge(TabLayout followTabLayout, boolean isShow) {
        // A failed initialization leaves the field null, so the next call tries to bind again.
        if (sFollowBadgeView == null){
            initFollowBadgeView(followTabLayout);
        }
        if (sFollowBadgeView != null){
            // Passes -1 to show the badge and 0 to clear it.
            sFollowBadgeView.setBadgeNumber(isShow ? -1 : 0);
        }
    }

    public static void initFollowBadgeView(TabLayout followTabLayout){
        Context context = followTabLayout.getContext();
        TabLayout.Tab tab = followTabLayout.getTabAt(0);
        if (tab != null){
            ViewGroup tabLayout = tab.view;
            int childCount = tabLayout.getChildCount();
            // Binding happens only when child 1 of the tab view is an AppCompatTextView; otherwise
            // no badge is created.
            if (childCount >= 2){
                View childView = tabLayout.getChildAt(1);
                if (childView instanceof AppCompatTextView){// 非富文本
                    AppCompatTextView textView = (AppCompatTextView) childView;
                    int textWith = textView.getWidth();
                    int tabLayoutWidth = tabLayout.getWidth();
                    // Widths are read as they stand, and before layout they are 0. For example, a
                    // 200 px tab with 60 px text gives 200 / 2 - 60 + 15 = 55; the halving is
                    // integer division.
                    float offsetX = tabLayoutWidth / 2 - textWith + 15;
                    float offsetY = 15;
                    if (sFollowBadgeView == null) {
                        sFollowBadgeView = new QBadgeView(context);
                    }
                    sFollowBadgeView.bindTarget(tabLayout).setGravityOffset(offsetX, offsetY, false);
                    sFollowBadgeView.setShowShadow(false);// 关闭点击红点清除
                    sFollowBadgeView.setBadgePadding(3, true);
                }
            }
        }
    }
}
