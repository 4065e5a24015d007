package com.dallevex.red.util;

import android.app.Activity;
import android.content.Context;

import com.dallevex.red.RedApplication;
import com.dallevex.red.ui.webview.WebViewActivity;

/**
 * The app's context, whether an activity can still be used, and opening a link in the app's web
 * page.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static Context getContext() {
        return RedApplication.getContext();
    }

    public static void openUrl(Context context, String url) {
        WebViewActivity.startActivity(context, "", url);
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean canOperate(Activity activity) {
        return isActivityAlive(activity);
    }
}
