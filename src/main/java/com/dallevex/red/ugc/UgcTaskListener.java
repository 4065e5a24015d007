package com.dallevex.red.ugc;

/**
 * Hears how a background post (UgcTask) goes: started, progress in percent, done, failed or
 * cancelled.
 */
public interface UgcTaskListener {

    void onTaskStart(UgcTask task);

    void onTaskError(UgcTask task, String errMsg);

    void onTaskProgress(UgcTask task, int progress);

    void onTaskSuccess(UgcTask task);

    void onTaskCancel(UgcTask task);
}
