/*
 * Answers network questions without taking a Context. Each call reads the ConnectivityManager
 * through MTPApi.CONTEXT's application context, so MTPApi.CONTEXT must be set before any call.
 * Every result is recomputed from the system on each call.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.mtp.api.MTPApi;

/**
 * Network state of the application's context.
 */
public class NetworkUtils {

    public static final String NET_TYPE_NONE = "none";
    public static final String NET_TYPE_WIFI = "wifi";
    public static final String NET_TYPE_MOBILE = "mobile";

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) MTPApi.CONTEXT.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiActive() {
        NetworkInfo info = getActiveNetworkInfo();
        // Wi-Fi counts only when it is the active network and connected; a Wi-Fi link that is up
        // but not active gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "wifi", "mobile" or "none".
     */
    public static String getNetWorkType() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_TYPE_NONE;
        }
        // Any other connected type, Ethernet included, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_TYPE_WIFI : NET_TYPE_MOBILE;
    }
}
