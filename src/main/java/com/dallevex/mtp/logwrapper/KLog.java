/*
 * Routes the app's log calls through one level threshold into xlog. Every public level method ends
 * in log, which drops lines below sLogLevel, turns the tag into a name, appends any stack trace
 * and picks the xlog writer for the level. init opens the appender with the current level, a cache
 * folder under the app's files directory and the given log folder. setLogLevel keeps sLogLevel and
 * xlog's own level in step.
 */
package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.util.Log;

import com.dallevex.hysignal.xlog.XLogClient;
import com.dallevex.hysignal.xlog.XLogConfig;

import java.io.File;

/**
 * Static logger of the app and the MTP modules. Levels are android.util.Log's (VERBOSE 2 to
 * ERROR 6); lines at or above the level go to the xlog file in the folder that init names.
 */
public class KLog {

    public static final String LOG_NAME_PREFIX = "logs";

    /**
     * Threshold in android.util.Log values. It is VERBOSE by default, so every line passes until
     * setLogLevel raises it.
     */
    private static int sLogLevel = Log.VERBOSE;

    public static void init(Context context, String logDir) {
        XLogConfig config = new XLogConfig.Builder()
                .setLevel(toXLogLevel(sLogLevel))
                .setMode(XLogClient.AppednerModeAsync)
                .setCacheDir(context.getFilesDir() + File.separator + "xlog")
                .setLogDir(logDir)
                .setNamePrefix(LOG_NAME_PREFIX)
                .build();
        // xlog opens once a process; a later init moves the appender to the new folder.
        if (!XLogClient.init(config)) {
            XLogClient.appenderOpen(config.level, config.mode, config.cacheDir, config.logDir, config.namePrefix);
        }
    }

    /**
     * Updates both filters: the check in log, and xlog's level as mapped through toXLogLevel.
     */
    public static void setLogLevel(int level) {
        sLogLevel = level;
        XLogClient.setLogLevel(toXLogLevel(level));
    }

    public static void setSysLogEnabled(boolean enabled) {
        XLogClient.setConsoleLogOpen(enabled);
    }

    /**
     * Takes android.util.Log levels, so isLogLevelEnabled(Log.DEBUG) is false after
     * setLogLevel(Log.INFO).
     */
    public static boolean isLogLevelEnabled(int level) {
        return level >= sLogLevel;
    }

    public static void flushToDisk() {
        XLogClient.appenderFlush(true);
    }

    /**
     * Writes at ERROR under the tag "UncaughtException", then flushes the async appender so the
     * buffered lines, this one included, are written out.
     */
    public static void uncaughtException(Throwable e) {
        log(Log.ERROR, "UncaughtException", "", e);
        flushToDisk();
    }

    /**
     * Shifts android levels down by VERBOSE and clamps the result to xlog's LEVEL_ALL..LEVEL_NONE
     * range, so Log.VERBOSE (2) becomes 0 and Log.DEBUG (3) becomes 1 before clamping.
     */
    private static int toXLogLevel(int level) {
        return Math.max(XLogClient.LEVEL_ALL, Math.min(XLogClient.LEVEL_NONE, level - Log.VERBOSE));
    }

    private static void log(int level, Object tag, String msg, Throwable t) {
        if (!isLogLevelEnabled(level)) {
            return;
        }
        // A String tag is used as it is, null becomes "null", and any other object gives its
        // class's simple name, so callers can pass this.
        String tagName = tag instanceof String ? (String) tag
                : tag == null ? "null" : tag.getClass().getSimpleName();
        // With a throwable, the message, when present, goes on its own line above the stack trace;
        // a null message leaves just the trace.
        String text = t == null ? msg : (msg == null ? "" : msg + "\n") + Log.getStackTraceString(t);
        switch (level) {
            case Log.VERBOSE:
                XLogClient.v(tagName, text);
                break;
            case Log.DEBUG:
                XLogClient.d(tagName, text);
                break;
            case Log.INFO:
                XLogClient.i(tagName, text);
                break;
            case Log.WARN:
                XLogClient.w(tagName, text);
                break;
            // ERROR, and any other level that passed the threshold such as ASSERT, is written as
            // an error.
            default:
                XLogClient.e(tagName, text);
                break;
        }
    }

    /**
     * Returns the pattern untouched when there are no arguments or String.format rejects them, so
     * format("%d", "x") logs "%d" instead of throwing.
     */
    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void verbose(Object tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void debug(Object tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void info(Object tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void warn(Object tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void error(Object tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    /**
     * Formatting runs before the level check in log, so a disabled line still pays for
     * String.format.
     */
    public static void verbose(Object tag, String format, Object... args) {
        log(Log.VERBOSE, tag, format(format, args), null);
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format(format, args), null);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format(format, args), null);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format(format, args), null);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format(format, args), null);
    }

    public static void verbose(Object tag, String msg, Throwable t) {
        log(Log.VERBOSE, tag, msg, t);
    }

    public static void debug(Object tag, String msg, Throwable t) {
        log(Log.DEBUG, tag, msg, t);
    }

    public static void info(Object tag, String msg, Throwable t) {
        log(Log.INFO, tag, msg, t);
    }

    public static void warn(Object tag, String msg, Throwable t) {
        log(Log.WARN, tag, msg, t);
    }

    public static void error(Object tag, String msg, Throwable t) {
        log(Log.ERROR, tag, msg, t);
    }

    public static void verbose(Object tag, Throwable t) {
        log(Log.VERBOSE, tag, null, t);
    }

    public static void debug(Object tag, Throwable t) {
        log(Log.DEBUG, tag, null, t);
    }

    public static void info(Object tag, Throwable t) {
        log(Log.INFO, tag, null, t);
    }

    public static void warn(Object tag, Throwable t) {
        log(Log.WARN, tag, null, t);
    }

    public static void error(Object tag, Throwable t) {
        log(Log.ERROR, tag, null, t);
    }
}
