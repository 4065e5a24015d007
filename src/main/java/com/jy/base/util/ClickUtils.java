package com.jy.base.util;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Guards against double taps: a tap within MIN_INTERVAL of the last one counts as too fast.
 */
public final class ClickUtils {

    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /** True when the previous tap was less than MIN_INTERVAL ago; every call counts as a tap. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /** Makes each view drop a tap that comes within MIN_INTERVAL of its previous tap. */
    public static void guardClick(View[] views) {
        for (View view : views) {
            final long[] last = {0};
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                long now = SystemClock.elapsedRealtime();
                boolean fast = last[0] != 0 && now - last[0] < MIN_INTERVAL;
                last[0] = now;
                return fast;
            });
        }
    }
}
