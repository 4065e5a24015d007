/*
 * Routes all logging through one swappable ILogger kept in a static field. The static methods
 * forward each call unchanged to sLogger, which starts as an implementation writing to
 * android.util.Log and can be replaced through setLogger.
 */
package com.dallevex.hybrid.flutter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HYFLog {

    public static final String FLUTTER_TAG = "[Flutter]";

    /**
     * Assigned ANDROID_LOGGER by the static initializer before any static method of the class can
     * run, so forwarding finds a logger even if setLogger is never called.
     */
    public static ILogger sLogger = null;

    /**
     * A call with no extra arguments passes an empty varargs array, so the message is still run
     * through String.format with the "[Flutter]" prefix; only an explicit null array logs fmt as
     * is, unprefixed.
     */
    public static final ILogger ANDROID_LOGGER = new ILogger() {

        @Override
        public void debug(String tag, String fmt, @Nullable Object... args) {
            Log.d(tag, args != null ? String.format(FLUTTER_TAG + fmt, args) : fmt);
        }

        @Override
        public void info(String tag, String fmt, @Nullable Object... args) {
            Log.i(tag, args != null ? String.format(FLUTTER_TAG + fmt, args) : fmt);
        }

        @Override
        public void error(String tag, String fmt, @Nullable Object... args) {
            Log.e(tag, args != null ? String.format(FLUTTER_TAG + fmt, args) : fmt);
        }

        @Override
        public void print(int level, String tag, String fmt, @Nullable Object... args) {
            String message = args != null ? String.format(FLUTTER_TAG + fmt, args) : fmt;
            switch (level) {
                case Log.VERBOSE:
                    Log.v(tag, message);
                    break;
                case Log.DEBUG:
                    Log.d(tag, message);
                    break;
                case Log.INFO:
                    Log.i(tag, message);
                    break;
                case Log.WARN:
                    Log.w(tag, message);
                    break;
                default:
                    Log.e(tag, message);
                    break;
            }
        }
    };

    static {
        sLogger = ANDROID_LOGGER;
    }

    public static void debug(String tag, String fmt, @Nullable Object... args) {
        sLogger.debug(tag, fmt, args);
    }

    public static void info(String tag, String fmt, @Nullable Object... args) {
        sLogger.info(tag, fmt, args);
    }

    public static void error(String tag, String fmt, @Nullable Object... args) {
        sLogger.error(tag, fmt, args);
    }

    public static void print(int level, String tag, String fmt, @Nullable Object... args) {
        sLogger.print(level, tag, fmt, args);
    }

    public static void setLogger(@NonNull ILogger logger) {
        HYFLog.sLogger = logger;
    }

    public interface ILogger {
        void debug(String tag, String fmt, @Nullable Object... args);
        void info(String tag, String fmt, @Nullable Object... args);
        void error(String tag, String fmt, @Nullable Object... args);
        void print(int level, String tag, String fmt, @Nullable Object... args);
    }
}
