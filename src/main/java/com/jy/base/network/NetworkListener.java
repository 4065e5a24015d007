package com.jy.base.network;

/**
 * A page that wants to know when the device's network type changes (a NetworkUtils type).
 */
public interface NetworkListener {

    void onNetworkChanged(int networkType);
}
