/*
 * Tells whether the device runs API level 23 (M) or later, from Build.VERSION.SDK_INT.
 */
package com.jy.base.util;

import android.os.Build;

public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
