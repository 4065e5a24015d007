package com.jy.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;

import com.dallevex.mtp.logwrapper.KLog;

/**
 * Logging of this version under a few named channels, handed on to the program's KLog (the log
 * that RedLog writes to) with the channel's name as the tag; also the process-name lookup and the
 * fit of a frame into a box.
 */
public final class Logger {

    public static final Logger Companion = new Logger("Companion");
    public static final Logger Default = new Logger("Default");
    public static final Logger Debug = new Logger("Debug");
    public static final Logger Printer = new Logger("Printer");
    public static final Logger Sink = new Logger("Sink");
    public static final Logger Console = new Logger("Console");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        KLog.debug(tag, msg);
    }

    public void info(String msg) {
        KLog.info(tag, msg);
    }

    public void log(String msg) {
        KLog.debug(tag, msg);
    }

    public void print(String msg) {
        KLog.info(tag, msg);
    }

    /**
     * The name of the running process with the given pid, or null when it isn't found.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * The largest size of the frame's aspect ratio that fits in maxWidth x maxHeight.
     */
    public static Point fitSize(int width, int height, int maxWidth, int maxHeight) {
        if (width * (long) maxHeight > height * (long) maxWidth) {
            return new Point(maxWidth, (int) (height * (long) maxWidth / width));
        }
        return new Point((int) (width * (long) maxHeight / height), maxHeight);
    }
}
