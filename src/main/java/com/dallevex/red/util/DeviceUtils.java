package com.dallevex.red.util;

import android.os.Build;

/**
 * The device as feedback describes it: its maker's model (com.dallevex.red.utils.DeviceUtils) and
 * Android version.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceInfo() {
        return com.dallevex.red.utils.DeviceUtils.getDeviceModel() + " Android " + Build.VERSION.RELEASE;
    }
}
