/*
 * Wraps the KLog logger behind static one-letter methods and behind the LogApi interface. Static
 * overloads without a tag compute one from the call stack through getTag, giving "red-xlog"
 * followed by the caller's class and method. Overloads that take a tag, a format or a Throwable
 * pass straight through to KLog. The LogApi instance methods forward to these statics, and each
 * fatal goes through error. setup points KLog at a log directory and sets its level;
 * SdkManager.initSdks calls it before any other SDK is initialized.
 */
package com.dallevex.red.sdk;

import android.content.Context;

import com.dallevex.mtp.api.LogApi;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.FileUtils;

import java.io.File;

public class RedLog implements LogApi {

    /**
     * Prefix of every tag that getTag builds from the stack.
     */
    public static String TAG = "red-xlog";

    /**
     * Fixed tag used by e(Throwable).
     */
    public static String TAG_ERROR = "red-xlog-error";

    public static String TAG_DEBUG = "red-xlog-debug";

    public static String TAG_WARN = "red-xlog-warn";

    public static String TAG_INFO = "red-xlog-info";


    /**
     * Walks the stack on every call to find the tag.
     */
    public static void d(String msg) {
        KLog.debug(getTag(), msg);
    }

    public static void d(Object tag, String msg) {
        KLog.debug(tag, msg);
    }

    public static void e(String msg) {
        KLog.error(getTag(), msg);
    }

    public static void e(Object tag, String msg) {
        KLog.error(tag, msg);
    }

    public static void flush() {
        KLog.flushToDisk();
    }

    /**
     * Returns only the simple class name of the chosen frame, or null when the stack is too short
     * to hold that frame.
     */
    public static String getClassName() {
        StackTraceElement[] stList = Thread.currentThread().getStackTrace();
        // The class of the frame two below this one: the woven method whose advice asks. The
        // stack walk adds one frame on a JVM and two on Android, so this frame is looked up.
        int self = 0;
        while (self < stList.length && !"getClassName".equals(stList[self].getMethodName())) {
            self++;
        }
        if (self + 2 >= stList.length) {
            return null;
        }
        final String cName = stList[self + 2].getClassName();
        String className = cName;
        int lastDotIndex = className.lastIndexOf('.');
        final String simpleName = (lastDotIndex == -1) ? "" : className.substring(lastDotIndex + 1);
        return simpleName;
    }

    public static String getLogFileDir() {
        return FileUtils.getFileDir();
    }

    public static String getTag() {
        StackTraceElement[] stList = Thread.currentThread().getStackTrace();
        // For a direct call to d(msg) on Android, frames 0 and 1 belong to the stack walk, 2 is
        // getTag and 3 is d, so frame 4 is the caller. Through LogApi.debug, frame 4 is
        // RedLog.debug and the loop moves on to 5. Through fatal, both error and fatal are
        // skipped, ending at frame 6.
        int caller = 4;
        // Step past the LogApi instance methods that forward to the static overloads.
        while (caller < stList.length
                && RedLog.class.getName().equals(stList[caller].getClassName())
                && isForwardingMethod(stList[caller].getMethodName())) {
            caller++;
        }
        if (caller >= stList.length) {
            // KLog then receives a null tag for this line.
            return null;
        }
        final String cName = stList[caller].getClassName();
        final String mName = stList[caller].getMethodName();
        String className = cName;
        int lastDotIndex = className.lastIndexOf('.');
        final String simpleName = (lastDotIndex == -1) ? "" : className.substring(lastDotIndex + 1);
        // Example: a call from com.dallevex.red.sdk.NsSdk.init gives "red-xlog NsSdk.init".
        return TAG + " " + simpleName + "." + mName;
    }

    /**
     * Names of the LogApi instance methods. Combined with the class check in getTag, only RedLog's
     * own forwarding frames match.
     */
    private static boolean isForwardingMethod(String name) {
        return "debug".equals(name) || "info".equals(name) || "warn".equals(name)
                || "error".equals(name) || "fatal".equals(name) || "verbose".equals(name);
    }

    public static void i(String msg) {
        KLog.info(getTag(), msg);
    }

    public static void i(Object tag, String msg) {
        KLog.info(tag, msg);
    }

    public static void setup() {
        Context context = RedApplication.getRedApplication().getApplicationContext();
        String logPath = getLogFileDir();
        // File's toString is concatenated here, so the result is the log dir path, a separator and
        // "log".
        KLog.init(context, new File(logPath) + File.separator + "log");
        // System log output is turned off and the level is set to 4 before the first line is
        // written.
        KLog.setSysLogEnabled(false);
        KLog.setLogLevel(4);
        // Goes through getTag, where frame 4 is setup itself, so this line is tagged "red-xlog
        // RedLog.setup".
        RedLog.d("init red log sdk with dir : " + new File(logPath).toString());
    }

    public static void v(String msg) {
        KLog.verbose(getTag(), msg);
    }

    public static void v(Object tag, String msg) {
        KLog.verbose(tag, msg);
    }

    public static void w(String msg) {
        KLog.warn(getTag(), msg);
    }

    public static void w(Object tag, String msg) {
        KLog.warn(tag, msg);
    }

    public static void e(Throwable e) {
        // Uses the fixed TAG_ERROR instead of a tag taken from the stack.
        KLog.error(TAG_ERROR, e);
    }

    /**
     * Each tagless instance method adds one stack frame, and getTag steps over it.
     */
    @Override
    public void debug(String msg) {
        d(msg);
    }

    @Override
    public void info(String msg) {
        i(msg);
    }

    @Override
    public void warn(String msg) {
        w(msg);
    }

    @Override
    public void error(String msg) {
        e(msg);
    }



    /**
     * Routed through error and then e, two frames that getTag skips. The entry is logged at error
     * level.
     */
    @Override
    public void fatal(String msg) {
        error(msg);
    }

    @Override
    public boolean isLogLevelEnabled(int logLevel) {
        return KLog.isLogLevelEnabled(logLevel);
    }


    @Override
    public void uncaughtException(Throwable e) {
        KLog.uncaughtException(e);
    }

    @Override
    public void flushToDisk() {
        KLog.flushToDisk();
    }


    @Override
    public void verbose(String msg) {
        v(msg);
    }


    /**
     * Overloads that take a tag forward unchanged, with no stack lookup.
     */
    @Override
    public void debug(Object tag, String msg) {
        d(tag,msg);
    }


    @Override
    public void info(Object tag, String msg) {
        i(tag,msg);
    }


    @Override
    public void warn(Object tag, String msg) {
        w(tag,msg);
    }


    @Override
    public void error(Object tag, String msg) {
        e(tag,msg);
    }


    @Override
    public void verbose(Object tag, String msg) {
        v(tag,msg);
    }


    @Override
    public void fatal(Object tag, String msg) {
        error(tag,msg);
    }


    /**
     * The format and the args are handed to KLog as given.
     */
    @Override
    public void debug(Object tag, String format, Object... args) {
        d(tag,format,args);
    }


    @Override
    public void info(Object tag, String format, Object... args) {
        i(tag,format,args);
    }


    @Override
    public void warn(Object tag, String format, Object... args) {
        w(tag,format,args);
    }


    @Override
    public void error(Object tag, String format, Object... args) {
        e(tag,format,args);
    }


    @Override
    public void verbose(Object tag, String format, Object... args) {
        v(tag,format,args);
    }


    @Override
    public void fatal(Object tag, String format, Object... args) {
        error(tag,format,args);
    }


    @Override
    public void debug(Object tag, String msg, Throwable t) {
        d(tag,msg,t);
    }


    @Override
    public void info(Object tag, String msg, Throwable t) {
        i(tag,msg,t);
    }


    @Override
    public void warn(Object tag, String msg, Throwable t) {
        w(tag,msg,t);
    }


    @Override
    public void error(Object tag, String msg, Throwable t) {
        e(tag,msg,t);
    }


    @Override
    public void verbose(Object tag, String msg, Throwable t) {
        v(tag,msg,t);
    }


    @Override
    public void fatal(Object tag, String msg, Throwable t) {
        error(tag,msg,t);
    }


    @Override
    public void debug(Object tag, Throwable t) {
        d(tag,t);
    }


    @Override
    public void info(Object tag, Throwable t) {
        i(tag,t);
    }


    @Override
    public void warn(Object tag, Throwable t) {
        w(tag,t);
    }


    @Override
    public void error(Object tag, Throwable t) {
        e(tag,t);
    }


    @Override
    public void verbose(Object tag, Throwable t) {
        v(tag,t);
    }


    @Override
    public void fatal(Object tag, Throwable t) {
        error(tag,t);
    }


    /**
     * Every format overload takes a tag. A call with just a tag and one string binds to the
     * (Object, String) overload, because Java considers varargs overloads last.
     */
    public static void d(Object tag, String format, Object... args) {
        KLog.debug(tag, format, args);
    }


    public static void w(Object tag, String format, Object... args) {
        KLog.warn(tag, format, args);
    }


    public static void e(Object tag, String format, Object... args) {
        KLog.error(tag, format, args);
    }


    public static void i(Object tag, String format, Object... args) {
        KLog.info(tag, format, args);
    }


    public static void v(Object tag, String format, Object... args) {
        KLog.verbose(tag, format, args);
    }


    public static void d(Object tag, String msg, Throwable t) {
        KLog.debug(tag, msg, t);
    }


    public static void e(Object tag, String msg, Throwable t) {
        KLog.error(tag, msg, t);
    }


    public static void i(Object tag, String msg, Throwable t) {
        KLog.info(tag, msg, t);
    }


    public static void v(Object tag, String msg, Throwable t) {
        KLog.verbose(tag, msg, t);
    }


    public static void w(Object tag, String msg, Throwable t) {
        KLog.warn(tag, msg, t);
    }


    /**
     * Throwable overloads keep the caller's tag; only e(Throwable) supplies a tag of its own.
     */
    public static void d(Object tag, Throwable t) {
        KLog.debug(tag, t);
    }


    public static void e(Object tag, Throwable t) {
        KLog.error(tag, t);
    }


    public static void i(Object tag, Throwable t) {
        KLog.info(tag, t);
    }


    public static void v(Object tag, Throwable t) {
        KLog.verbose(tag, t);
    }


    public static void w(Object tag, Throwable t) {
        KLog.warn(tag, t);
    }
}
