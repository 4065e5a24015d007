/*
 * Turns download-engine events for one app into app-side effects. Each event updates the shared
 * AppDownloadInfo, sends it as a local broadcast, refreshes a custom notification when
 * notifications are on, and passes the event to an optional listener. onStarted puts the
 * DownloadService in the foreground. Completion, pause, cancel and final failure each call
 * stopForegroundIfNeed, which leaves the foreground only when the download manager reports no task
 * still downloading. A failure on Wi-Fi that DownloadErrorHelper allows to be retried restarts the
 * download through the service instead of being reported. Progress handling is throttled to at
 * most one pass per second.
 */
package com.dallevex.mtp.upgrade.downloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.downloader.R;
import com.dallevex.mtp.multithreaddownload.CallBack;
import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.multithreaddownload.DownloadManager;
import com.dallevex.mtp.multithreaddownload.speedlimit.SpeedLimitManager;
import com.dallevex.mtp.upgrade.DownloadService;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.factory.DefaultRemoteViewFactory;
import com.dallevex.mtp.upgrade.factory.NotificationDLViews;
import com.dallevex.mtp.upgrade.notification.NotificationID;
import com.dallevex.mtp.upgrade.notification.OppoNotifyUtils;
import com.dallevex.mtp.upgrade.notification.VivoNotifyUtils;
import com.dallevex.mtp.upgrade.util.DownloadErrorHelper;
import com.dallevex.mtp.upgrade.util.DownloadReporter;
import com.dallevex.mtp.upgrade.util.DownloadUtils;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.File;

public class DownloadCallBack implements CallBack {
    public static final String TAG = "DownloadCallBack";

    /**
     * Created only when notifications are on; every method that uses it runs behind an
     * mIsNotification check.
     */
    public NotificationCompat.Builder mBuilder;
    public boolean mIsNotification;
    /**
     * Field initialisers run before the constructor body, so the constructor can already use this
     * context for the broadcast and notification managers.
     */
    public Context mContext = MTPApi.CONTEXT.getApplication();
    public LocalBroadcastManager mLocalBroadcastManager;
    public AppDownloadInfo mAppInfo;
    public NotificationManager mNotificationManager;
    public DownloadService mDownloadService;
    public CallBack mListener;
    public String mAction;

    /**
     * Time of the last throttled progress pass. Zero means no baseline yet, and onConnected resets
     * it to zero.
     */
    public long mLastTime;
    /**
     * Byte count at the last throttled progress pass. It is paired with mLastTime to compute
     * speed.
     */
    public long mLastFinished;
    public DownloadManager mDownloadManager;

    /**
     * Bound to the main looper, so delayed notification sends run on the UI thread.
     */
    public Handler mHandler;

    public boolean mIsInstall;
    public int mNotifiId;

    /**
     * The listener is looked up by the download URL from HYDownLoader, so appInfo must be non-null
     * before the builder runs.
     */
    public static DownloadCallBack buildDownloadCallBack(DownloadService downloadService, AppDownloadInfo appInfo, String action,
                                                         boolean isNotification, boolean isInstall) {
        return new Builder()
                .setAction(action)
                .setAppInfo(appInfo)
                .setAction(action)
                .setNotification(isNotification)
                .setInstall(isInstall)
                .setListener(HYDownLoader.getInstance().getDownloaderCallback(appInfo.getUrl()))
                .setDownloadService(downloadService)
                .build();
    }

    /**
     * Collects constructor arguments without checking them; build passes them straight to the
     * constructor.
     */
    public static class Builder {
        public AppDownloadInfo appInfo;
        public boolean notification;
        public String action;
        public boolean install;
        public CallBack listener;
        public DownloadService downloadService;

        public Builder() {
        }

        public Builder setAppInfo(AppDownloadInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setNotification(boolean notification) {
            this.notification = notification;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setInstall(boolean install) {
            this.install = install;
            return this;
        }

        public Builder setListener(CallBack listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDownloadService(DownloadService downloadService) {
            this.downloadService = downloadService;
            return this;
        }
        public DownloadCallBack build(){
            return new DownloadCallBack(appInfo, action, listener, notification, install, downloadService);
        }
    }

    public DownloadCallBack(AppDownloadInfo appInfo, String action, CallBack listener,
                             boolean isNotification, boolean isInstall, DownloadService downloadService) {
        mAppInfo = appInfo;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mDownloadManager = DownloadManager.getInstance();
        mDownloadService = downloadService;
        mListener = listener;
        mAction = action;
        mIsNotification = isNotification;
        mIsInstall = isInstall;
        mHandler = new Handler(Looper.getMainLooper());
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification ID is a hash of the URL, so repeated updates for one URL replace a
        // single notification.
        if (isNotification) {
            mAppInfo.setNotifiId(NotificationID.getHashId(appInfo.getUrl()));
            String channel_id = "upgrade_channel_id";
            // Notification channels exist only from API 26. Creating a channel that already exists
            // again does not reset its settings, so each new callback can repeat this call.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel(channel_id, "升级通知", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null,null);
                // Vibration and sound are turned off so that frequent progress refreshes post
                // silently.
                notificationChannel.setVibrationPattern(new long[]{0});
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            mBuilder = new NotificationCompat.Builder(mContext, channel_id);

            mBuilder.setTicker(mAppInfo.getName());
            // Clears the default sound, vibration and lights on devices without channels.
            mBuilder.setDefaults(0);
        }
    }

    /**
     * 开始下载
     */
    private void download() {
        // Restarts the same download by sending the service an intent with the original action and
        // app info. A failure to start the service is caught and logged here, so it never reaches
        // the caller.
        try {
            Intent intent = new Intent(mContext, DownloadService.class);
            intent.setAction(mAction);
            intent.putExtra("extra_app_info", mAppInfo);
            mContext.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, "download start service error");
        }

    }

    /**
     * Final failure path: it broadcasts the error state, shows an error text, deletes a file whose
     * checksum failed, notifies the listener, and may leave the foreground.
     */
    private void downloadFailed(DownloadException e) {
        // Status 4 marks failure.
        mAppInfo.setStatus(AppDownloadInfo.STATUS_DOWNLOAD_ERROR);
        sendBroadCast(mAppInfo);
        if (mIsNotification) {
            // The MD5 case is checked first; after that, a missing network
            // shows the pause text instead of the failure text.
            String errorMsg;
            // getErrorMessage must be non-null here, because equals is called on its result.
            if (e.getErrorMessage().equals("file md5 failed")) {
                errorMsg = mContext.getString(R.string.download_md5_failed);
            } else if (!NetworkUtils.isNetworkAvailable()) {
                errorMsg = mContext.getString(R.string.download_pause);
            } else {
                errorMsg = mContext.getString(R.string.download_failed);
            }
            NotificationDLViews views = getNotificationView();

            views.downloadFailed(errorMsg, mAppInfo, mAction);
            // An error notification stays dismissable and clears itself when tapped, except on
            // Oppo, where both helpers force ongoing.
            setNotificationBuilderOngoing(false);
            setNotificationBuilderAutoCancel(true);
            updateNotification(views);
        }
        // Deletes the file at the same folder, name and suffix path that installApp opens. Other
        // errors leave the partial file in place.
        if (e.getErrorMessage().equals("file md5 failed")) {
            File filed = new File(mAppInfo.getDownloadFolderDir(), mAppInfo.getName() + mAppInfo.getFileSuffix());
            if (filed.exists()) filed.delete();
        }
        if (mListener != null) {
            mListener.onFailed(e);
        }
        stopForegroundIfNeed();
    }

    /**
     * Uses the remote-view factory registered on HYDownLoader when one exists, otherwise the
     * default views.
     */
    private NotificationDLViews getNotificationView() {
        return HYDownLoader.getInstance().getRemoteViewFactory() != null ? HYDownLoader.getInstance().getRemoteViewFactory().getRemoteView() : DefaultRemoteViewFactory.obtainRemoteViews();
    }

    /**
     * Local broadcasts stay inside this process. Receivers read the info under the same
     * "extra_app_info" key used for the service intent.
     */
    private void sendBroadCast(AppDownloadInfo appInfo) {
        Intent intent = new Intent();
        intent.setAction("com.dallevex.mtp.downloader:action_download_broad_cast");
        intent.putExtra("extra_app_info", appInfo);
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Posts under the per-URL ID, so it replaces any earlier notification for this download.
     */
    private void sendNotification(NotificationDLViews views) {
            Notification build = mBuilder.setSmallIcon(views.getSmallIconImageResId())
                    .setCustomContentView(views)
                    .build();
            mNotificationManager.notify(mAppInfo.getNotifiId(), build);
    }

    /**
     * On Oppo the flag is ignored and both ongoing and auto-cancel are set to true. Elsewhere only
     * auto-cancel changes.
     */
    private void setNotificationBuilderAutoCancel(boolean flag) {
        if (OppoNotifyUtils.isOppo()) {
            mBuilder.setOngoing(true).setAutoCancel(true);
        } else {
            mBuilder.setAutoCancel(flag);
        }
    }

    /**
     * Shares the Oppo rule with setNotificationBuilderAutoCancel. Elsewhere only the ongoing flag
     * follows the argument.
     */
    private void setNotificationBuilderOngoing(boolean flag) {
        if (OppoNotifyUtils.isOppo()) {
            mBuilder.setOngoing(true).setAutoCancel(true);
        } else {
            mBuilder.setOngoing(flag);
        }

    }

    /**
     * Builds a bare notification for startForeground: the old constructor below API 26, or channel
     * "0" from API 26. This notification is separate from the per-URL progress notification.
     */
    private void startForeground() {

        Notification notification;
        if (android.os.Build.VERSION.SDK_INT < 26) {
            notification = new Notification(0, null, System.currentTimeMillis());
        } else {
            String channel_id = "0";
            Notification.Builder builder = new Notification.Builder(MTPApi.CONTEXT.getApplication(), channel_id);

            NotificationChannel notificationChannel = new NotificationChannel(channel_id, "升级通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            mNotificationManager.createNotificationChannel(notificationChannel);
            notification = builder.build();
        }

        // FLAG_NO_CLEAR keeps the user from clearing the foreground notification while the service
        // is foreground.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        mDownloadService.startForeground(1, notification);
    }

    /**
     * Leaves the foreground only when no task is downloading, so one finished download does not
     * demote a service that still runs others. Passing true also removes the foreground
     * notification.
     */
    private void stopForegroundIfNeed() {
        Log.i(TAG, "stopForegroundIfNeed getDownloadingTaskNumber:" + mDownloadManager.getDownloadingTaskNumber());
        if (mDownloadManager.getDownloadingTaskNumber() == 0) {
            mDownloadService.stopForeground(true);
        }
    }

    /**
     * Order: drop the error record, mark the download complete at 100, broadcast, show the
     * finished notification, optionally install, tell the listener, then release the foreground
     * and report the full total.
     */
    @Override
    public void onCompleted() {
        MTPApi.LOGGER.info(TAG, "onCompleted()");
        DownloadErrorHelper.removeRecord(mAppInfo.getUrl());
        // Passes the total as both the finished and the total size, so the size text reads as
        // fully downloaded.
        mAppInfo.setDownloadPerSize(DownloadUtils.getDownloadPerSize(mAppInfo.getTotal(),mAppInfo.getTotal()));
        mAppInfo.setStatus(AppDownloadInfo.STATUS_COMPLETE);
        mAppInfo.setProgress(100.0f);
        sendBroadCast(mAppInfo);
        if (mIsNotification) {
            NotificationDLViews views = getNotificationView();
            views.onCompleted(mAppInfo);
            // Only a suffix that contains ".apk" gets a tap-to-install intent; a null suffix skips
            // it.
            if (mAppInfo.getFileSuffix() != null && mAppInfo.getFileSuffix().contains(".apk")) {
                mBuilder.setContentIntent(DownloadUtils.getInstallPendingIntent(mAppInfo));
            }
            setNotificationBuilderOngoing(false);
            setNotificationBuilderAutoCancel(true);
            updateNotification(views);
        }

        if (mIsInstall) installApp();
        if (mListener != null) {
            mListener.onCompleted();
        }
        stopForegroundIfNeed();
        //下载状态日志打点
        DownloadReporter.getInstance().onPauseOrComplete(mAppInfo.getUrl(),mAppInfo.getTotal());

    }

    @Override
    public void onConnected(long total, boolean isRangeSupport) {
        MTPApi.LOGGER.info(TAG, "onConnected()");
        // Resetting to zero makes the next onProgress call pass the throttle at once and use its
        // own time as the speed baseline.
        mLastTime = 0;
        mAppInfo.setDownloadPerSize("");
        if (mIsNotification) {
            NotificationDLViews views = getNotificationView();
            views.onConnected(mAppInfo);
            setNotificationBuilderOngoing(true);
            updateNotification(views);
        }

        if (mListener != null) {
            mListener.onConnected(total, isRangeSupport);
        }
    }

    @Override
    public void onConnecting() {
        MTPApi.LOGGER.info(TAG, "onConnecting()");
        mAppInfo.setDownloadPerSize("");
        mAppInfo.setStatus(AppDownloadInfo.STATUS_CONNECTING);
        sendBroadCast(mAppInfo);
        if (mIsNotification) {
            NotificationDLViews views = getNotificationView();
            views.onConnecting(mAppInfo);
            setNotificationBuilderOngoing(true);
            updateNotification(views);
        }

        if (mListener != null) {
            mListener.onConnecting();
        }
    }

    @Override
    public void onDownloadCanceled() {
        MTPApi.LOGGER.info(TAG, "onDownloadCanceled()");
        DownloadErrorHelper.removeRecord(mAppInfo.getUrl());
        // Cancel returns the info to not-downloaded, with zero progress and an empty size text.
        mAppInfo.setStatus(AppDownloadInfo.STATUS_NOT_DOWNLOAD);
        mAppInfo.setProgress(0);
        mAppInfo.setDownloadPerSize("");
        sendBroadCast(mAppInfo);
        if (mIsNotification) {
            NotificationDLViews views = getNotificationView();
            views.onDownloadCanceled(mAppInfo);
            updateNotification(views);
            // The notification is refreshed and then cancelled straight away, so a cancelled
            // download leaves no visible notification.
            mNotificationManager.cancel(mAppInfo.getNotifiId());
        }

        if (mListener != null) {
            mListener.onDownloadCanceled();
        }
        stopForegroundIfNeed();
    }

    @Override
    public void onDownloadPaused() {
        MTPApi.LOGGER.info(TAG, "onDownloadPaused()");
        DownloadErrorHelper.removeRecord(mAppInfo.getUrl());
        mAppInfo.setStatus(AppDownloadInfo.STATUS_PAUSED);
        sendBroadCast(mAppInfo);
        if (mIsNotification) {
            NotificationDLViews views = getNotificationView();
            views.onDownLoadPause(mAppInfo, mAction);
            // A paused notification becomes dismissable (on Oppo it stays ongoing), but
            // auto-cancel is not changed here.
            setNotificationBuilderOngoing(false);
            updateNotification(views);
        }

        if (mListener != null) {
            mListener.onDownloadPaused();
        }
        stopForegroundIfNeed();
        //下载状态日志打点
        DownloadReporter.getInstance().onPauseOrComplete(mAppInfo.getUrl(),mAppInfo.getFinished());
    }

    @Override
    public void onFailed(DownloadException e) {
        MTPApi.LOGGER.info(TAG, "onFailed():" + e.getErrorMessage());
        e.printStackTrace();
        // A retry needs three things: a network, Wi-Fi, and DownloadErrorHelper allowing this URL.
        // Any other case becomes a final failure. On the retry path the listener is not told about
        // the error.
        if (NetworkUtils.isNetworkAvailable()) {
            if (NetworkUtils.isWifiActive() && DownloadErrorHelper.isRetry(mAppInfo.getUrl())) {
                download();
            } else {
                downloadFailed(e);
            }
        } else {
            downloadFailed(e);
        }
    }

    @Override
    public void onProgress(long finished, long total, float progress) {
        long currentTime = System.currentTimeMillis();
        // Throttle example: with mLastTime at 10 000 ms, a call at 10 800 ms skips this block, and
        // one at 11 200 ms runs it and measures speed over 1 200 ms. The listener and the reporter
        // still get every call.
        if (currentTime - mLastTime > 1000) {
            if (mLastTime == 0) mLastTime = currentTime;
            if (mLastFinished == 0) mLastFinished = finished;
            float befor = mAppInfo.getProgress();

            //判断限速状态
            String downloadSpeed;
            // When this URL has a speed limit, the shown speed is the configured cap, not the
            // measured rate.
            if (SpeedLimitManager.getInstance().isTaskSpeedLimit(mAppInfo.getUrl())) {
                long limitMax = SpeedLimitManager.getInstance().getTaskSpeed(mAppInfo.getUrl());
                downloadSpeed = DownloadUtils.tranformDownloadSpeedUnit(limitMax);
            } else {
                downloadSpeed = DownloadUtils.getDownloadSpeed(mLastFinished, finished, mLastTime, currentTime);
            }

            mAppInfo.setStatus(AppDownloadInfo.STATUS_DOWNLOADING);
            mAppInfo.setProgress(progress);
            mAppInfo.setDownloadSpeed(downloadSpeed);
            mAppInfo.setDownloadPerSize(DownloadUtils.getDownloadPerSize(finished, total));
            mAppInfo.setFinished(finished);
            mAppInfo.setTotal(total);
            // Broadcasts only when the progress differs from the stored value, so a throttled pass
            // with no change sends nothing.
            if (befor != progress) {
                sendBroadCast(mAppInfo);
            }
            if (mIsNotification) {
                NotificationDLViews views = getNotificationView();
                views.onProgress(progress, mAppInfo);
                setNotificationBuilderOngoing(true);
                updateNotification(views);
            }
            mLastTime = currentTime;
            mLastFinished = finished;
        }

        if (mListener != null) {
            mListener.onProgress(finished, total, progress);
        }
        DownloadReporter.getInstance().onStart(mAppInfo.getUrl(),finished);
    }

    @Override
    public void onStarted() {
        MTPApi.LOGGER.info(TAG, "onStart()");
        startForeground();
        mAppInfo.setDownloadPerSize("");
        if (mIsNotification) {
            NotificationDLViews views = getNotificationView();
            views.onStart(mAppInfo);
            setNotificationBuilderOngoing(true);
            updateNotification(views);
        }
        if (mListener != null) {
            mListener.onStarted();
        }
    }


    private void updateNotification(final NotificationDLViews remoteViews) {
        String url = mAppInfo.getUrl();
        // On Vivo, when VivoNotifyUtils flags this URL as updating too fast, the post is delayed
        // by 500 ms on the main handler.
        if (VivoNotifyUtils.isVivo() && VivoNotifyUtils.isOverSpeedNotify(url)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendNotification(remoteViews);
                }
            }, 500l);
            int status = mAppInfo.getStatus();
            // Complete, error and not-downloaded statuses end this URL's tracking entry in
            // VivoNotifyUtils.
            if (status == AppDownloadInfo.STATUS_COMPLETE
                    || status == AppDownloadInfo.STATUS_DOWNLOAD_ERROR
                    || status == AppDownloadInfo.STATUS_NOT_DOWNLOAD) {
                VivoNotifyUtils.removeItem(mAppInfo.getUrl());
            }

        } else {
            sendNotification(remoteViews);
        }
    }

    /**
     * Opens the file at download folder plus name plus suffix and passes it to
     * DownloadUtils.installApp.
     */
    public void installApp() {
        File file = new File(mAppInfo.getDownloadFolderDir(), mAppInfo.getName() + mAppInfo.getFileSuffix());
        DownloadUtils.installApp(mContext, file);
    }
}
