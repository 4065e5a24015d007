/*
 * Helpers behind the upgrade downloader. They choose where APKs are stored, check whether one is
 * installed or fully downloaded, and format progress and speed strings. They also build the
 * PendingIntents that send install, pause and resume actions to DownloadService, and launch the
 * system install and uninstall screens. getAppDownloadInfo combines the installed check, the
 * on-disk APK check and DownloadService's task state into one status. transfomerRspToInfo turns an
 * upgrade response into the AppDownloadInfo that names the file and its folder.
 */
package com.dallevex.mtp.upgrade.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.multithreaddownload.DownloadConfiguration;
import com.dallevex.mtp.multithreaddownload.DownloadManager;
import com.dallevex.mtp.upgrade.DownloadService;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Set;

public class DownloadUtils {

    public final static String TAG = "DownloadUtils";
    public static final String EXTRA_WEB_ID = "extra_web_id";
    public static final String APK_SUFFIX = ".apk";

    public static final DecimalFormat ONE_DECIMAL_DF = new DecimalFormat("0.0");
    public static final DecimalFormat TWO_DECIMAL__DF = new DecimalFormat("0.00");

    public static final String MB_SPEED_UNIT = "Mb/s";
    public static final String KB_SPEED_UNIT = "Kb/s";

    /**
     * Cache for checkIsMiuiRom; the first flag is meaningful only once the second is true.
     */
    public static boolean mIsMiuiRom = false;
    public static boolean mHasCheckIsMiuiRom = false;
    public static String MIUI_VERSION_KEY = "ro.miui.ui.version.name";

    /**
     * Installed means the package manager resolves the name; NameNotFoundException maps to false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * A file counts as downloaded only if saveDir/name.apk exists as a regular file and the
     * package manager can parse it as an archive, so a file that does not parse returns false.
     */
    public static boolean isFinishedDownloadFile(Context context, String saveDir, String name) {
        File file = new File(saveDir, name + APK_SUFFIX);
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        return getUninatllApkInfo(context, file.getAbsolutePath());
    }

    public static boolean isFinishedDownloadFile(Context context, AppDownloadInfo downloadInfo) {
        return isFinishedDownloadFile(context, downloadInfo.getDownloadFolderDir(), downloadInfo.getName());
    }

    /**
     * Null arguments become empty strings, so none of these three fields on the result is null.
     */
    public static AppDownloadInfo getAppDownloadInfo(Context context, String packageName, String name, String url) {
        AppDownloadInfo downloadInfo = new AppDownloadInfo();

        if (packageName == null) {
            packageName = "";
        }

        if (url == null) {
            url = "";
        }

        if (name == null) {
            name = "";
        }

        // Checks run in priority order: installed wins over a finished file, which wins over a
        // live or paused task. Only the finished and task cases set progress, and the finished
        // case sets it to 100.
        if (isAppInstalled(context, packageName)) {
            downloadInfo.setStatus(AppDownloadInfo.STATUS_INSTALLED);
        } else if (isFinishedDownloadFile(context, getDownloadDir(context), name) ) { // 是否下载完成
            downloadInfo.setStatus(AppDownloadInfo.STATUS_COMPLETE);
            downloadInfo.setProgress(100);
        } else if (DownloadService.isTaskExist(url)) {
            if (DownloadService.isTaskRunning(url)) {
                downloadInfo.setStatus(AppDownloadInfo.STATUS_DOWNLOADING);
            } else {
                downloadInfo.setStatus(AppDownloadInfo.STATUS_PAUSED);
            }
            downloadInfo.setProgress(DownloadService.getCurrentProgress(url));
        } else {
            downloadInfo.setStatus(AppDownloadInfo.STATUS_NOT_DOWNLOAD);
        }

        downloadInfo.setPackageName(packageName);
        downloadInfo.setUrl(url);
        downloadInfo.setName(name);

        return downloadInfo;
    }

    /**
     * 转下载大小为字符串
     *
     * @param size 已下载大小
     * @param totalSize 总大小
     * @return
     */
    public static String getDownloadPerSize(long size, long totalSize) {
        // Converts bytes to megabytes with one decimal; for example, 5,242,880 of 20,971,520 bytes
        // gives "5.0M/20.0M".
        float dwonloadSize = size / (1024 * 1024F);
        float totalsize = totalSize / (1024 * 1024F);
        return ONE_DECIMAL_DF.format(dwonloadSize) + "M/" + ONE_DECIMAL_DF.format(totalsize) + "M";
    }

    /**
     * Returns "0Kb/s" when either value went backwards or nothing changed. Otherwise bytes become
     * KB and milliseconds become seconds: 512,000 bytes over 2,000 ms is 500 KB / 2 s = 250.0Kb/s,
     * and 4,194,304 bytes over 2,000 ms is 2048 KB/s, shown as 2.00Mb/s.
     */
    public static String getDownloadSpeed(long lastSize, long curSize, long lastTime, long curTime) {
        String sDownloadSpeed = "0Kb/s";
        if (curSize < lastSize || curTime < lastTime) {
            return sDownloadSpeed;
        }
        float nDownloadSpeed = (curSize - lastSize) / 1024F;
        float mTemp = (curTime - lastTime) / 1000F;
        if (nDownloadSpeed == 0 || mTemp == 0) {
            return sDownloadSpeed;
        }
        nDownloadSpeed = nDownloadSpeed / mTemp;
        return tranformDownloadSpeedUnit(nDownloadSpeed);
    }

    /**
     * Speeds under 1024 stay in Kb/s with one decimal; from 1024 up they are divided by 1024 and
     * shown with two decimals, so 1536 gives 1.50Mb/s.
     */
    public static String tranformDownloadSpeedUnit(float speed) {

        if (speed < 1024) {
            return ONE_DECIMAL_DF.format(speed) + KB_SPEED_UNIT;
        } else {
            speed = speed / 1024;
            return TWO_DECIMAL__DF.format(speed) + MB_SPEED_UNIT;
        }

    }

    /**
     * Uses the Download folder on shared external storage when it is mounted, otherwise the app's
     * private files directory.
     */
    public static String getDownloadDir(Context context) {
        if (isExternalStorageWritable()) {
            return Environment.getExternalStorageDirectory() + File.separator + "Download";
        } else {
            return context.getFilesDir().getAbsolutePath();
        }
    }

    /**
     * The three intent builders share one request code, the notification id. Distinct actions
     * still yield separate PendingIntents, and FLAG_UPDATE_CURRENT refreshes the extras when the
     * same action is rebuilt for that id.
     */
    public static PendingIntent getInstallPendingIntent(AppDownloadInfo downloadInfo) {
        Intent intent = new Intent(MTPApi.CONTEXT.getApplication(), DownloadService.class);
        intent.setAction("com.dallevex.mtp.downloader:action_install_app");
        intent.putExtra("extra_app_info", downloadInfo);
        return PendingIntent.getService(MTPApi.CONTEXT.getApplication(), downloadInfo.getNotifiId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getPausePendingIntent(AppDownloadInfo downloadInfo) {
        Intent intent = new Intent(MTPApi.CONTEXT.getApplication(), DownloadService.class);
        intent.setAction("com.dallevex.mtp.downloader:action_pause");
        // Pause carries only the URL as its tag, while install and resume carry the whole info
        // object.
        intent.putExtra("extra_tag", downloadInfo.getUrl());
        return PendingIntent.getService(MTPApi.CONTEXT.getApplication(), downloadInfo.getNotifiId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getResumePendingIntent(AppDownloadInfo downloadInfo, String action) {
        Intent intent = new Intent(MTPApi.CONTEXT.getApplication(), DownloadService.class);
        intent.setAction(action);
        intent.putExtra("extra_app_info", downloadInfo);
        return PendingIntent.getService(MTPApi.CONTEXT.getApplication(), downloadInfo.getNotifiId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * True only when the file parses as a package archive; an exception or a null result gives
     * false.
     */
    public static boolean getUninatllApkInfo(Context context, String filePath) {
        boolean isSuccess = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                isSuccess = true;
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
     */
    public static void unInstallApp(Context context, String packageName) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns null when the file cannot be parsed as a package archive.
     */
    public static String getApkFilePackage(Context context, File apkFile) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            return packageInfo.applicationInfo.packageName;
        }
        return null;
    }

    public static boolean isExternalStorageWritable() {
        String state = FileUtils.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Runs the getprop command and returns the first line of its output, which is null when the
     * command prints nothing. Any exception is logged and gives null, and the finally block
     * releases the reader and the process on every path.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            MTPApi.LOGGER.error(TAG, "Unable to read sysprop " + propName, ex);
            return null;
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, e);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    MTPApi.LOGGER.error(TAG, "Exception while closing InputStream", e);
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    /**
     * The property is read only on the first call; a non-empty value sets the flag, and both the
     * result and the checked state stay in the static fields.
     */
    public static boolean checkIsMiuiRom() {
        if (mHasCheckIsMiuiRom) {
            return mIsMiuiRom;
        }

        mIsMiuiRom = !TextUtils.isEmpty(DownloadUtils.getSystemProperty(MIUI_VERSION_KEY));
        mHasCheckIsMiuiRom = true;
        return mIsMiuiRom;
    }

    /**
     * 初始化下载配置
     *
     * @param context
     */
    public static void initDownloadConfig(Context context) {
        // Initializes the shared DownloadManager only when it reports not being initialized,
        // starting with one thread and allowing up to ten.
        if (!DownloadManager.getInstance().hasInited()) {
            DownloadConfiguration configuration = new DownloadConfiguration();
            configuration.setMaxThreadNum(10);
            configuration.setThreadNum(1);
            DownloadManager.getInstance().init(context, configuration);
        }
    }

    /**
     * Prefers an upgrade folder under the app's external files directory. If that lookup throws,
     * for example when the directory call returns null, it falls back to /appName/upgrade.
     */
    public static String getDownloadPath(String appName) {
        String pathName = null;
        try {
            pathName = MTPApi.CONTEXT.getApplicationContext().getExternalFilesDir("").getAbsolutePath() + "/" + "upgrade";
        } catch (Exception e) {
        }

        if (pathName == null) {
            pathName = "/" + appName + "/upgrade";
        }

        return pathName;
    }

    public static AppDownloadInfo transfomerRspToInfo(AppUpgradeInfo upgradeInfo) {
        GetAppUpdateInfoRsp appUpgradeRsp = upgradeInfo.getResponseInfo();
        String name = upgradeInfo.getName();

        // Writes a default path onto upgradeInfo itself, under the external files directory or
        // else the internal one. This happens before the response is validated, so the path is set
        // even when this method returns null.
        if (TextUtils.isEmpty(upgradeInfo.getPath())) {
            File externalFilesDir = MTPApi.CONTEXT.getApplication().getExternalFilesDir(null);
            if (externalFilesDir != null) {
                upgradeInfo.setPath(externalFilesDir.getPath() + "/apk");
            } else {
                upgradeInfo.setPath(MTPApi.CONTEXT.getApplication().getFilesDir().getPath() + "/apk");
            }

        }

        AppDownloadInfo info = null;
        // Requires a response with at least one download URL and a new version string; otherwise
        // it logs and returns null.
        if (appUpgradeRsp == null || appUpgradeRsp.vDownloadUrl == null
                || appUpgradeRsp.vDownloadUrl.isEmpty()
                || TextUtils.isEmpty(appUpgradeRsp.sNewVersion)) {
            MTPApi.LOGGER.error(TAG, "AppDownloadInfo Parameter is incomplete");
            return null;
        }

        info = new AppDownloadInfo(
                name + appUpgradeRsp.sNewVersion + "." + appUpgradeRsp.iBuildNo,
                APK_SUFFIX, appUpgradeRsp.vDownloadUrl.get(0), upgradeInfo.getPath());
        info.setFileMd5(appUpgradeRsp.sFileMd5);
        info.setRuleId(upgradeInfo.getResponseInfo().iRuleId);
        MTPApi.LOGGER.info(TAG, "upgrade appInfo dir:%s, name:%s", info.getDownloadFolderDir(), info.getName());
        return info;
    }

    public static void installApp(Context context, File file) {
        if (file == null) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            MTPApi.LOGGER.info(TAG, "HYUpgrade: file.exists-%s, file.canRead-%s, file.path-%s",
                    String.valueOf(file.exists()), String.valueOf(file.canRead()), file.getPath());

            // From Android N a file URI cannot be passed to another app, so the APK is exposed
            // through a FileProvider content URI with a read grant; older versions pass the file
            // URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The authority must match a provider declared for the app. getUriForFile throws
                // when the file lies outside that provider's configured roots, and the catch below
                // logs the error.
                String authority = context.getPackageName() + ".upgrade.fileProvider";
                // Logs the provider's roots before the URI is built, so a failing lookup can be
                // compared against them.
                printAuthorityPath(context, authority);
                Uri contentUri = FileProvider.getUriForFile(context, authority, file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromFile(file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }

            context.startActivity(intent);
        } catch (Throwable e) {
            MTPApi.LOGGER.error(TAG, "install app exception", e);

        }
    }

    /**
     * Uses reflection on FileProvider internals to get the path strategy for the authority, then
     * logs each root name with its directory; any reflection or lookup failure is caught and
     * logged.
     */
    public static void printAuthorityPath( Context context, String strAuthority) {
        try {
            Class<?>[] params = new Class[2];
            params[0] = Context.class;
            params[1] = String.class;
            Method method = FileProvider.class.getDeclaredMethod("getPathStrategy", params);
            method.setAccessible(true);
            Object strategy = method.invoke(FileProvider.class, context, strAuthority);

            Field mRootsField = strategy.getClass().getDeclaredField("mRoots");
            mRootsField.setAccessible(true);

            Map<String, File> mRoots = (Map<String, File>) mRootsField.get(strategy);
            if (mRoots == null) return;
            Set<String> keySets = mRoots.keySet();
            for (String key : keySets) {
                File value = mRoots.get(key);
                MTPApi.LOGGER.info(DownloadUtils.class.getName(), "printAuthorityPath: " + key + " : " + value.toString());
            }
        } catch (Throwable t) {
            MTPApi.LOGGER.error(TAG, t);
        }
    }
}
