package com.dallevex.mtp.multithreaddownload;

/**
 * The steps of one download, told on the main thread in this order: started, connecting,
 * connected, progress..., then completed, paused, canceled or failed.
 */
public interface CallBack {

    void onStarted();

    void onConnecting();

    void onConnected(long total, boolean isRangeSupport);

    void onProgress(long finished, long total, float progress);

    void onCompleted();

    void onDownloadPaused();

    void onDownloadCanceled();

    void onFailed(DownloadException e);
}
