/*
 * Turns raw AppBarLayout offset callbacks into three states and calls onStateChanged only when the
 * state differs from the last one seen. Subclasses therefore receive transitions rather than every
 * scroll step, with mCurrentState holding the last state per listener instance.
 */
package com.dallevex.red.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 监听AppBarLayout滑动状态
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public int mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example with a range of 200: moving from 0 to -50 fires IDLE once, a further move to
        // -120 fires nothing, and reaching -200 fires COLLAPSED.
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state, int offset);

    /**
     * Plain int constants with source-only retention, compared with == throughout.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int EXPANDED = 1;
        int COLLAPSED = 2;
        int IDLE = 3;
    }
}
