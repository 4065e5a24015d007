/*
 * Both checks read the active network from ConnectivityManager; a missing manager, no active
 * network or a network not yet connected all count as no connection.
 */
package com.jy.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the device's network connection.
 */
public final class NetworkUtils {

    /**
     * -1 cannot clash with ConnectivityManager's type values, which start at 0 with TYPE_MOBILE.
     */
    public static final int NETWORK_NONE = -1;

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Alias of isNetworkAvailable, with the same result.
     */
    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * ConnectivityManager's type of the connected network (TYPE_WIFI, TYPE_MOBILE, ...), or
     * NETWORK_NONE.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getType() : NETWORK_NONE;
    }
}
