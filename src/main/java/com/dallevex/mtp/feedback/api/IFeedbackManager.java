package com.dallevex.mtp.feedback.api;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The feedback module: sends feedback with the app's logs, and uploads logs that the server asks
 * for.
 */
public interface IFeedbackManager {

    void setExecutor(Executor executor);

    void addExperimentData(Map<String, String> map);

    void init(FeedbackInitCallback callback);

    void queryIsNeedUploadLog();

    void sendFeedback(String fbType, String fbDetails, String fileType, String syslogPath, IProgressListener progressListener);

    void sendFeedback(Map<String, String> params, String syslogPath, IProgressListener progressListener);

    void setCustomLogs(IGetLog getLog);
}
