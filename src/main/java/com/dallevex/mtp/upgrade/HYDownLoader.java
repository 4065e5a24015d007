/*
 * Serves as the process-wide entry point that turns download, pause, cancel and speed-limit
 * requests into Intents for DownloadService, each marked by an action string and extras.
 * intentDownloadApk picks one of four private paths from its two booleans. Each path either
 * completes at once when the file is already finished, or stores the listener under the download
 * URL and then starts the service. The listener map, the downloader and the notification view
 * factory live on the single shared instance, and getMultiThreadDownloader creates a default
 * downloader the first time it is needed.
 */
package com.dallevex.mtp.upgrade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.upgrade.downloader.AbsDownloader;
import com.dallevex.mtp.upgrade.downloader.DownloadServiceListener;
import com.dallevex.mtp.upgrade.downloader.MultiThreadDownloader;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.factory.NotificationDLViews;
import com.dallevex.mtp.upgrade.util.DownloadUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 下载器
 */
public class HYDownLoader {

    public static final String TAG = "HYDownLoader";
    /**
     * Listeners keyed by download URL: a second registration for the same URL replaces the first,
     * and null or empty URLs are never stored.
     */
    public HashMap<String, DownloadServiceListener> mListeners;
    /**
     * Stays null until setCustomDownloader or getMultiThreadDownloader assigns it.
     */
    public AbsDownloader mAbsDownloader;//多线程下载器
    /**
     * Raw-typed and null until setRemoteViewFactory is called; getRemoteViewFactory returns
     * exactly what was set.
     */
    public RemoteViewsFactory mRemoteViewFactory;

    /**
     * Lets callers supply their own notification views; the type bound keeps the result a
     * NotificationDLViews subtype.
     */
    public interface RemoteViewsFactory<T extends NotificationDLViews> {
        T getRemoteView();
    }


    public enum ReportType{
        DOWNLOAD_SUCCESS,//下载成功
        DOWNLOAD_FAIL,  //下载失败
        INSTALL_SUCCESS,//安装成功
        INSTALL_FAIL    //安装失败
    }

    /**
     * Holder idiom: the instance is built when the JVM first initialises HYDownLoaderHolder on
     * this call, and class initialisation makes that thread-safe without explicit locking.
     */
    public static HYDownLoader getInstance() {
        return HYDownLoaderHolder.instance;
    }

    private static class HYDownLoaderHolder {
        public static final HYDownLoader instance = new HYDownLoader();
    }


    /**
     * Private, so getInstance is the only way to obtain the object; the listener map is created
     * here and is never null afterwards.
     */
    private HYDownLoader() {
        mListeners = new HashMap<>();
    }

    /**
     * 设置自定义下载器
     */
    public void setCustomDownloader(AbsDownloader downloader) {
        // Replaces any downloader already held, including a lazily created one; passing null makes
        // the next getMultiThreadDownloader build a new MultiThreadDownloader.
        mAbsDownloader = downloader;
    }


    /***
     * 通过onCompleted 回调，实现安装方法，只下载，不安装 不出通知栏
     */
    private void intentDownloadApkNoNotificationNoInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener listener) {
        // On an already finished file the listener is called directly on the caller's thread. The
        // service is not started and no callback is registered.
        if (DownloadUtils.isFinishedDownloadFile(context, appDownloadInfo)) {
            listener.onCompleted();
        } else {
            realDownloadNoNotificationNoInstall(context, appDownloadInfo, listener);
        }
    }


    /***
     * 通过onCompleted 回调，实现安装方法，下载完成后安装 不出通知栏
     */
    private void intentDownloadApkNoNotificationInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener listener) {
        // Installs before notifying, so onCompleted runs only after the install request has been
        // made.
        if (DownloadUtils.isFinishedDownloadFile(context, appDownloadInfo)) {
            installApp(context, appDownloadInfo);
            listener.onCompleted();
        } else {
            realDownloadNoNotificationInstall(context, appDownloadInfo, listener);
        }
    }


    /***
     * 通过onCompleted 回调，实现安装方法，只下载，不安装 出通知栏
     */
    private void intentDownloadApkNotificationNoInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener listener) {
        // Even though this is the notification path, an already finished file produces no
        // notification, only the direct onCompleted call.
        if (DownloadUtils.isFinishedDownloadFile(context, appDownloadInfo)) {
            listener.onCompleted();
        } else {
            realDownloadNotificationNoInstall(context, appDownloadInfo, listener);
        }
    }


    /***
     * 下载完成后安装 出通知栏
     */
    private void intentDownloadApkNotificationInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener listener) {
        // As in the no-notification install path, an already finished file here is installed
        // and then the listener gets onCompleted.
        if (DownloadUtils.isFinishedDownloadFile(context, appDownloadInfo)) {
            installApp(context, appDownloadInfo);
            listener.onCompleted();
        } else {
            realDownloadNotificationInstall(context, appDownloadInfo, listener);
        }
    }


    private void installApp(Context context, AppDownloadInfo appDownloadInfo) {
        // The APK path is folder plus name plus suffix; for example, name "app" with suffix ".apk"
        // gives "app.apk" inside the download folder, and the install acts on whatever file is at
        // that path.
        File apkFile = new File(appDownloadInfo.getDownloadFolderDir(),
                appDownloadInfo.getName() + appDownloadInfo.getFileSuffix());
        DownloadUtils.installApp(context, apkFile);
    }


    /***
     * 真正的下载 下载完成后安装 无通知栏
     */
    private void realDownloadNoNotificationInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener listener) {
        try {
            // The listener is registered before startService so it is already in the map when the
            // service handles the Intent. Because it is keyed by URL, another start for the same
            // URL replaces this listener.
            HYDownLoader.getInstance().putDownloadCallback(appDownloadInfo.getUrl(), listener);
            Intent intent = new Intent(context, DownloadService.class);
            // The four start paths differ only in this action string, which is the sole signal
            // telling DownloadService whether to show a notification and whether to install.
            intent.setAction("com.dallevex.mtp.downloader:action_download_no_notification_install");
            intent.putExtra("extra_app_info", appDownloadInfo);
            // startService can throw, for example IllegalStateException when a background start is
            // refused on newer Android. The exception is caught and logged, but the listener
            // registered just before stays in the map.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "realDownloadNoNotificationInstall excpetion");
        }
    }


    /***
     * 真正的下载 下载不安装 无通知栏
     * 通过onCompleted 回调，判断是否下载完成
     */
    private void realDownloadNoNotificationNoInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener listener) {
        try {
            // The listener is stored under the URL first, as in every start path, so it can be
            // found by that key through getDownloaderCallback.
            HYDownLoader.getInstance().putDownloadCallback(appDownloadInfo.getUrl(), listener);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_download_no_notification_no_install");
            intent.putExtra("extra_app_info", appDownloadInfo);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "realDownloadNoNotificationNoInstall excpetion");
        }
    }


    /***
     * 真正的下载 下载完成后安装 有通知栏
     */
    private void realDownloadNotificationInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener listener) {
        try {
            // Registration comes before startService here too; swapping the order would start the
            // service before the listener is in the map.
            HYDownLoader.getInstance().putDownloadCallback(appDownloadInfo.getUrl(), listener);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_download_notification_install");
            intent.putExtra("extra_app_info", appDownloadInfo);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "realDownloadNotificationInstall excpetion");
        }
    }


    /***
     * 真正的下载 下载不安装 有通知栏
     * 通过onCompleted 回调，判断是否下载完成
     */
    private void realDownloadNotificationNoInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener listener) {
        try {
            // getInstance() returns this same singleton, so this is equivalent to calling
            // putDownloadCallback directly.
            getInstance().putDownloadCallback(appDownloadInfo.getUrl(), listener);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_download_notification_no_install");
            intent.putExtra("extra_app_info", appDownloadInfo);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "realDownloadNotificationNoInstall excpetion");
        }
    }


    /**
     * 启动下载服务,开始下载
     * 可以通过setRemoteViewFactory 设置自定义通知栏View，添加监听函数回调下载进度
     *
     * @param showNotification true 出通知栏 false 不出通知栏
     * @param install          true 下载完毕安装 false 只下载不安装
     */

    public void intentDownloadApk(AppDownloadInfo appDownloadInfo, boolean showNotification, boolean install, DownloadServiceListener listener) {
        // MTPApi.CONTEXT must be set before any download starts. Its application context is used
        // so that starting the service is not tied to a caller's Activity.
        Context context = MTPApi.CONTEXT.getApplicationContext();
        // The four branches cover every combination of the two booleans, so exactly one path runs;
        // for example, showNotification=false with install=true goes to the no-notification
        // install path.
        if (showNotification && install) {

            intentDownloadApkNotificationInstall(context, appDownloadInfo, listener);

        } else if (showNotification && !install) {

            intentDownloadApkNotificationNoInstall(context, appDownloadInfo, listener);

        } else if (!showNotification && install) {

            intentDownloadApkNoNotificationInstall(context, appDownloadInfo, listener);

        } else if (!showNotification && !install) {

            intentDownloadApkNoNotificationNoInstall(context, appDownloadInfo, listener);

        }
    }


    /**
     * 启动下载服务下载文件，此方法不做自动安装
     * 可以通过setRemoteViewFactory 设置自定义通知栏View，添加监听函数回调下载进度
     *
     * @param showNotification true 出通知栏 false 不出通知栏
     */
    public void intentDownloadFile(AppDownloadInfo appDownloadInfo, boolean showNotification, DownloadServiceListener listener) {
        // Always passes install=false, so a file fetched this way is never installed here.
        intentDownloadApk(appDownloadInfo, showNotification, false, listener);
    }


    /**
     * 取消下载
     */
    public void intentCancel(Context context, String tag) {
        // The tag is sent as "extra_tag"; this method and intentMultiThreadCancel send the same
        // action and extra, so they have the same effect.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_cancel");
            intent.putExtra("extra_tag", tag);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "intentCancel excpetion");
        }
    }


    /**
     * 取消所有下载
     */
    public void intentAllCancel(Context context) {
        // No tag extra is sent, because the cancel-all action applies to every task.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_cancel_all");
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "intentAllCancel excpetion");
        }
    }


    /**
     * 取消下载
     *
     * @param tag     下载链接
     */
    public void intentMultiThreadCancel(Context context, String tag) {
        // Builds the same Intent as intentCancel, including its log message on failure.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_cancel");
            intent.putExtra("extra_tag", tag);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "intentCancel excpetion");
        }
    }


    /**
     * 暂停下载
     *
     * @param tag     下载链接
     */
    public void intentPause(Context context, String tag) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // The tag is the download URL, the same key used for the listener map.
            intent.setAction("com.dallevex.mtp.downloader:action_pause");
            intent.putExtra("extra_tag", tag);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "intentPause excpetion");
        }

    }


    /**
     * 暂停全部下载
     */
    public void intentPauseAll(Context context) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Like cancel-all, this carries no tag and targets every running task.
            intent.setAction("com.dallevex.mtp.downloader:action_pause_all");
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "intentPauseAll excpetion");
        }

    }


    /***
     * 自定义通知栏View ，请使用 com.dallevex.mtp.upgrade.factory.NotificationDLViews
     */
    public void setRemoteViewFactory(RemoteViewsFactory factory) {
        mRemoteViewFactory = factory;
    }


    public RemoteViewsFactory getRemoteViewFactory() {
        return mRemoteViewFactory;
    }


    /**
     * 添加下载监听
     */
    public void putDownloadCallback(String url, DownloadServiceListener listener) {
        // TextUtils.isEmpty treats null as empty, so a null or "" URL is silently ignored and the
        // listener is never stored.
        if (!TextUtils.isEmpty(url)) {
            mListeners.put(url, listener);
        }
    }


    /**
     * 获取下载监听器 即DownloadServiceListener
     */
    public DownloadServiceListener getDownloaderCallback(String downloadUrl) {
        // Returns null both for an empty URL and for a URL with no registered listener, so callers
        // must handle null.
        DownloadServiceListener listener = null;
        if (!TextUtils.isEmpty(downloadUrl)) {
            listener = mListeners.get(downloadUrl);
        }
        return listener;
    }


    /**
     * 删除下载监听
     */
    public void removeDownloadCallback(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Removing a URL that was never registered leaves the map unchanged.
            mListeners.remove(url);
        }
    }


    /**
     * 设置相应任务tasktag 的速度限制
     *
     * @param speedLimit 速度限制
     * @param tag        下载链接
     */
    public void setTaskSpeedLimit(Context context, String tag, long speedLimit) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_set_task_speed_limit");
            // The limit goes out as a long extra together with the task tag; this class does not
            // apply or check the value.
            intent.putExtra("extra_speed_limit", speedLimit);
            intent.putExtra("extra_tag", tag);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "setTaskSpeedLimit excpetion");
        }
    }


    /**
     *  取消任务速度限制
     * @param url  下载链接
     */
    public void stopTaskSpeedLimit(Context context, String url) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_stop_task_speed_limit");
            // The URL is sent under "extra_tag", the same key the task-level pause and cancel
            // actions use.
            intent.putExtra("extra_tag", url);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "stopTaskSpeedLimit excpetion");
        }
    }


    /**
     * 设置全局速度限制
     *
     * @param speedLimit 速度限制
     */
    public void setGlobalSpeedLimit(Context context, long speedLimit) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // The global limit carries no tag, unlike setTaskSpeedLimit, so it is not bound to one
            // task.
            intent.setAction("com.dallevex.mtp.downloader:action_set_global_speed_limit");
            intent.putExtra("extra_speed_limit", speedLimit);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "setGlobalSpeedLimit excpetion");
        }
    }


    /**
     * 取消全局速度限制
     */
    public void stopGlobalSpeedLimit(Context context) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.dallevex.mtp.downloader:action_stop_global_speed_limit");
            // Sends only the action; the service decides what state to clear.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "stopGlobalSpeedLimit excpetion");
        }
    }


    /**
     * 获取AbsDownloader 对象，未设置时创建多线程下载器
     */
    public AbsDownloader getMultiThreadDownloader() {
        // The default is created and init is called once with the application context before it is
        // returned. A downloader supplied through setCustomDownloader is returned as is, without
        // any init call here.
        if (mAbsDownloader == null) {
            mAbsDownloader = new MultiThreadDownloader();
            mAbsDownloader.init(MTPApi.CONTEXT.getApplicationContext());
        }
        return mAbsDownloader;
    }

}
