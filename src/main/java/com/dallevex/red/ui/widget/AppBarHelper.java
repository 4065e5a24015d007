/*
 * Sorts an AppBarLayout's vertical offset into the same three cases AppBarStateChangeListener
 * uses: expanded at offset 0, collapsed once the offset's magnitude reaches the total scroll
 * range, and idle in between. It then decides from that case and a shared static state whether
 * pull-to-refresh may start.
 */
package com.dallevex.red.ui.widget;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.red.sdk.RedLog;

public class AppBarHelper {
    /**
     * Static, so one value is shared by every caller and every app bar; it starts as IDLE.
     */
    public static int mCurrentState = AppBarStateChangeListener.State.IDLE;

    public static boolean isCollapsed(AppBarLayout appBarLayout, int verticalOffset) {
        // The magnitude is compared, so an offset of -300 against a scroll range of 300 counts as
        // collapsed.
        return Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
    }

    // 偏移为 0 且当前状态不是已展开时才允许下拉刷新
    public static boolean enableRefresh(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (mCurrentState != AppBarStateChangeListener.State.EXPANDED) {
                RedLog.d("已展开");
                return true;
            }
            mCurrentState = AppBarStateChangeListener.State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != AppBarStateChangeListener.State.COLLAPSED) {
                RedLog.d("已折叠");
                return false;
            }
            mCurrentState = AppBarStateChangeListener.State.COLLAPSED;
        } else {
            if (mCurrentState != AppBarStateChangeListener.State.IDLE) {
                RedLog.d("中间状态");
                return false;
            }
            mCurrentState = AppBarStateChangeListener.State.IDLE;
        }
        return false;
    }
}
