package com.dallevex.mtp.upgrade.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts failed downloads by URL so that a failure is retried at most MAX_RETRY times.
 */
public class DownloadErrorHelper {

    public static final int MAX_RETRY = 3;

    private static final Map<String, Integer> sFailures = new ConcurrentHashMap<>();

    /**
     * Counts this failure; true while the URL has failed no more than MAX_RETRY times.
     */
    public static boolean isRetry(String url) {
        if (url == null) {
            return false;
        }
        int count = sFailures.containsKey(url) ? sFailures.get(url) + 1 : 1;
        sFailures.put(url, count);
        return count <= MAX_RETRY;
    }

    public static void removeRecord(String url) {
        if (url != null) {
            sFailures.remove(url);
        }
    }
}
