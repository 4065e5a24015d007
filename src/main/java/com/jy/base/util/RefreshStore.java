package com.jy.base.util;

/**
 * When the discovery lists were last refreshed (ms since the epoch, 0 for never), for this run.
 */
public final class RefreshStore {

    private static long lastRefreshTime;

    private RefreshStore() {
    }

    public static long getLastRefreshTime() {
        return lastRefreshTime;
    }
}
