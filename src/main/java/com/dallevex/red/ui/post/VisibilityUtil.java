package com.dallevex.red.ui.post;

import android.graphics.Rect;
import android.view.View;

/**
 * How much of a view shows on the screen: a list's header is "visible" while any of it shows, and
 * its ratio is the shown part of its area (0 once it has scrolled away).
 */
final class VisibilityUtil {

    private VisibilityUtil() {
    }

    static boolean isVisible(View view) {
        return getVisibleRatio(view) > 0f;
    }

    static float getVisibleRatio(View view) {
        Rect rect = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(rect)) {
            return 0f;
        }
        return (float) (rect.width() * rect.height()) / (view.getWidth() * view.getHeight());
    }
}
