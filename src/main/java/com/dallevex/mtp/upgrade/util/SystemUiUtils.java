/*
 * Supplies the upgrade dialog's layout inputs: the text direction of the default locale, the full
 * display size and the status bar height.
 */
package com.dallevex.mtp.upgrade.util;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Locale;

/**
 * Screen facts for laying out the upgrade dialog.
 */
public class SystemUiUtils {

    public static boolean isRTL() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getScreenRealWidth(Activity activity) {
        return realMetrics(activity).widthPixels;
    }

    public static int getScreenRealHeight(Activity activity) {
        return realMetrics(activity).heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // Looks up the platform's own dimension by name; when the system has none, the id is 0 and
        // the height falls back to 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics realMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, including areas such as the navigation bar
        // that the ordinary metrics leave out.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
