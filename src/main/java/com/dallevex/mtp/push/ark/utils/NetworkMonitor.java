package com.dallevex.mtp.push.ark.utils;

/**
 * Network changes, by connection type (ConnectivityManager.TYPE_*).
 */
public class NetworkMonitor {

    public interface OnNetworkChange {
        void onConnecting(int type);

        void onConnected(int type);

        void onDisconnected(int type);
    }
}
