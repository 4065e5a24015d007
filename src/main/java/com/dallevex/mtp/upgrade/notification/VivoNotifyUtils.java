package com.dallevex.mtp.upgrade.notification;

import android.os.Build;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * vivo phones drop notifications updated too often: a URL's notification counts as too fast when
 * updated within MIN_INTERVAL_MS of the last update.
 */
public class VivoNotifyUtils {

    public static final long MIN_INTERVAL_MS = 500;

    private static final Map<String, Long> sLastNotify = new ConcurrentHashMap<>();

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOverSpeedNotify(String url) {
        long now = SystemClock.elapsedRealtime();
        Long last = sLastNotify.put(url, now);
        return last != null && now - last < MIN_INTERVAL_MS;
    }

    public static void removeItem(String url) {
        sLastNotify.remove(url);
    }
}
