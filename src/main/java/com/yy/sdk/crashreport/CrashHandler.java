package com.yy.sdk.crashreport;

import android.util.Log;

import crash.report.CrashUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.UUID;

/**
 * Catches an uncaught exception: writes its stack to a dump file in the crash folder, tells the
 * callback, then hands the exception on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    public interface CrashCallback {
        void onCrashStart();

        void onCrashRecord(int type, String filepath, String crashId, boolean flag);

        void onCrashRecordExtra(int type, String filepath, String extra, String crashId);
    }

    /**
     * True while a crash is being recorded, so a second one in that time is not recorded twice.
     */
    public static volatile boolean isCrashing = false;

    private static CrashHandler sInstance;

    private final Thread.UncaughtExceptionHandler mPrevious;
    private final CrashCallback mCallback;

    private CrashHandler(Thread.UncaughtExceptionHandler previous, CrashCallback callback) {
        mPrevious = previous;
        mCallback = callback;
    }

    /**
     * Installs the handler once; later calls keep the first.
     */
    public static synchronized void init(CrashCallback callback) {
        if (sInstance == null) {
            sInstance = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler(), callback);
            Thread.setDefaultUncaughtExceptionHandler(sInstance);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!isCrashing) {
            isCrashing = true;
            try {
                mCallback.onCrashStart();
                String crashId = UUID.randomUUID().toString();
                String dumpFile = writeDump(crashId, thread, ex);
                mCallback.onCrashRecord(CrashInfo.TYPE_JAVA, dumpFile, crashId, true);
            } catch (Throwable t) {
                Log.e(TAG, "record crash failed", t);
            }
        }
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, ex);
        }
    }

    private static String writeDump(String crashId, Thread thread, Throwable ex) throws Exception {
        File file = new File(CrashUtils.getCrashDir(), crashId + ".dmp");
        PrintStream out = new PrintStream(new FileOutputStream(file));
        try {
            out.println("thread: " + thread.getName());
            ex.printStackTrace(out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
