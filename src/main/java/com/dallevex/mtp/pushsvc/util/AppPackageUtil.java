/*
 * Answers questions about the app from ActivityManager, PackageManager and TelephonyManager:
 * whether a package's main process runs and is in the foreground, which process the caller is,
 * which pid runs a given service, whether an activity is declared, and the SIM operator code. Each
 * lookup reads the system lists anew on every call, and a missing system service or list counts as
 * not running.
 */
package com.dallevex.mtp.pushsvc.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Facts about the app's package and processes that the push service needs.
 */
public class AppPackageUtil {

    /**
     * The app key under which the app registers with the push service (PushMgr uses the same).
     */
    public static final int PUSH_APP_KEY = 18;

    public static final int APP_NOT_RUNNING = 0;
    public static final int APP_FOREGROUND = 1;
    public static final int APP_BACKGROUND = 2;

    /**
     * Ignores the context and always returns PUSH_APP_KEY.
     */
    public static int getAppKey(Context context) {
        return PUSH_APP_KEY;
    }

    public static int getAppRunningStatus(Context context) {
        return getAppRunningStatus(context, context.getPackageName());
    }

    /**
     * APP_FOREGROUND, APP_BACKGROUND or APP_NOT_RUNNING for the package's main process.
     */
    public static int getAppRunningStatus(Context context, String pkgName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return APP_NOT_RUNNING;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Matches only a process whose name equals the package name, so a process of the
            // package under another name, such as name:push, is not seen.
            if (pkgName.equals(info.processName)) {
                // Lower importance numbers mean more important, so only IMPORTANCE_FOREGROUND or
                // better counts as foreground; visible, service or cached processes all report
                // APP_BACKGROUND.
                return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        ? APP_FOREGROUND : APP_BACKGROUND;
            }
        }
        return APP_NOT_RUNNING;
    }

    public static boolean isAppInFrontground(Context context, String pkgName) {
        return getAppRunningStatus(context, pkgName) == APP_FOREGROUND;
    }

    public static boolean isPackageRunning(Context context, String pkgName) {
        return getAppRunningStatus(context, pkgName) != APP_NOT_RUNNING;
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Falls back to the package name when no listed process has this pid.
        return context.getPackageName();
    }

    /**
     * 1 when the service of the package runs, else 0.
     */
    public static int isSvcRunning(Context context, String pkgName, String className) {
        return getServicePID(context, pkgName, className) != 0 ? 1 : 0;
    }

    /**
     * The pid of the process running the app's service, or 0.
     */
    public static int getServicePID(Context context, String className) {
        return getServicePID(context, context.getPackageName(), className);
    }

    private static int getServicePID(Context context, String pkgName, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; the first one matching both package
        // and class gives the pid.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service != null && pkgName.equals(info.service.getPackageName())
                        && className.equals(info.service.getClassName())) {
                    return info.pid;
                }
            }
        }
        return 0;
    }

    public static boolean isActivityExist(Context context, String pkgName, String activityName) {
        try {
            // Only checks that the component is declared for the package; a missing package or
            // activity throws NameNotFoundException and gives false.
            context.getPackageManager().getActivityInfo(new ComponentName(pkgName, activityName), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The SIM operator code (MCC and MNC as one number), or 0 without a SIM.
     */
    public static int getCurrentSimType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        try {
            // For example 46000 parses to 46000, but leading zeros are lost, so 00101 gives 101;
            // an empty, missing or non-numeric code gives 0.
            return op == null || op.isEmpty() ? 0 : Integer.parseInt(op);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
