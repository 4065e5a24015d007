package com.dallevex.red.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens Taobao links in the Taobao app; callers check first that the app is installed.
 */
public class TaobaoUtil {

    public static void gotoCoupon(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.taobao.taobao");
        activity.startActivity(intent);
    }
}
