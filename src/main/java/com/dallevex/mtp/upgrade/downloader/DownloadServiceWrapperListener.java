/*
 * Passes each download event to a wrapped CallBack unchanged. When the wrapped callback is null,
 * every event is ignored.
 */
package com.dallevex.mtp.upgrade.downloader;

import com.dallevex.mtp.multithreaddownload.CallBack;
import com.dallevex.mtp.multithreaddownload.DownloadException;

public abstract class DownloadServiceWrapperListener extends DownloadServiceListener {
    public CallBack mCallback;
    /**
     * The callback may be null. Each override checks for null before forwarding, so a null
     * callback is never called.
     */
    public DownloadServiceWrapperListener(CallBack callBack) {
        super();
        mCallback = callBack;
    }


    @Override
    public void onCompleted() {
        if (mCallback != null) {
            mCallback.onCompleted();
        }
    }

    @Override
    public void onConnected(long total, boolean isRangeSupport){
        if (mCallback != null) {
            mCallback.onConnected(total,isRangeSupport);
        }
    }

    @Override
    public void onConnecting(){
        if (mCallback != null) {
            mCallback.onConnecting();
        }
    }

    @Override
    public void onDownloadCanceled(){
        if (mCallback != null) {
            mCallback.onDownloadCanceled();
        }
    }

    @Override
    public void onDownloadPaused(){
        if (mCallback != null) {
            mCallback.onDownloadPaused();
        }
    }

    @Override
    public void onFailed(DownloadException e){
        if (mCallback != null) {
            mCallback.onFailed(e);
        }
    }

    @Override
    public void onProgress(long finished, long total, float progress){
        if (mCallback != null) {
            mCallback.onProgress(finished,total,progress);
        }
    }

    @Override
    public void onStarted(){
        if (mCallback != null) {
            mCallback.onStarted();
        }
    }

}
