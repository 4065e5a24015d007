package com.jy.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.util.ContextUtils;

/**
 * The players' view of the playback settings (PreferenceUtil): whether a video starts by itself
 * on the network in use, and whether mobile data may play without asking, which it may once the
 * user has started a play. reload() reads the settings again after they change.
 */
public final class PlayerSettings {

    private static boolean loaded;
    private static boolean wifiAuto;
    private static boolean fourGAuto;
    private static boolean playStarted;

    private PlayerSettings() {
    }

    public static synchronized void reload(Context context) {
        SharedPreferences preferences = PreferenceUtil.preferences(context);
        wifiAuto = preferences.getBoolean(PreferenceUtil.WIFI_AUTO, true);
        fourGAuto = preferences.getBoolean(PreferenceUtil.FOUR_G_AUTO, false);
        loaded = true;
    }

    private static void load() {
        if (!loaded) {
            reload(ContextUtils.getContext());
        }
    }

    /** Auto-play on Wi-Fi when its switch is on, on mobile data when the 4G switch is. */
    public static synchronized boolean isAutoPlay() {
        load();
        int type = NetworkUtils.getNetworkType(ContextUtils.getContext());
        return type == ConnectivityManager.TYPE_WIFI ? wifiAuto : type != NetworkUtils.NETWORK_NONE && fourGAuto;
    }

    public static synchronized boolean isMobileAllowed() {
        load();
        return fourGAuto || playStarted;
    }

    public static synchronized void setPlayStarted(boolean started) {
        playStarted = started;
    }

    public static Activity getTopActivity() {
        return ActivityLifecycle.getInstance().getCurrentActivity();
    }
}
