/*
 * Gathers app and environment facts for other code: process liveness, installed-package checks,
 * the app label, the distribution channel read with WalleChannelReader, a user-agent string, fixed
 * app ids and the test-environment switch. The switch is shared state. changeEnv writes a boolean
 * under ENV_SP_KEY in the OTHER_PREF_NAME preferences, and isTestEnv uses that stored value in
 * place of isSNAPSHOT once it exists. getAppInfo gathers most of the other getters into one static
 * map, so its content also depends on UserUtils and DeviceUtils.
 */
package com.dallevex.red.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.SharedPrefUtil;

import com.meituan.android.walle.WalleChannelReader;

import io.flutter.view.FlutterMain;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageUtils {

    /**
     * Shared cache built lazily by getAppInfo and returned as the same instance to every caller.
     * Setting it to null makes the next getAppInfo call rebuild the fixed entries.
     */
    public static HashMap<String, Object> appInfoMap;

    /**
     * 进程是否活着
     */
    public static boolean appIsAlive() {
        // Returns true only when the current pid is a running process named exactly like the
        // package, so a call from a secondary process with another process name gets false.
        Context ctx = RedApplication.getRedApplication().getApplicationContext();
        ActivityManager am = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            String mainProcessName = ctx.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void changeEnv() {
        // Flips the stored flag. After the first call the key exists, so isTestEnv no longer falls
        // back to isSNAPSHOT.
        boolean old = SharedPrefUtil.getBoolean("OTHER_PREF_NAME", "ENV_SP_KEY");
        SharedPrefUtil.putBoolean("OTHER_PREF_NAME", "ENV_SP_KEY", !old);
    }

    public static boolean checkAppInstalled(Context mContext, String pkgName) {
        // Null or empty names return false without asking PackageManager, and
        // NameNotFoundException also ends as false.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static String flutterBizVersion(Context context) {
        String versionName = null;
        // The asset is read only when isSNAPSHOT is true. Otherwise, and when the asset is missing
        // or the JSON does not parse, the result stays null.
        if (context != null && PackageUtils.isSNAPSHOT()) {
            // Flutter 的本地资源路径
            String lookupKeyForAsset = FlutterMain.getLookupKeyForAsset("build.config.json");
            AssetManager am = context.getAssets();
            InputStream mContent = null;
            try {
                mContent = am.open(lookupKeyForAsset);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mContent != null) {
                String result = FileUtils.readFile(mContent);
                Gson gson = new Gson();
                try {
                    // Parses the whole file into a raw Map and takes its "version" entry; a
                    // missing entry gives null.
                    Map map = gson.fromJson(result, Map.class);
                    if (map != null) {
                        versionName = (String)map.get("version");
                    }
                } catch (JsonParseException ignored) {

                }
            }
        }
        return versionName;
    }


    public static String getAppName(Context context) {
        String appName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static String getCrashAppId() {
        String appid;
        if (PackageUtils.isSNAPSHOT()) {
            appid = "red_android_test";
        } else {
            appid = "red_android";
        }
        return appid;
    }

    public static String getHuyaUA() {
        // Joins four fields with '&': a fixed prefix, a fixed app version, the market channel and
        // the Android release. With no channel on Android 10 this gives
        // "adr&2.1.4-753&offical&10".
        return "adr&" + "2.1.4-753" + "&" + PackageUtils.getMarketChannel() + "&" + Build.VERSION.RELEASE;
    }

    public static String getMarketChannel() {
        // Reads the channel embedded in the installed APK. An empty or missing value falls back to
        // the literal "offical".
        String marketChannel = WalleChannelReader.getChannel(RedApplication.getRedApplication());
        if (TextUtils.isEmpty(marketChannel)) {
            marketChannel = "offical";
        }
        return marketChannel;
    }

    public static String getStatisticsAppId() {
        String appid;
        if (PackageUtils.isSNAPSHOT()) {
            appid = "red_android_test";
        } else {
            appid = "red_android";
        }
        return appid;
    }

    public static boolean isTestEnv() {
        boolean isTest;
        // 用户可动态切换
        if (SharedPrefUtil.contains("OTHER_PREF_NAME", "ENV_SP_KEY")) {
            isTest = SharedPrefUtil.getBoolean("OTHER_PREF_NAME", "ENV_SP_KEY");
        } else {
            isTest = PackageUtils.isSNAPSHOT();
        }
        return isTest;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void killApp() {
        ActivityManager am = (ActivityManager) RedApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Finishes and removes every task of this app first, so no activity remains in recents.
        List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
        for (ActivityManager.AppTask task : appTaskList) {
            task.finishAndRemoveTask();
        }
        // Kills every listed process except the current one; on Lollipop and later this list holds
        // only this app's own processes.
        List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo temp:procList){
            if (temp.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(temp.pid);
            }
        }
        // The own process is killed last so both loops above run to completion first.
        android.os.Process.killProcess(android.os.Process.myPid());
        // 使用后，APP就真退出了
        System.exit(0);
    }

    public static Map getAppInfo() {
        // The six identity entries are computed once per process; deviceID is always stored as an
        // empty string.
        if(appInfoMap == null) {
            appInfoMap = new HashMap<>();
            appInfoMap.put("appUA", getHuyaUA());
            appInfoMap.put("appSRC", getAppSrc());
            appInfoMap.put("guID", UserUtils.getGuid());
            appInfoMap.put("deviceID", "");
            appInfoMap.put("appid", getUdbAppId());
            appInfoMap.put("deviceName", DeviceUtils.getDeviceModel());
        }
        // These three entries are rewritten on every call, so a changeEnv toggle shows in the next
        // returned map.
        appInfoMap.put("testEnv", isTestEnv());
        appInfoMap.put("stasticsappid", "");
        appInfoMap.put("crashappid", getCrashAppId());
        return appInfoMap;
    }

    /**
     * Returns a fixed source string whatever isSNAPSHOT says; getUdbAppId, getBizId,
     * getDynamicConfigAppId and getMonitorAppId follow the same pattern with their own constants.
     */
    public static String getAppSrc() {
        if(isSNAPSHOT()) {
            return "red&cn&2052";
        }else{
            return "red&cn&2052";
        }
    }

    public static String getUdbAppId() {
        if(isSNAPSHOT()) {
            return "1009";
        }else{
            return "1009";
        }
    }

    public static String getBizId() {
        if(isSNAPSHOT()) {
            return "red";
        }else{
            return "red";
        }
    }

    public static String getDynamicConfigAppId() {
        if(isSNAPSHOT()) {
            return "red";
        }else{
            return "red";
        }
    }

    public static String getMonitorAppId() {
        if(isSNAPSHOT()) {
            return "red";
        }else{
            return "red";
        }
    }

    /**
     * Build-type switch read by the snapshot-dependent methods here. It returns false, so those
     * methods take their release branch.
     */
    public static boolean isSNAPSHOT() {
        return false;
    }
}
