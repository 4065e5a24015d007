/*
 * init always passes its arguments to CrashManager. Only on its first call does it install
 * CrashHandler with a CrashEventForwarder, register ActivityTracker and MemoryTrimListener with
 * the shared ActivityHistory, and start a CrashUpload thread. startANRDetecting starts, once, a
 * daemon watchdog that posts a tick to the main looper every 5 s. When a tick has not run, the
 * watchdog looks for this process in the system's not-responding list and uploads what it finds.
 */
package com.yy.sdk.crashreport;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yy.sdk.crashreport.anr.ANRInfo;

import crash.report.ActivityTracker;
import crash.report.CrashEventForwarder;
import crash.report.CrashManager;
import crash.report.CrashUploadTask;
import crash.report.Logger;
import crash.report.MemoryTrimListener;
import crash.report.ReportUploader;

import java.util.List;
import java.util.Map;

/**
 * The crash SDK's entry: init catches uncaught exceptions and sends their reports, and sends at
 * start what an earlier run left; startANRDetecting watches the main thread for hangs.
 */
public class CrashReport {

    public static final String TAG = "CrashReport";

    /**
     * The main thread counts as hung when a posted tick has not run after this long.
     */
    public static final long ANR_TIMEOUT_MS = 5000;

    private static volatile boolean sInited;
    private static volatile boolean sAnrDetecting;

    public static synchronized void init(Context context, String appId, String channel) {
        // Runs before the sInited check, so every call, even a repeated one, passes its app id and
        // channel on.
        CrashManager.init(context, appId, channel);
        if (sInited) {
            return;
        }
        sInited = true;
        CrashHandler.init(new CrashEventForwarder());
        Context app = context.getApplicationContext();
        // The callbacks need the Application; when the application context is not one, history and
        // trim levels go unrecorded but crashes are still caught.
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new ActivityTracker(ActivityHistory.INSTANCE));
            app.registerComponentCallbacks(new MemoryTrimListener(ActivityHistory.INSTANCE));
        }
        // Runs on its own thread so that init returns without waiting for it.
        new Thread(new CrashUploadTask(context), "CrashUpload").start();
    }

    public static void setExtInfo(Map<String, String> extInfo) {
        CrashManager.setExtInfo(extInfo);
    }

    public static synchronized void startANRDetecting(final Context context) {
        if (sAnrDetecting) {
            return;
        }
        sAnrDetecting = true;
        Thread watchdog = new Thread(new Runnable() {
            @Override
            public void run() {
                Handler main = new Handler(Looper.getMainLooper());
                // Keeps one hang from being reported on every pass. It is cleared once a tick runs
                // again, and it stays false when reportAnr finds nothing, so the next pass asks
                // again.
                boolean hangReported = false;
                while (sAnrDetecting) {
                    // A fresh flag each pass means a late tick cannot count for a later pass. If
                    // the main thread is busy from 0 to 7 s, this pass sees false at 5 s and the
                    // tick lands on the old flag.
                    final boolean[] ticked = {false};
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            ticked[0] = true;
                        }
                    });
                    try {
                        Thread.sleep(ANR_TIMEOUT_MS);
                    } catch (InterruptedException e) {
                        // An interrupt ends the watchdog for good.
                        return;
                    }
                    if (ticked[0]) {
                        hangReported = false;
                    } else if (!hangReported) {
                        hangReported = reportAnr(context);
                    }
                }
            }
        }, "AnrWatchdog");
        // A daemon thread, so the watchdog never keeps the process alive.
        watchdog.setDaemon(true);
        watchdog.start();
    }

    /**
     * Returns true when at least one matching entry was found and its upload started, whether or
     * not the upload later succeeds.
     */
    private static boolean reportAnr(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The system returns null when no process is in an error state, which can still be the
        // case 5 s into a hang, so false lets the next pass try again.
        List<ActivityManager.ProcessErrorStateInfo> states = am == null ? null : am.getProcessesInErrorState();
        if (states == null) {
            Logger.warn(TAG, "main thread hung, no error state from the system");
            return false;
        }
        boolean reported = false;
        for (ActivityManager.ProcessErrorStateInfo state : states) {
            // Only a not-responding entry for this pid counts; crash entries and other processes
            // are skipped.
            if (state.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    && state.pid == android.os.Process.myPid()) {
                reported = true;
                final ANRInfo info = ANRInfo.generateANRInfo(state);
                ReportUploader.upload(info, "1", info.fileList, new ReportUploader.UploadCallback() {
                    @Override
                    public void onUploadResult(String filePath, boolean success, int code, String result) {
                        Logger.info(TAG, "anr " + info.crashId + " report " + (success ? "sent" : "failed") + " " + code);
                        // The files are cleared only after a successful send, so a failed upload
                        // leaves them in place.
                        if (success) {
                            info.clearFiles(info.fileList);
                        }
                    }
                });
            }
        }
        return reported;
    }
}
