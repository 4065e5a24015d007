/*
 * Contract for the download engine behind upgrades. A task is started with a request, a
 * caller-chosen tag and a callback. The same tag is then used to pause it, cancel it, check it or
 * read its progress. Speed limits apply either to all tasks or to one task, and that one is keyed
 * by URL rather than by tag.
 */
package com.dallevex.mtp.upgrade.downloader;

import android.content.Context;

import com.dallevex.mtp.multithreaddownload.CallBack;
import com.dallevex.mtp.multithreaddownload.DownloadRequest;

/**
 * The downloader that the upgrade uses; HYDownLoader makes a MultiThreadDownloader unless the
 * host sets its own.
 */
public abstract class AbsDownloader {

    public abstract void init(Context context);

    public abstract void download(DownloadRequest request, String tag, CallBack callback);

    public abstract void pause(String tag);

    public abstract void cancel(String tag);

    public abstract void pauseAll();

    public abstract void cancelAll();

    public abstract boolean isTaskExist(String tag);

    public abstract boolean isTaskRunning(String tag);

    public abstract float getCurrentProgress(String tag);

    public abstract void setGlobalSpeedLimit(long maxSpeed);

    public abstract void stopGlobalSpeedLimit();

    public abstract void setTaskSpeedLimit(String url, long maxSpeed);

    public abstract void stopTaskSpeedLimit(String url);
}
