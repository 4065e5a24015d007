/*
 * Empty base for the CallBack interface, so a host listener overrides only the download steps it
 * needs. The steps run from start and connection through progress to completion, or end in pause,
 * cancel or failure; a step left alone is ignored.
 */
package com.dallevex.mtp.upgrade.downloader;

import com.dallevex.mtp.multithreaddownload.CallBack;
import com.dallevex.mtp.multithreaddownload.DownloadException;

/**
 * The host's listener on an upgrade download; each step does nothing unless overridden.
 */
public class DownloadServiceListener implements CallBack {

    @Override
    public void onStarted() {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected(long total, boolean isRangeSupport) {
    }

    @Override
    public void onProgress(long finished, long total, float progress) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onDownloadPaused() {
    }

    @Override
    public void onDownloadCanceled() {
    }

    @Override
    public void onFailed(DownloadException e) {
    }
}
