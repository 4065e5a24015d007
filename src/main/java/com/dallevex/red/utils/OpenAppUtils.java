/*
 * Opens a goods link in an installed shopping app through an explicit intent or, for http links,
 * in the in-app WebViewActivity.
 */
package com.dallevex.red.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.red.RedApplication;
import com.dallevex.red.ui.webview.WebViewActivity;

public class OpenAppUtils {
    /**
     * Empty URLs are ignored, and a URL that matches neither the app check nor the http prefix
     * does nothing. Any exception, such as a missing target activity, is shown as a toast with its
     * message.
     */
    public static void openTaobao(Context context, String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (url.contains("taobao") && PackageUtils.checkAppInstalled(RedApplication.getContext(), "com.taobao.taobao")) {
                goToShop(url, "com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
            } else if (url.startsWith("http")) {
                WebViewActivity.startActivity(context, "", url);
            }
        } catch (Exception e) {
            ToastUtils.showToast(e.getMessage());
        }
    }

    public static void goToShop(String url, String appPackage, String appClass) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setClassName(appPackage, appClass);
        // NEW_TASK is required because the intent is started from the application Context rather
        // than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RedApplication.getContext().startActivity(intent);
    }
}
