package com.jy.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's playback settings, kept in the "player_settings" preferences: auto-play on Wi-Fi,
 * auto-play on mobile data (4G) and the start display switch.
 */
public final class PreferenceUtil {

    static final String FILE = "player_settings";
    static final String WIFI_AUTO = "wifi_auto";
    static final String FOUR_G_AUTO = "four_g_auto";
    static final String START_DISPLAY = "start_display";

    private PreferenceUtil() {
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setWifiAuto(Context context, boolean auto) {
        preferences(context).edit().putBoolean(WIFI_AUTO, auto).apply();
    }

    public static void setFourGAuto(Context context, boolean auto) {
        preferences(context).edit().putBoolean(FOUR_G_AUTO, auto).apply();
    }

    public static void setStartDisplay(Context context, boolean display) {
        preferences(context).edit().putBoolean(START_DISPLAY, display).apply();
    }
}
