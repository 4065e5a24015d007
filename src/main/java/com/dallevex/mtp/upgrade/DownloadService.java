/*
 * Runs downloads of app packages on Android as a Service driven by command intents. Each intent
 * carries an action string plus an optional serialized AppDownloadInfo, a task tag or a speed
 * limit, and onStartCommand maps it onto the multithread downloader reached through the
 * HYDownLoader singleton. Supported commands start, pause, cancel or speed-limit tasks, or install
 * a saved file. onCreate registers a Wi‑Fi receiver that pauses every task when the network leaves
 * the connected state, and a local receiver that drops a finished task's callback; onDestroy
 * unregisters both and pauses everything. Static query methods reach the same singleton, so
 * callers can check task state without binding.
 */
package com.dallevex.mtp.upgrade;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.multithreaddownload.DownloadRequest;
import com.dallevex.mtp.multithreaddownload.util.L;
import com.dallevex.mtp.upgrade.downloader.DownloadCallBack;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.util.DownloadUtils;
import com.dallevex.mtp.push.ark.utils.FP;

import java.io.File;
import java.io.FileFilter;

/**
 * 下载服务
 */

public class DownloadService extends Service {
    /**
     * Log tag for the service; the nested DownloadInfoReceiver declares its own TAG, which shadows
     * this one inside that class.
     */
    public static final String TAG = "DownloadService";
    /**
     * 下载带通知并且安装
     */
    public static final String ACTION_DOWNLOAD_NOTIFICATION_INSTALL = "com.dallevex.mtp.downloader:action_download_notification_install";
    /**
     * 下载带通知并且不安装
     */
    public static final String ACTION_DOWNLOAD_NOTIFICATION_NO_INSTALL = "com.dallevex.mtp.downloader:action_download_notification_no_install";
    /**
     * 下载不带通知并且安装
     */
    public static final String ACTION_DOWNLOAD_NO_NOTIFICATION_INSTALL = "com.dallevex.mtp.downloader:action_download_no_notification_install";
    /**
     * 下载不带通知并且不安装
     */
    public static final String ACTION_DOWNLOAD_NO_NOTIFICATION_NO_INSTALL = "com.dallevex.mtp.downloader:action_download_no_notification_no_install";
    /**
     * 下载信息广播
     */
    public static final String ACTION_DOWNLOAD_BROAD_CAST = "com.dallevex.mtp.downloader:action_download_broad_cast";

    /**
     * 暂停
     */
    public static final String ACTION_PAUSE = "com.dallevex.mtp.downloader:action_pause";
    /**
     * 全部暂停
     */
    public static final String ACTION_PAUSE_ALL = "com.dallevex.mtp.downloader:action_pause_all";
    /**
     * 取消
     */
    public static final String ACTION_CANCEL = "com.dallevex.mtp.downloader:action_cancel";
    /**
     * 全部取消
     */
    public static final String ACTION_CANCEL_ALL = "com.dallevex.mtp.downloader:action_cancel_all";
    /**
     * 安装
     */
    public static final String ACTION_INSTALL_APP = "com.dallevex.mtp.downloader:action_install_app";

    /**
     * 带通知多线程下载但不安装
     */
    public static final String ACTION_DOWNLOAD_MULTI_THREAD_NOTIFICATION_NO_INSTALL = "com.dallevex.mtp.downloader:action_download_multi_thread_notification_no_install";
    /**
     * 多线程下载，不带通知，不安装
     */
    public static final String ACTION_DOWNLOAD_MULTI_THREAD_NO_NOTIFICATION_NO_INSTALL = "com.dallevex.mtp.downloader:action_download_multi_thread_no_notification_no_install";
    /**
     * 设置全局下载限速
     */
    public static final String ACTION_SET_GLOBAL_SPEED_LIMIT = "com.dallevex.mtp.downloader:action_set_global_speed_limit";
    /**
     * 停止全局下载限速
     */
    public static final String ACTION_STOP_GLOBAL_SPEED_LIMIT = "com.dallevex.mtp.downloader:action_stop_global_speed_limit";
    /**
     * 设置任务下载限速
     */
    public static final String ACTION_SET_TASK_SPEED_LIMIT = "com.dallevex.mtp.downloader:action_set_task_speed_limit";
    /**
     * 停止任务下载限速
     */
    public static final String ACTION_STOP_TASK_SPEED_LIMIT = "com.dallevex.mtp.downloader:action_stop_task_speed_limit";
    /**
     * App信息
     */
    public static final String EXTRA_APP_INFO = "extra_app_info";
    /**
     * Read with getLongExtra and a default of 0, so a missing extra arrives as 0 and the global
     * setter ignores it.
     */
    public static final String EXTRA_SPEED_LIMIT = "extra_speed_limit";
    /**
     * Identifies one task for pause, cancel and the per-task speed-limit actions.
     */
    public static final String EXTRA_TAG = "extra_tag";


    /**
     * The same binder instance is returned on every bind, and its getService hands clients this
     * live service object.
     */
    public final IBinder mIBinder = new ServiceBinder();
    public WifiChangeReceiver mWifiChangeReceiver;
    public DownloadInfoReceiver mDownloadInfoReceiver;

    /**
     * One-shot flag for the folder cleanup: it starts true for each service instance and is
     * cleared on the first cleanup request, so the folder is scanned at most once per instance.
     */
    public boolean mNeedCleanDir = true;

    /**
     * Android runs onCreate before the first onStartCommand, so both receivers and the download
     * config exist before any command is handled.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        L.i(TAG, "onCreate()");
        init();
    }


    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        return mIBinder;
    }

    /**
     * When the user removes the task, only the foreground state and its notification are dropped;
     * the service itself is not stopped here.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.i(TAG, "onTaskRemoved");
        stopForeground(true);
    }

    /**
     * Gives bound clients direct access to the running service so they can call its public
     * methods.
     */
    public class ServiceBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    /**
     * 构建下载对象
     *
     * @param appDownloadInfo app信息
     */
    public static DownloadRequest buildDownloadRequest(AppDownloadInfo appDownloadInfo) {
        // The title is name plus suffix, so name "app" with suffix ".apk" gives "app.apk".
        // install() and the folder cleanup rebuild the same file name, so all three must stay in
        // step. A null folder dir makes new File throw.
        return new DownloadRequest.Builder()
                .setTitle(appDownloadInfo.getName() + appDownloadInfo.getFileSuffix())
                .setUri(appDownloadInfo.getUrl())
                .setFileMd5(appDownloadInfo.getFileMd5())
                .setFolder(new File(appDownloadInfo.getDownloadFolderDir()))
                .build();
    }

    /**
     * 下载带通知带安装
     *
     * @param action          动作
     */
    private void downloadNotificationInstall(AppDownloadInfo appDownloadInfo, @NonNull String action) {
        // A null info or empty action makes this return silently. The @NonNull mark is not
        // enforced at runtime. The four download helpers differ only in the two boolean flags they
        // pass to the callback builder.
        if (appDownloadInfo == null || TextUtils.isEmpty(action)) {
            return;
        }

        DownloadRequest downloadRequest = buildDownloadRequest(appDownloadInfo);

        // Passes true, true; the action string also goes to the callback, which receives this
        // service as its context.
        normalDownload(appDownloadInfo, downloadRequest, DownloadCallBack.buildDownloadCallBack(this, appDownloadInfo, action, true, true));
    }

    /**
     * 下载带通知不带安装
     *
     * @param action          动作
     */
    private void downloadNotificationNoInstall(AppDownloadInfo appDownloadInfo, String action) {
        if (appDownloadInfo == null || TextUtils.isEmpty(action)) {
            return;
        }

        DownloadRequest downloadRequest = buildDownloadRequest(appDownloadInfo);

        // Passes true, false to the callback builder.
        normalDownload(appDownloadInfo, downloadRequest, DownloadCallBack.buildDownloadCallBack(this, appDownloadInfo, action, true, false));
    }

    /**
     * 下载不带通知带安装
     *
     * @param action          动作
     */
    private void downloadNoNotificationInstall(AppDownloadInfo appDownloadInfo, String action) {
        if (appDownloadInfo == null || TextUtils.isEmpty(action)) {
            return;
        }

        DownloadRequest downloadRequest = buildDownloadRequest(appDownloadInfo);

        // Passes false, true to the callback builder.
        normalDownload(appDownloadInfo, downloadRequest, DownloadCallBack.buildDownloadCallBack(this, appDownloadInfo, action, false, true));
    }

    /**
     * 下载不带通知且不带安装
     *
     * @param action          动作
     */
    private void downloadNoNotificationNoInstall(AppDownloadInfo appDownloadInfo, String action) {
        if (appDownloadInfo == null || TextUtils.isEmpty(action)) {
            return;
        }

        DownloadRequest downloadRequest = buildDownloadRequest(appDownloadInfo);

        // Passes false, false to the callback builder.
        normalDownload(appDownloadInfo, downloadRequest, DownloadCallBack.buildDownloadCallBack(this, appDownloadInfo, action, false, false));
    }

    /**
     * An empty or null tag is ignored, so an intent without EXTRA_TAG does nothing.
     */
    private void pause(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            HYDownLoader.getInstance().getMultiThreadDownloader().pause(tag);
        }
    }

    private void pauseAll() {
        HYDownLoader.getInstance().getMultiThreadDownloader().pauseAll();
    }

    private void cancel(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            HYDownLoader.getInstance().getMultiThreadDownloader().cancel(tag);
        }
    }

    /**
     * Only positive values are applied. Zero, including the default when the extra is missing, and
     * negative values leave the current limit unchanged; use the stop action to remove a limit.
     */
    private void setGlobalDownloadSpeedLimit(long limitSpeed) {
        if (limitSpeed > 0) {
            HYDownLoader.getInstance().getMultiThreadDownloader().setGlobalSpeedLimit(limitSpeed);
        }
    }

    private void stopGlobalDownloadSpeedLimit() {
        HYDownLoader.getInstance().getMultiThreadDownloader().stopGlobalSpeedLimit();
    }

    /**
     * Passes the tag and value straight through with no checks, so a missing tag arrives as null
     * and a missing limit as 0.
     */
    private void setTaskDownloadSpeedLimit(String tag, long limitSpeed) {
        HYDownLoader.getInstance().getMultiThreadDownloader().setTaskSpeedLimit(tag, limitSpeed);
    }

    private void stopTaskDownloadSpeedLimit(String tag) {
        HYDownLoader.getInstance().getMultiThreadDownloader().stopTaskSpeedLimit(tag);
    }

    private void cancelAll() {
        HYDownLoader.getInstance().getMultiThreadDownloader().cancelAll();
    }

    /**
     * Rebuilds the download path from folder, name and suffix, for example folder "/x/dl" with
     * "app" and ".apk" gives "/x/dl/app.apk". The install is started with the application context
     * rather than the service.
     */
    private void install(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo != null) {
            Log.v(TAG, "install: " + appDownloadInfo.getName() + appDownloadInfo.getFileSuffix());
            DownloadUtils.installApp(MTPApi.CONTEXT.getApplication(), new File(appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getName() + appDownloadInfo.getFileSuffix()));
        }
    }

    /**
     * 下载任务是否存在
     */
    public static boolean isTaskExist(String tag) {
        // Static and independent of binding: it reaches the downloader through the singleton, so
        // it also works when the service is not running.
        MTPApi.LOGGER.debug(TAG, "isTaskExist is init multi,thread:" + Thread.currentThread().getId());
        return HYDownLoader.getInstance().getMultiThreadDownloader().isTaskExist(tag);
    }

    public static boolean isTaskRunning(String tag) {
        return HYDownLoader.getInstance().getMultiThreadDownloader().isTaskRunning(tag);
    }

    /**
     * 获取当前进度
     */
    public static float getCurrentProgress(String tag) {
        // Delegates directly to the downloader; the scale of the returned float is set there.
        return HYDownLoader.getInstance().getMultiThreadDownloader().getCurrentProgress(tag);
    }

    /**
     * 下载
     *
     * @param appDownloadInfo app信息
     * @param downloadRequest 文件对象
     * @param downloadCallBack    回调
     */
    private void normalDownload(AppDownloadInfo appDownloadInfo, DownloadRequest downloadRequest, DownloadCallBack downloadCallBack) {

        // Checks the URL before starting and, when the check fails, logs the app name and returns
        // without starting. The URL is passed both inside the request and as a separate argument
        // to download().
        if (FP.empty(appDownloadInfo.getUrl())) {
            MTPApi.LOGGER.error(TAG, "app info url is empty,app name:" + appDownloadInfo.getName());
            return;
        }
        MTPApi.LOGGER.info(TAG, "normalDownload,app url:" + appDownloadInfo.getUrl() + ",app name:" + appDownloadInfo.getName());
        HYDownLoader.getInstance().getMultiThreadDownloader().download(downloadRequest, appDownloadInfo.getUrl(), downloadCallBack);

    }


    /**
     * Receivers are registered before the download config is initialised; onDestroy undoes both
     * registrations.
     */
    private void init() {
        mWifiChangeReceiver = new WifiChangeReceiver();
        mDownloadInfoReceiver = new DownloadInfoReceiver();
        registeWifiChangeReceiver(mWifiChangeReceiver);
        registeDownloadInfoReceiver(mDownloadInfoReceiver);
        DownloadUtils.initDownloadConfig(MTPApi.CONTEXT.getApplication());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.i(TAG, "onStartCommand");
        // A null intent does nothing and keeps the non-sticky mode.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        AppDownloadInfo appDownloadInfo;
        // The cast sits inside the try, so an extra of the wrong type throws ClassCastException
        // and aborts the whole command, including pause or cancel. The cleanup is started for any
        // action whose info carries a folder, before the action is even checked.
        try {
            appDownloadInfo = (AppDownloadInfo) intent.getSerializableExtra(EXTRA_APP_INFO);
            if (appDownloadInfo != null && !TextUtils.isEmpty(appDownloadInfo.getDownloadFolderDir())) {
                deleteUselessFilesInNewThread(appDownloadInfo);
            }

        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "get AppDownloadInfo error:%s", e.toString());
            return START_NOT_STICKY;
        }
        // Checked after the cleanup, so an intent with app info but no action still triggers the
        // one-time folder scan.
        if (action == null) {
            return START_NOT_STICKY;
        }

        // Read once for pause and cancel; the per-task speed-limit cases read the same extra
        // again.
        String tag = intent.getStringExtra(EXTRA_TAG);
        long speedLimit;
        switch (action) {
            case ACTION_DOWNLOAD_NOTIFICATION_INSTALL:
                Log.i(TAG, "action download notification intall");
                downloadNotificationInstall(appDownloadInfo, action);
                break;
            case ACTION_DOWNLOAD_NOTIFICATION_NO_INSTALL:
                Log.i(TAG, "action download notification no install");
                downloadNotificationNoInstall(appDownloadInfo, action);
                break;
            case ACTION_DOWNLOAD_NO_NOTIFICATION_INSTALL:
                Log.i(TAG, "action download no notification install");
                downloadNoNotificationInstall(appDownloadInfo, action);
                break;
            case ACTION_DOWNLOAD_NO_NOTIFICATION_NO_INSTALL:
                Log.i(TAG, "action download no notification no install");
                downloadNoNotificationNoInstall(appDownloadInfo, action);
                break;
            case ACTION_DOWNLOAD_MULTI_THREAD_NOTIFICATION_NO_INSTALL:
                // The action matched a constant, so it is never empty here. These two cases call
                // the downloader directly, bypassing normalDownload and its URL check.
                if (appDownloadInfo != null && !TextUtils.isEmpty(action)) {
                    DownloadRequest downloadRequest = buildDownloadRequest(appDownloadInfo);
                    DownloadCallBack downloadCallBack1 = DownloadCallBack.buildDownloadCallBack(this, appDownloadInfo, action, true, false);
                    HYDownLoader.getInstance().getMultiThreadDownloader().download(downloadRequest, appDownloadInfo.getUrl(), downloadCallBack1);

                }
                break;

            case ACTION_DOWNLOAD_MULTI_THREAD_NO_NOTIFICATION_NO_INSTALL:
                if (appDownloadInfo != null && !TextUtils.isEmpty(action)) {
                    DownloadRequest downloadRequest = buildDownloadRequest(appDownloadInfo);
                    // Same as the case above but with both callback flags false.
                    DownloadCallBack downloadCallBack1 = DownloadCallBack.buildDownloadCallBack(this, appDownloadInfo, action, false, false);
                    HYDownLoader.getInstance().getMultiThreadDownloader().download(downloadRequest, appDownloadInfo.getUrl(), downloadCallBack1);

                }
                break;

            case ACTION_PAUSE:
                Log.i(TAG, "action pause");
                pause(tag);
                break;
            case ACTION_CANCEL:
                Log.i(TAG, "action cancel");
                cancel(tag);
                break;
            case ACTION_PAUSE_ALL:
                Log.i(TAG, "action pauseAll");
                pauseAll();
                break;
            case ACTION_CANCEL_ALL:
                Log.i(TAG, "action cancelAll");
                cancelAll();
                break;
            case ACTION_INSTALL_APP:
                Log.i(TAG, "action INSTALL_APP");
                install(appDownloadInfo);
                break;
            // With no extra this yields 0, which setGlobalDownloadSpeedLimit ignores.
            case ACTION_SET_GLOBAL_SPEED_LIMIT:
                speedLimit = intent.getLongExtra(EXTRA_SPEED_LIMIT, 0);
                setGlobalDownloadSpeedLimit(speedLimit);
                break;
            case ACTION_STOP_GLOBAL_SPEED_LIMIT:
                stopGlobalDownloadSpeedLimit();
                break;
            case ACTION_SET_TASK_SPEED_LIMIT:
                speedLimit = intent.getLongExtra(EXTRA_SPEED_LIMIT, 0);
                setTaskDownloadSpeedLimit(intent.getStringExtra(EXTRA_TAG), speedLimit);
                break;
            case ACTION_STOP_TASK_SPEED_LIMIT:
                stopTaskDownloadSpeedLimit(intent.getStringExtra(EXTRA_TAG));
                break;
            // Unknown actions are ignored and still return START_NOT_STICKY.
            default:

                break;


        }

        // Every path returns START_NOT_STICKY, so after the process is killed the system does not
        // recreate the service just to resend this intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Both receivers are unregistered and every task is paused, so no download keeps running
        // with no service to receive it. unregisterReceiver throws if the receiver was never
        // registered.
        super.onDestroy();
        L.i(TAG, "onDestroy()");
        unregisteWifiChangeReceiver(mWifiChangeReceiver);
        unregisteDownloadInfoReceiver(mDownloadInfoReceiver);
        pauseAll();
        stopForeground(true);
    }

    /**
     * The flag is cleared on the calling thread before the worker starts, so a second start
     * command arriving quickly does not launch a second scan.
     */
    public void deleteUselessFilesInNewThread(final AppDownloadInfo appInfo) {
        if (!mNeedCleanDir) {
            return;
        }
        mNeedCleanDir = false;
        new Thread(new Runnable() {
            @Override
            public void run() {

                // A missing folder is created. An existing folder is pruned only when it holds
                // more than two entries, so 3 entries trigger deletion and 2 do not. File.delete
                // fails on non-empty subdirectories, so those remain.
                File file = new File(appInfo.getDownloadFolderDir());
                if (!file.exists()) {
                    file.mkdirs();
                } else {
                    if (file.isDirectory() && file.list().length > 2) {
                        // deletes every file except the current app's, the filter itself collects nothing
                        file.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                if (!pathname.getName().equals(appInfo.getName() + appInfo.getFileSuffix())) {
                                    pathname.delete();
                                }
                                return false;
                            }
                        });
                    }
                }
            }
        }).start();
    }


    /**
     * Only NETWORK_STATE_CHANGED_ACTION is acted on; the registered WIFI_STATE_CHANGED_ACTION is
     * only logged. CONNECTED and any other state fall to default, so nothing is resumed when Wi‑Fi
     * returns.
     */
    private class WifiChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MTPApi.LOGGER.debug(TAG, "wifi change onReceive,action:" + intent.getAction());
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // The instanceof test also covers a missing extra, because null is not an instance
                // of anything.
                if (parcelableExtra instanceof NetworkInfo) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    MTPApi.LOGGER.debug(TAG, "wifi change onReceive,state:" + networkInfo.getState());
                    switch (networkInfo.getState()) {
                        case CONNECTING:
                        case DISCONNECTED:
                        case DISCONNECTING:
                        case UNKNOWN:
                        case SUSPENDED:
                            MTPApi.LOGGER.debug(TAG, "wifi change onReceive pause all");
                            pauseAll();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Registered on the application context, so the unregister call must use that same context, as
     * unregisteWifiChangeReceiver does.
     */
    public void registeWifiChangeReceiver(BroadcastReceiver wifiChangeReceiver) {
        IntentFilter filter = new IntentFilter();
        //网路监听广播
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        MTPApi.CONTEXT.getApplication().registerReceiver(wifiChangeReceiver, filter);
    }

    public void unregisteWifiChangeReceiver(BroadcastReceiver wifiChangeReceiver) {
        MTPApi.CONTEXT.getApplication().unregisterReceiver(wifiChangeReceiver);
    }


    /**
     * Uses LocalBroadcastManager, so only broadcasts sent in this process through that manager
     * reach the receiver.
     */
    public void registeDownloadInfoReceiver(BroadcastReceiver broadcastReceiver) {
        IntentFilter filter = new IntentFilter();
        //下载信息监听广播
        filter.addAction(ACTION_DOWNLOAD_BROAD_CAST);
        LocalBroadcastManager.getInstance(MTPApi.CONTEXT.getApplication())
                .registerReceiver(broadcastReceiver, filter);
    }


    public void unregisteDownloadInfoReceiver(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(MTPApi.CONTEXT.getApplication()).unregisterReceiver(broadcastReceiver);

    }

    /**
     * Static, so it holds no reference to the service. On a finished status it removes the
     * callback stored in the singleton under the task URL, so that callback is not kept once the
     * task is done.
     */
    private static class DownloadInfoReceiver extends BroadcastReceiver {
        public static final String TAG = "DownloadInfoReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            AppDownloadInfo appInfo = (AppDownloadInfo) intent.getSerializableExtra(EXTRA_APP_INFO);
            // status 5: download finished
            if (appInfo != null && appInfo.getStatus() == 5) {
                MTPApi.LOGGER.verbose(TAG, " onReceive: 下载成功");
                HYDownLoader.getInstance().removeDownloadCallback(appInfo.getUrl());
            }
        }
    }

}
