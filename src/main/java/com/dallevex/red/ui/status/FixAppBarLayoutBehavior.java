/*
 * AppBarLayout behavior that stops a fling-driven nested scroll once the app bar reaches either
 * end of its range. Both nested-scroll callbacks run the normal behavior first and then check the
 * bar's offset, and only non-touch scrolls are checked. Touch scrolling is left as
 * AppBarLayout.Behavior handles it.
 */
package com.dallevex.red.ui.status;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // The unconsumed dy is checked here, after super has moved the bar.
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Before the scroll, the full requested dy is checked after super has taken its share.
        stopNestedScrollAtEdge(dy, child, target, type);
    }

    /**
     * getTopAndBottomOffset runs from 0 when expanded to minus the total scroll range when
     * collapsed. With a range of 200, an offset of -200 and dy of 30, the bar cannot move further
     * up, so the fling is stopped.
     */
    private void stopNestedScrollAtEdge(int dy, AppBarLayout abl, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int offset = getTopAndBottomOffset();
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == -abl.getTotalScrollRange())) {
                // stop the fling once the bar is fully expanded or fully collapsed
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }


}
