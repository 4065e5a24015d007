/*
 * Fills a notification layout for one download, rewriting the icon, name, speed text, detail text,
 * progress bar and action button from an AppDownloadInfo at each stage. While starting, connecting
 * or progressing, the button shows a pause drawable with a pause intent from DownloadUtils. On
 * pause or failure it switches to a resume drawable and intent, and on completion or cancel it is
 * hidden. Icon ids sit in public fields with defaults and are read at the start of every callback,
 * so changing them affects the next update. Status strings come from the application held by
 * MTPApi.CONTEXT, which these callbacks dereference.
 */
package com.dallevex.mtp.upgrade.factory;

import android.os.Parcel;
import android.view.View;
import android.widget.RemoteViews;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.downloader.R;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.util.DownloadUtils;

/**
 * 默认的准备样式，当宿主什么都没有设置的情况下，就用此类进行初始化
 */

public class DefaultNotificationDloadViews extends NotificationDLViews {

    /**
     * Returned by getSmallIconImageResId and replaceable through setSmallIconImageID.
     */
    public int mSmallIconResId = R.drawable.mtp_huya_notification_icon;
    /**
     * Drawn into R.id.iv_icon by every callback through getNotificationIconResId.
     */
    public int mNotificationIconResId = R.drawable.remoteviews_notification_icon;

    @Override
    public int getSmallIconImageResId() {
        return mSmallIconResId;
    }

    /**
     * Uses the default download layout, whose R.id views every callback writes to.
     */
    public DefaultNotificationDloadViews(String packageName) {
        super(packageName, R.layout.remoteviews_download_notification);
    }

    public DefaultNotificationDloadViews(RemoteViews contentView, RemoteViews bigContentView) {
        super(contentView, bigContentView);
    }

    public void setSmallIconImageID(int id) {
        this.mSmallIconResId = id;
    }

    @Override
    public int getNotificationIconResId() {
        return mNotificationIconResId;
    }

    public void setNotificationIconResId(int mNotificationIconResId) {
        this.mNotificationIconResId = mNotificationIconResId;
    }

    /**
     * Wraps views supplied by the caller; the callbacks still address the R.id views of the
     * default layout, so the supplied views are expected to contain them.
     */
    public DefaultNotificationDloadViews(RemoteViews launchRemoteViews) {
        super(launchRemoteViews);
    }

    public DefaultNotificationDloadViews(Parcel in) {
        super(in);
    }

    @Override
    public void downloadFailed(String folder, AppDownloadInfo appDownloadInfo, String packageName) {
        // Shows the folder argument in the speed slot and the current rounded progress. The resume
        // intent is built from the packageName argument, while onDownLoadPause passes its folder
        // in that place.
        setImageViewResource(R.id.iv_icon, getNotificationIconResId());
        setTextViewText(R.id.tv_name, appDownloadInfo.getName());
        setTextViewText(R.id.tv_speed, folder);
        setTextViewText(R.id.tv_detail, appDownloadInfo.getDownloadPerSize());
        setProgressBar(R.id.download_progressbar, 100, appDownloadInfo.getIntProgress(), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_resume_selector);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.getResumePendingIntent(appDownloadInfo, packageName));
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
    }

    @Override
    public void onCompleted(AppDownloadInfo appDownloadInfo) {
        // Forces the bar to 100 of 100 whatever progress holds, and hides the button so no pause
        // or resume action is offered.
        setImageViewResource(R.id.iv_icon, getNotificationIconResId());
        setTextViewText(R.id.tv_name, appDownloadInfo.getName());
        setTextViewText(R.id.tv_speed, MTPApi.CONTEXT.getApplication().getString(R.string.download_compeleted));
        setTextViewText(R.id.tv_detail, appDownloadInfo.getDownloadPerSize());
        setProgressBar(R.id.download_progressbar, 100, 100, false);
        setViewVisibility(R.id.ibtn_download, View.GONE);
    }

    @Override
    public void onConnected(AppDownloadInfo appDownloadInfo) {
        // Same content as onConnecting: waiting text, empty detail, stored progress and a pause
        // action.
        setImageViewResource(R.id.iv_icon, getNotificationIconResId());
        setTextViewText(R.id.tv_name, appDownloadInfo.getName());
        setTextViewText(R.id.tv_speed, MTPApi.CONTEXT.getApplication().getString(R.string.download_waiting));
        setTextViewText(R.id.tv_detail, "");
        setProgressBar(R.id.download_progressbar, 100, appDownloadInfo.getIntProgress(), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.getPausePendingIntent(appDownloadInfo));
    }

    @Override
    public void onConnecting(AppDownloadInfo appDownloadInfo) {
        setImageViewResource(R.id.iv_icon, getNotificationIconResId());
        setTextViewText(R.id.tv_name, appDownloadInfo.getName());
        setTextViewText(R.id.tv_speed, MTPApi.CONTEXT.getApplication().getString(R.string.download_waiting));
        setTextViewText(R.id.tv_detail, "");
        setProgressBar(R.id.download_progressbar, 100, appDownloadInfo.getIntProgress(), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.getPausePendingIntent(appDownloadInfo));
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
    }

    @Override
    public void onDownLoadPause(AppDownloadInfo appDownloadInfo, String folder) {
        // Keeps the bar at the stored progress and shows the size text, with the button swapped to
        // resume.
        setImageViewResource(R.id.iv_icon, getNotificationIconResId());
        setTextViewText(R.id.tv_name, appDownloadInfo.getName());
        setTextViewText(R.id.tv_speed, MTPApi.CONTEXT.getApplication().getString(R.string.download_pause));
        setTextViewText(R.id.tv_detail, appDownloadInfo.getDownloadPerSize());
        setProgressBar(R.id.download_progressbar, 100, appDownloadInfo.getIntProgress(), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_resume_selector);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.getResumePendingIntent(appDownloadInfo, folder));
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
    }

    @Override
    public void onDownloadCanceled(AppDownloadInfo appDownloadInfo) {
        // Touches neither the progress bar nor the button drawable or intent; only the button's
        // visibility changes, so the bar keeps its last value.
        setImageViewResource(R.id.iv_icon, getNotificationIconResId());
        setTextViewText(R.id.tv_name, appDownloadInfo.getName());
        setTextViewText(R.id.tv_speed, MTPApi.CONTEXT.getApplication().getString(R.string.download_cancel));
        setTextViewText(R.id.tv_detail, "");
        setViewVisibility(R.id.ibtn_download, View.GONE);
    }

    @Override
    public void onProgress(float progress, AppDownloadInfo appDownloadInfo) {
        // Uses the progress argument rather than the stored field, so 45.68 is drawn as 46 on the
        // 0 to 100 bar. Speed and size come from the info object as already formatted strings.
        setImageViewResource(R.id.iv_icon, getNotificationIconResId());
        setTextViewText(R.id.tv_name, appDownloadInfo.getName());
        setTextViewText(R.id.tv_speed, appDownloadInfo.getDownloadSpeed());
        setTextViewText(R.id.tv_detail, appDownloadInfo.getDownloadPerSize());
        setProgressBar(R.id.download_progressbar, 100, Math.round(progress), false);
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.getPausePendingIntent(appDownloadInfo));
    }

    @Override
    public void onStart(AppDownloadInfo appDownloadInfo) {
        // Shows the waiting text like onConnecting, but draws the stored progress as is, so a
        // download with saved progress shows it rather than 0.
        setImageViewResource(R.id.iv_icon, getNotificationIconResId());
        setTextViewText(R.id.tv_name, appDownloadInfo.getName());
        setTextViewText(R.id.tv_speed, MTPApi.CONTEXT.getApplication().getString(R.string.download_waiting));
        setTextViewText(R.id.tv_detail, "");
        setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
        setProgressBar(R.id.download_progressbar, 100, appDownloadInfo.getIntProgress(), false);
        setOnClickPendingIntent(R.id.ibtn_download, DownloadUtils.getPausePendingIntent(appDownloadInfo));
        setViewVisibility(R.id.ibtn_download, View.VISIBLE);
    }
}
