package crash.report;

import android.util.Log;

import crash.report.trace.LogCollector;

/**
 * The crash SDK's log: each line goes to logcat and into LogCollector's recent lines, which an ANR
 * report takes with it.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
        LogCollector.getInstance().add("D/" + tag + ": " + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
        LogCollector.getInstance().add("I/" + tag + ": " + msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
        LogCollector.getInstance().add("W/" + tag + ": " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
        LogCollector.getInstance().add("E/" + tag + ": " + msg);
    }
}
