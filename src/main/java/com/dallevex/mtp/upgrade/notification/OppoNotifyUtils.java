package com.dallevex.mtp.upgrade.notification;

import android.os.Build;

/**
 * OPPO phones keep download notifications ongoing.
 */
public class OppoNotifyUtils {

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
