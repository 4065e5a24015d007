// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk), an analytics service that
// can't be had. It keeps the settings that the app hands it and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean sLogEnabled;
    public static String sAppKey;
    public static String sChannel;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        init(context, sAppKey, sChannel, deviceType, pushSecret);
    }
}
