/*
 * Thin wrappers over Toast.makeText that show the toast at once. duration is Toast.LENGTH_SHORT or
 * LENGTH_LONG, and the overloads differ only in taking text or a string resource id.
 */
package com.jy.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of this version's pages.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
