/*
 * Opens Flutter pages through HYFlutterRouter, first calling RedFlutterManager.initHuyaFlutter so
 * the SDK is set up, and posts the open to the main handler when called off the main thread.
 */
package com.dallevex.red.flutter;

import android.net.Uri;

import com.dallevex.hybrid.flutter.HYFlutterRouter;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.UiUtil;

import java.util.Map;

public class FlutterRouter {

    public static void openPage(String pageName) {
        openPage(pageName, null);
    }

    /**
     * Unlike openPage, opens the caller's full URL as given, on the calling thread, with no
     * main-thread check.
     */
    public static void openPageWithoutCoverd(String url) {
        RedFlutterManager.initHuyaFlutter();
        Uri uri = Uri.parse(url);
        HYFlutterRouter.openUri(RedApplication.getRedApplication(), uri, null);
    }

    public static void openPage(String pageName, Map<String, Object> params) {
        RedFlutterManager.initHuyaFlutter();
        // Builds a query-only URI, e.g. pageName "BrandList" gives
        // "?hyaction=flutter&hideBar=1&fl_pagename=BrandList"; a null pageName is appended as the
        // text "null".
        String url = "?hyaction=flutter&hideBar=1&fl_pagename=" + pageName;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            openPageWithUri(uri, params);
        }
    }

    public static void openPageWithUri(final Uri uri, final Map<String, Object> params) {
        if (UiUtil.isMainThread()) {
            HYFlutterRouter.openUri(RedApplication.getRedApplication(), uri, params);
        } else {
            ThreadCenter.mainHandler().post(new Runnable() {
                @Override
                public void run() {

                    HYFlutterRouter.openUri(RedApplication.getRedApplication(), uri, params);
                }
            });
        }
    }
}
