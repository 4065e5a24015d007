/*
 * Adapter that sends every downloader operation to the shared DownloadManager singleton, logging
 * most calls first. init must run before any other method, because mDownloadManager is set only
 * there. Tasks are named by a tag for download, pause, cancel and status queries, and by URL for
 * per-task speed limits.
 */
package com.dallevex.mtp.upgrade.downloader;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.multithreaddownload.CallBack;
import com.dallevex.mtp.multithreaddownload.DownloadInfo;
import com.dallevex.mtp.multithreaddownload.DownloadManager;
import com.dallevex.mtp.multithreaddownload.DownloadRequest;

public class MultiThreadDownloader extends AbsDownloader {
    public static final String TAG = "MultiThreadDownloader";

    public DownloadManager mDownloadManager;

    @Override
    public void init(Context context) {
        mDownloadManager = DownloadManager.getInstance();
        // The given context initialises the shared manager, so every instance of this class shares
        // one engine.
        mDownloadManager.init(context);
    }

    @Override
    public void download(DownloadRequest request, String tag, CallBack callback) {
        MTPApi.LOGGER.debug(TAG, "download,tag:" + tag);
        mDownloadManager.download(request, tag, callback);
    }

    @Override
    public void pause(String tag) {
        MTPApi.LOGGER.debug(TAG, "pause:" + tag);
        mDownloadManager.pause(tag);
    }

    @Override
    public void cancel(String tag) {
        MTPApi.LOGGER.debug(TAG, "cancel");
        mDownloadManager.cancel(tag);
    }

    @Override
    public void pauseAll() {
        MTPApi.LOGGER.debug(TAG, "pauseAll");
        mDownloadManager.pauseAll();
    }

    @Override
    public void cancelAll() {
        MTPApi.LOGGER.debug(TAG, "cancelAll");
        mDownloadManager.cancelAll();
    }

    @Override
    public boolean isTaskExist(String tag) {
        // A task counts as existing if it is running now or still has a record in the database,
        // such as a paused download. isTaskRunning checks only the first.
        return mDownloadManager.isDownloaderRunning(tag) || mDownloadManager.existTaskFromDB(tag);
    }

    @Override
    public boolean isTaskRunning(String tag) {
        return mDownloadManager.isDownloaderRunning(tag);
    }

    @Override
    public float getCurrentProgress(String tag) {
        DownloadInfo info = mDownloadManager.getDownloadProgress(tag);
        // Returns 0.0 when the manager has no progress info for the tag, so "unknown" and "not
        // started" read the same.
        if (info != null) {
            return info.getProgress();
        } else {
            return 0.0f;
        }
    }

    @Override
    public void setGlobalSpeedLimit(long maxSpeed) {
        MTPApi.LOGGER.debug(TAG, "setGlobalSpeedLimit,max speed:" + maxSpeed);
        mDownloadManager.setGlobalSpeedLimit(maxSpeed);
    }

    @Override
    public void stopGlobalSpeedLimit() {
        MTPApi.LOGGER.debug(TAG, "stopGlobalSpeedLimit");
        mDownloadManager.stopGlobalSpeedLimit();
    }

    @Override
    public void setTaskSpeedLimit(String url, long maxSpeed) {
        MTPApi.LOGGER.debug(TAG, "setTaskSpeedLimit,url:" + url + ",max speed:" + maxSpeed);
        mDownloadManager.setTaskSpeedLimit(url, maxSpeed);
    }

    @Override
    public void stopTaskSpeedLimit(String url) {
        MTPApi.LOGGER.debug(TAG, "stopTaskSpeedLimit,url:" + url);
        mDownloadManager.stopTaskSpeedLimit(url);
    }
}
