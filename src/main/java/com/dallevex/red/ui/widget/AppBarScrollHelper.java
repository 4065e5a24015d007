/*
 * Decides from an app bar's vertical offset whether refresh may start, judging the offset's band
 * against a single state field that every caller shares statically.
 */
package com.dallevex.red.ui.widget;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.widget.AppBarStateChangeListener.State;

/**
 * 下拉刷新辅助类
 */
public class AppBarScrollHelper {

    /**
     * 当前状态
     */
    public static int mCurrentState = State.IDLE;

    /**
     * Returns true only when offset is 0 and mCurrentState is not EXPANDED; with a total scroll
     * range of 300, an offset of -300 (collapsed) or -120 (in between) returns false.
     */
    public static boolean enableRefresh(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (mCurrentState != State.EXPANDED) {
                RedLog.d("已展开");
                return true;
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                RedLog.d("已折叠");
                return false;
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                RedLog.d("中间状态");
                return false;
            }
            mCurrentState = State.IDLE;
        }
        return false;
    }


}
