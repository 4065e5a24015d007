package com.jy.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws a page under a transparent status bar, and pads a bar (a toolbar, say) by the status
 * bar's height so that its content stays below it.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void immerse(Activity activity) {
        setTransparent(activity);
    }

    /**
     * Adds the status bar's height to the view's top padding, and to its height when that is
     * fixed.
     */
    public static void setPadding(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            view.getLayoutParams().height += statusBarHeight;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setToolbarPadding(Context context, View toolbar) {
        setPadding(context, toolbar);
    }

    public static void setStatusBarPadding(Context context, View view) {
        setPadding(context, view);
    }

    public static void fitToolbar(Context context, View toolbar) {
        setPadding(context, toolbar);
    }

    /** Makes the status bar transparent and pads the view below it. */
    public static void setImmersive(Activity activity, View view) {
        setTransparent(activity);
        setPadding(activity, view);
    }

    public static void setupToolbar(Activity activity, View toolbar) {
        setImmersive(activity, toolbar);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
