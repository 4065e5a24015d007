package com.dallevex.hybrid.flutter.utils;

import com.dallevex.hybrid.flutter.HYFLog;

/**
 * Counts the Flutter pages open, for the Dart observatory that debug builds attach to.
 */
public class ObservatoryHelper {

    public static int sPages;

    public static synchronized void start() {
        sPages++;
        HYFLog.debug("ObservatoryHelper", "pages open: %d", sPages);
    }

    public static synchronized void stop() {
        if (sPages > 0) {
            sPages--;
        }
        HYFLog.debug("ObservatoryHelper", "pages open: %d", sPages);
    }
}
