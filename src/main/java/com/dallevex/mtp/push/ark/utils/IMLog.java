/*
 * Formats log messages and stamps them with process id, thread id, tag name and caller file and
 * line. It sends them to the injected mLogger when one is set, otherwise to android.util.Log. Only
 * info(Object, String) without mLogger also queues the message for the file log, through logToFile
 * and writeToLog, which run LogToES.writeLogToFile on a single background thread. Caller location
 * comes from a fixed stack depth, so getCallerFilename and getCallerLineNumber must be called
 * directly from the public logging method.
 */
package com.dallevex.mtp.push.ark.utils;

import android.os.Process;
import android.util.Log;

import com.duowan.base.ILog;

import java.util.IllegalFormatException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unused")
public class IMLog {

    public static String LOG_NAME = "imsdk.txt";
    /**
     * When non-null, every logging method sends to it instead of android.util.Log; in
     * error(Object, String, Object...) a trailing Throwable then reaches it only as formatted
     * text.
     */
    public static ILog mLogger = null;
    /**
     * Created when the class loads; its single worker runs queued file writes one at a time in
     * submission order. Nothing here shuts it down.
     */
    public static ExecutorService mSingleThreadPool = Executors.newSingleThreadExecutor();

    public static boolean isDebuggable() {
        // Always true, so the debug and verbose gates never skip a message.
        return true;
    }

    public static void debug(Object tag, String format, Object... args) {
        if (!isDebuggable()) return;
        // A format string that does not fit args makes String.format throw IllegalFormatException;
        // the message is then dropped and only the stack trace printed.
        try {
            String shortMsg = String.format(format, args);
            String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), shortMsg);
            if (mLogger != null) {
                mLogger.debug(tag(), loggableMsg);
            } else {
                Log.d(tag(), loggableMsg);
            }
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns msg unchanged so a caller can log and use the same string in one expression.
     */
    public static String debug(Object tag, String msg) {
        if (isDebuggable()) {
            String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), msg);
            if (mLogger != null) {
                mLogger.debug(tag(), loggableMsg);
            } else {
                Log.d(tag(), loggableMsg);
            }
        }
        return msg;
    }

    public static String tag() {
        return "imcloudsdk";
    }

    public static void error(Object tag, String format, Object... args) {
        try {
            String shortMsg = String.format(format, args);
            String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), shortMsg);
            if (mLogger != null) {
                mLogger.error(tag(), loggableMsg);
            } else {
                // Only the android.util.Log fallback passes a trailing Throwable on as the stack
                // trace; it is still also an argument to the format.
                if (args.length > 0 && (args[args.length - 1] instanceof Throwable)) {
                    Throwable tr = (Throwable) args[args.length - 1];
                    Log.e(tag(), loggableMsg, tr);
                } else {
                    Log.e(tag(), loggableMsg);
                }
            }
        } catch (Exception e) {
            // error and warn catch any Exception, wider than the IllegalFormatException caught by
            // debug, info and verbose, so for instance a null tag is swallowed here too.
            e.printStackTrace();
        }
    }

    public static void info(Object tag, String format, Object... args) {
        try {
            String shortMsg = String.format(format, args);
            String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), shortMsg);
            if (mLogger != null) {
                mLogger.info(tag(), loggableMsg);
            } else {
                Log.i(tag(), loggableMsg);
            }
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public static void verbose(Object tag, String format, Object... args) {
        if (!isDebuggable()) return;
        try {
            String shortMsg = String.format(format, args);
            String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), shortMsg);
            if (mLogger != null) {
                mLogger.verbose(tag(), loggableMsg);
            } else {
                Log.v(tag(), loggableMsg);
            }
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public static void warn(Object tag, String format, Object... args) {
        try {
            String shortMsg = String.format(format, args);
            String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), shortMsg);
            if (mLogger != null) {
                mLogger.warn(tag(), loggableMsg);
            } else {
                Log.w(tag(), loggableMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String msgForTextLog(Object tag, String callerFilename, int callerLineNumber, String shortMsg) {
        StringBuilder sb = new StringBuilder(shortMsg);
        int nPid = Process.myPid();
        sb.append("(P:").append(nPid).append(")");
        long nTid = Thread.currentThread().getId();
        sb.append("(T:").append(nTid).append(")");

        sb.append("(C:").append(objClassName(tag)).append(")");

        sb.append("at (")
                .append(callerFilename)
                .append(":").append(callerLineNumber)
                .append(")");
        return sb.toString();
    }

    /**
     * Builds the header for error(Object, Throwable); the throwable itself is passed separately to
     * the logger. A null tag throws NullPointerException.
     */
    public static String msgForException(Object tag, String txMethod, String callerFileName, int callerLineNumber) {
        StringBuilder sb = new StringBuilder();
        if (tag instanceof String) {
            sb.append((String) tag);
        } else {
            sb.append(tag.getClass().getSimpleName());
        }
        sb.append(" Exception occurs at ");
        int nPid = Process.myPid();
        sb.append("(P:").append(nPid).append(")");
        long nTid = Thread.currentThread().getId();
        sb.append("(T:").append(nTid).append(")");
        sb.append(" at ")
                .append(txMethod)
                .append(" (").append(callerFileName)
                .append(":" + callerLineNumber)
                .append(")");
        return sb.toString();
    }

    /**
     * A String tag is used as is; any other tag gives the simple name of its runtime class, and
     * null throws NullPointerException.
     */
    public static String objClassName(Object tag) {
        String typeName = "";
        if (tag instanceof String) {
            typeName = (String) tag;
        } else {
            typeName = tag.getClass().getSimpleName();
        }
        return typeName;
    }

    public static void writeToLog(final String log) {
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Writes happen only when external storage is reported present; otherwise the
                // message is silently dropped, and write failures are only logged.
                if (BasicFileUtils.externalStorageExist()) {
                    try {
                        // The copy goes to LogToES.getLogPath() under LOG_NAME asynchronously, so
                        // the logging call returns before the write.
                        LogToES.writeLogToFile(LogToES.getLogPath(), LOG_NAME, log);
                    } catch (Throwable throwable) {
                        Log.e("IMLog", "writeLogToFile fail, " + throwable);
                    }
                }
            }
        });
    }

    /*
     * Logging information level
     */
    public static void info(Object tag, String msg) {
        String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), msg);
        if (mLogger != null) {
            mLogger.info(tag(), loggableMsg);
        } else {
            Log.i(tag(), loggableMsg);
            logToFile(loggableMsg);
        }
    }

    public static void logToFile(String loggableMsg) {
        writeToLog(loggableMsg);
    }

    /*
     * Logging warning level
     */
    public static void warn(Object tag, String msg) {
        String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), msg);
        if (mLogger != null) {
            mLogger.warn(tag(), loggableMsg);
        } else {
            Log.w(tag(), loggableMsg);
        }
    }

    /*
     * Logging verbose level
     */
    public static void verbose(Object tag, String msg) {
        if (!isDebuggable()) return;
        String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), msg);
        if (mLogger != null) {
            mLogger.verbose(tag(), loggableMsg);
        } else {
            Log.v(tag(), loggableMsg);
        }
    }

    /*
     * Logging error level
     */
    public static void error(Object tag, String msg) {
        String loggableMsg = msgForTextLog(tag, getCallerFilename(), getCallerLineNumber(), msg);
        if (mLogger != null) {
            mLogger.error(tag(), loggableMsg);
        } else {
            Log.e(tag(), loggableMsg);
        }
    }

    /*
     * Logging exceptions occur in the program
     */
    public static void error(Object tag, Throwable e) {
        // Caller location is read here, inside this method, so the fixed stack depth points at the
        // code that called error.
        int callerLineNumber = getCallerLineNumber();
        String callerFileName = getCallerFilename();
        String txMethod = getCallerMethodName();
        String loggableMsg = msgForException(tag, txMethod, callerFileName, callerLineNumber);
        if (mLogger != null) {
            mLogger.error(tag(), loggableMsg, e);
        } else {
            Log.e(tag(), loggableMsg, e);
        }
    }

    public static int getCallerLineNumber() {
        // Index 4 assumes exactly one IMLog logging method between the real caller and this
        // helper; calling it from anywhere else names the wrong frame.
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    public static String getCallerFilename() {
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    public static String getCallerMethodName() {
        return Thread.currentThread().getStackTrace()[4].getMethodName();
    }
}
