/*
 * Reads the active network from the system's ConnectivityManager and maps it onto the push
 * service's enums: whether a network is connected, whether it is Wi-Fi or another type, and
 * whether the system has validated that it reaches the internet. Each method asks the system
 * again, so nothing is cached between calls.
 */
package com.dallevex.mtp.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Network state for the push service. Rows in its database store these enums by ordinal.
 */
public class NetUtil {

    /**
     * Because stored rows keep the ordinal, a new constant keeps old rows' meaning only if it goes
     * at the end; reordering shifts what they mean.
     */
    public enum ENetworkState {
        NET_DISABLE, WIFI, MOBILE
    }

    public enum ENetworkAccess {
        NO_ACCESS, ACCESS
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static ENetworkState getNetworkState(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return ENetworkState.NET_DISABLE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? ENetworkState.WIFI : ENetworkState.MOBILE;
    }

    /**
     * Whether the current network reaches the internet, as the system has validated it.
     */
    public static ENetworkAccess getAccessToCurrentNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || !isNetworkAvailable(context)) {
            return ENetworkAccess.NO_ACCESS;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            // A connected network for which the system returns no capabilities counts as
            // reachable.
            return ENetworkAccess.ACCESS;
        }
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ? ENetworkAccess.ACCESS : ENetworkAccess.NO_ACCESS;
    }
}
