// Stand-in for Mars xlog's Log (com.tencent.mars.xlog), which no registry serves: the front of the
// logger, handing each line at or above the level to the LogImp that is set (Xlog writes the file)
// and, when the console is open, to android.util.Log.
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    /**
     * Unlike the Mars logger's LogImp, which has one method per level and also takes file,
     * function, line, process and thread ids, an implementation here gets only the level, tag and
     * finished message.
     */
    public interface LogImp {
        void write(int level, String tag, String msg);

        void flush(boolean isSync);

        void close();
    }

    private static LogImp logImp;
    private static int level = LEVEL_VERBOSE;
    private static boolean consoleOpen;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLogLevel() {
        return level;
    }

    public static void setAppenderMode(int mode) {
        Xlog.mode = mode;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.close();
        }
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) {
            logImp.flush(isSync);
        }
    }

    public static void v(String tag, String format, Object... args) {
        log(LEVEL_VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        log(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        log(LEVEL_WARNING, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(LEVEL_ERROR, tag, format, args);
    }

    public static void f(String tag, String format, Object... args) {
        log(LEVEL_FATAL, tag, format, args);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String msg = format(format, args);
        log(LEVEL_ERROR, tag, (msg == null ? "" : msg + "  ") + android.util.Log.getStackTraceString(tr),
                (Object[]) null);
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        // A bad format or wrong arguments fall back to the raw format string instead of throwing.
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    private static void log(int lineLevel, String tag, String format, Object... args) {
        if (lineLevel < level) {
            return;
        }
        String msg = format(format, args);
        if (logImp != null) {
            logImp.write(lineLevel, tag, msg);
        }
        if (consoleOpen || logImp == null) {
            android.util.Log.println(Math.min(android.util.Log.ASSERT, lineLevel + android.util.Log.VERBOSE),
                    String.valueOf(tag), String.valueOf(msg));
        }
    }
}
