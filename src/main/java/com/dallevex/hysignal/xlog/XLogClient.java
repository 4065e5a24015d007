/*
 * Wraps the Mars xlog Log and Xlog static APIs behind one static facade. init validates an
 * XLogConfig, applies the console switch and the file size and count limits, then opens the file
 * appender. Only when the native library loaded does it install an Xlog instance as the Log
 * implementation. The v/i/d/w/e/f methods and printErrStackTrace forward straight to Log, so they
 * write through whatever implementation init installed. sInited is the only shared state, and init
 * is synchronized so that a second call returns false without reapplying any settings.
 */
package com.dallevex.hysignal.xlog;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

/**
 * xlog客户端, 只做必要的抽离
 *
 */

public final class XLogClient {

    public final static String TAG = "XLogClient";

    /**
     * Levels run from 0 to 6, and checkConfig accepts exactly that range; LEVEL_VERBOSE shares the
     * value 0 with LEVEL_ALL.
     */
    public final static int LEVEL_ALL = 0;
    public final static int LEVEL_DEBUG = 1;
    public final static int LEVEL_INFO = 2;
    public final static int LEVEL_WARNING = 3;
    public final static int LEVEL_ERROR = 4;
    public final static int LEVEL_FATAL = 5;
    public final static int LEVEL_VERBOSE = 0;
    public final static int LEVEL_NONE = 6;

    /**
     * checkConfig accepts only these two values, 0 and 1.
     */
    public final static int AppednerModeAsync = 0;
    public final static int AppednerModeSync = 1;

    /**
     * Set to true only at the end of a successful init; it is public and not volatile, so reads
     * outside init are not synchronized.
     */
    public static boolean sInited;

    public static synchronized boolean init(XLogConfig config) {
        if (sInited) {
            Log.e(TAG, "has init, return");
            return false;
        }

        // A failed check leaves sInited false, so init can be called again with a corrected
        // config.
        if (!checkConfig(config)) {
            Log.e(TAG, "check config false, return");
            return false;
        }

        // 打开控制台开关
        setConsoleLogOpen(config.isConsoleLogOpen);

        // 设置xlog相关配置
        setMaxFileSize(config.maxFileByteSize);
        setMaxFileCount(config.maxFileCount);
        appenderOpen(config.level, config.mode, config.cacheDir, config.logDir, config.namePrefix);
        // If the native library did not load, appenderOpen also did nothing and Log keeps its
        // previous implementation, yet init still marks itself initialised and returns true.
        if (Xlog.loadLibSuccess) {
            Log.setLogImp(new Xlog());
        }

        sInited = true;

        return true;
    }

    /**
     * Returns false at the first rule that fails and logs which one it was; for example, level 7
     * fails the 0..6 range. cacheDir is not null-checked, and a size or count of zero passes.
     */
    public static boolean checkConfig(XLogConfig xLogConfig) {
        if (xLogConfig == null) {
            Log.e(TAG, "xlog config is null, return");
            return false;
        }

        if (xLogConfig.level < LEVEL_ALL || xLogConfig.level > LEVEL_NONE) {
            Log.e(TAG, "xlog config level is wrong, return");
            return false;
        }

        if (xLogConfig.mode < AppednerModeAsync || xLogConfig.mode > AppednerModeSync) {
            Log.e(TAG, "xlog config mode is wrong, return");
            return false;
        }

        if (xLogConfig.logDir == null) {
            Log.e(TAG, "xlog config logDir is null, return");
            return false;
        }

        if (xLogConfig.namePrefix == null) {
            Log.e(TAG, "xlog config namePrefix is null, return");
            return false;
        }

        if (xLogConfig.maxFileByteSize < 0) {
            Log.e(TAG, "xlog config maxFileSize<0, return");
            return false;
        }

        if (xLogConfig.maxFileCount < 0) {
            Log.e(TAG, "xlog config maxFileCount<0, return");
            return false;
        }

        return true;
    }

    public static void setLogLevel(int level) {
        Log.setLevel(level);
    }

    public static int getLogLevel() {
        return Log.getLogLevel();
    }

    public static void setAppenderMode(int appenderMode) {
        Log.setAppenderMode(appenderMode);
    }

    public static void setMaxFileSize(long max) {
        Xlog.setMaxFileSize(max);
    }

    public static void setMaxFileCount(int max) {
        Xlog.setMaxFileCount(max);
    }

    /**
     * Skipped without any message when the native library is not loaded; the last argument is
     * always null.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix) {
        if (Xlog.loadLibSuccess) {
            Xlog.appenderOpen(level, mode, cacheDir, logDir, namePrefix, null);
        }
    }

    public static void appenderClose() {
        Log.appenderClose();
    }

    /**
     * 打开logcat实时输出
     */
    public static void setConsoleLogOpen(boolean isOpen) {
        Log.setConsoleLogOpen(isOpen);
    }

    public static void appenderFlush(boolean isSync) {
        Log.appenderFlush(isSync);
    }

    public static void v(String tag, String msg) {
        // Casting null to Object[] makes the varargs overload receive a null array rather than a
        // one-element array holding null.
        v(tag, msg, (Object[]) null);
    }

    public static void i(String tag, String msg) {
        i(tag, msg, (Object[]) null);
    }

    public static void d(String tag, String msg) {
        d(tag, msg, (Object[]) null);
    }

    public static void w(String tag, String msg) {
        w(tag, msg, (Object[]) null);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, (Object[]) null);
    }

    public static void f(String tag, String msg) {
        f(tag, msg, (Object[]) null);
    }

    public static void v(String tag, String msg, Object... args) {
        Log.v(tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, msg, args);
    }

    public static void f(String tag, String msg, Object... args) {
        Log.f(tag, msg, args);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        Log.printErrStackTrace(tag, tr, format, args);
    }
}
