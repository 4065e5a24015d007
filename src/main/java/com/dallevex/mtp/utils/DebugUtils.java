package com.dallevex.mtp.utils;

import com.dallevex.mtp.api.MTPApi;

/**
 * Debug switch of the MTP modules: in a debuggable build crashIfDebug throws, otherwise it only
 * logs the message.
 */
public class DebugUtils {

    public static final String TAG = "DebugUtils";

    private static boolean sDebuggable;

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static boolean isDebuggable() {
        return sDebuggable;
    }

    public static void crashIfDebug(String message, Object... args) {
        crashIfDebug(null, message, args);
    }

    public static void crashIfDebug(Throwable throwable, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        if (sDebuggable) {
            throw new RuntimeException(text, throwable);
        }
        MTPApi.LOGGER.error(TAG, text, throwable);
    }
}
