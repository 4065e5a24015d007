// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.Debuger), which no registry serves.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static boolean sDebug;

    public static void enable() {
        sDebug = true;
    }

    public static void printfLog(String log) {
        if (sDebug && log != null) Log.i("GSYVideoPlayer", log);
    }
}
