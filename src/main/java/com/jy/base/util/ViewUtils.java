/*
 * Marks each view in the array clickable; a null array or null element throws
 * NullPointerException.
 */
package com.jy.base.util;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setClickable(View[] views) {
        for (View view : views) {
            view.setClickable(true);
        }
    }
}
