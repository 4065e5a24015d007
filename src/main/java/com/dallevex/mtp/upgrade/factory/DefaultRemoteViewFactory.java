/*
 * Builds the default notification views for downloads and tints them to match the system
 * notification style. obtainRemoteViews creates views for the application's package, then asks
 * NotificationColorUtils for the system title colour. Only when a non-zero title colour is found
 * does it recolour the text and pick a background; otherwise the layout's own colours stay.
 * getRemoteView returns a fresh instance on each call.
 */
package com.dallevex.mtp.upgrade.factory;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.downloader.R;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.upgrade.notification.NotificationColorUtils;
import com.dallevex.mtp.upgrade.util.DownloadUtils;

/**
 * 获取一个默认的开启状态栏通知的样式。
 */

public class DefaultRemoteViewFactory implements HYDownLoader.RemoteViewsFactory<DefaultNotificationDloadViews> {

    @NonNull
    public static DefaultNotificationDloadViews obtainRemoteViews() {
        DefaultNotificationDloadViews defaultNotificationDloadViews = new DefaultNotificationDloadViews(MTPApi.CONTEXT.getApplication().getPackageName());
        NotificationColorUtils.SystemNotificationBean foundTitleColor = NotificationColorUtils.getNotificationTitleColor(MTPApi.CONTEXT.getApplication());

        if (foundTitleColor != null && foundTitleColor.mTitleColor != 0) {
            MTPApi.LOGGER.info(TAG, "foundTitleColor isDarkNotificationTheme=%b", foundTitleColor.isDarkNotificationTheme);
            defaultNotificationDloadViews.setInt(R.id.tv_name, "setTextColor", foundTitleColor.mTitleColor);
            // Detail and speed text use the content colour, falling back to the title colour when
            // the content colour is 0.
            defaultNotificationDloadViews.setInt(R.id.tv_detail, "setTextColor", foundTitleColor.mContentColor == 0 ? foundTitleColor.mTitleColor : foundTitleColor.mContentColor);
            defaultNotificationDloadViews.setInt(R.id.tv_speed, "setTextColor", foundTitleColor.mContentColor == 0 ? foundTitleColor.mTitleColor : foundTitleColor.mContentColor);
            // A dark theme, or DownloadUtils.checkIsMiuiRom returning true, gives a transparent
            // background; otherwise the container is painted white.
            if (foundTitleColor.isDarkNotificationTheme || DownloadUtils.checkIsMiuiRom()) {
                defaultNotificationDloadViews.setInt(R.id.notification_container, "setBackgroundColor", Color.TRANSPARENT);
            } else {
                defaultNotificationDloadViews.setInt(R.id.notification_container, "setBackgroundColor", Color.WHITE);
            }
        }

        return defaultNotificationDloadViews;
    }

    public static final String TAG = "DefaultRemoteViewFactory";

    public DefaultRemoteViewFactory() { }

    @Override
    public DefaultNotificationDloadViews getRemoteView() {
        return obtainRemoteViews();
    }
}
