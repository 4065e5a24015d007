package com.dallevex.mtp.feedback.api;

/**
 * Told how a feedback and its log upload went.
 */
public interface IProgressListener {

    void onProgress(long current, long total);

    void onSuccess();

    void onFail(String msg);
}
