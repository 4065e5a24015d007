/*
 * Base for a custom download notification layout. Subclasses supply the icon resources and update
 * their own views for each download step, given the app's download info. The constructors only
 * pass through to RemoteViews, so a subclass can be built from a layout id, a landscape and
 * portrait pair, another RemoteViews or a Parcel.
 */
package com.dallevex.mtp.upgrade.factory;

import android.os.Parcel;
import android.widget.RemoteViews;

import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;

/**
 * The download notification's views, updated for each step of the download.
 */
public abstract class NotificationDLViews extends RemoteViews {

    public NotificationDLViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public NotificationDLViews(RemoteViews landscape, RemoteViews portrait) {
        super(landscape, portrait);
    }

    public NotificationDLViews(RemoteViews remoteViews) {
        super(remoteViews);
    }

    public NotificationDLViews(Parcel parcel) {
        super(parcel);
    }

    public abstract int getSmallIconImageResId();

    public abstract int getNotificationIconResId();

    public abstract void onStart(AppDownloadInfo appDownloadInfo);

    public abstract void onConnecting(AppDownloadInfo appDownloadInfo);

    public abstract void onConnected(AppDownloadInfo appDownloadInfo);

    public abstract void onProgress(float progress, AppDownloadInfo appDownloadInfo);

    public abstract void onCompleted(AppDownloadInfo appDownloadInfo);

    /**
     * Pause and failure also receive a folder string, and failure a package name as well, on top
     * of the download info.
     */
    public abstract void onDownLoadPause(AppDownloadInfo appDownloadInfo, String folder);

    public abstract void onDownloadCanceled(AppDownloadInfo appDownloadInfo);

    public abstract void downloadFailed(String folder, AppDownloadInfo appDownloadInfo, String packageName);
}
