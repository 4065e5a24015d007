package com.dallevex.mtp.pushsvc.util;

/**
 * Where the push log is written: the folder that the app sets and the names of the log and its
 * backup.
 */
public class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    private String mLogPath;

    public static AppInfo instance() {
        return INSTANCE;
    }

    public void setLogPath(String logPath) {
        mLogPath = logPath;
    }

    public String getLogPath() {
        return mLogPath;
    }

    public String getLogName() {
        return "pushsvc_log.txt";
    }

    public String getLogNameBak() {
        return "pushsvc_log_bak.txt";
    }
}
