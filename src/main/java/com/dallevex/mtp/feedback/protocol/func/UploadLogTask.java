/*
 * Builds and sends one feedback's log upload in stages. execute hands the work to
 * FeedbackTransfer's background runner. There it zips the logs, checks the size, fills mParams and
 * calls the inherited execute to send the form. onReadResponse turns the body into the "result"
 * string. onResponse then reports success, or every failure goes through fail. mFileSize is
 * written on the worker before sending and read later when the success is reported.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.http.FeedbackBoundaryFunction;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.LogHelper;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Uploads the logs of one feedback: the log files written between logBeginTime and logEndTime
 * (and the extra file at syslogPath, if any) zipped into one file, sent as a multipart form with
 * the feedback id to the log server's /uploadLog. A zip larger than maxFileSize (when above 0) is
 * not sent. The server answers JSON whose "result" is "1" when it kept the file.
 */
public class UploadLogTask extends FeedbackBoundaryFunction {

    public static final String TAG = "UploadLogTask";

    private final String mFbId;
    private final long mLogBeginTime;
    private final long mLogEndTime;
    private final long mMaxFileSize;
    private final String mSyslogPath;
    /**
     * Not final and checked for null at each report, so with no listener registered every outcome
     * is only logged.
     */
    private IProgressListener mProgressListener;
    /**
     * Zero until the zip is measured. On success it is reported as both the current and the total
     * progress.
     */
    private long mFileSize;

    /**
     * Same as the five-argument constructor with no extra syslog file.
     */
    public UploadLogTask(String fbId, long logBeginTime, long logEndTime, long maxFileSize) {
        this(fbId, logBeginTime, logEndTime, maxFileSize, null);
    }

    public UploadLogTask(String fbId, long logBeginTime, long logEndTime, long maxFileSize, String syslogPath) {
        // Starts with an empty RequestParams. The form fields and the file go into mParams only in
        // execute, after the zip exists.
        super(new RequestParams());
        mFbId = fbId;
        mLogBeginTime = logBeginTime;
        mLogEndTime = logEndTime;
        mMaxFileSize = maxFileSize;
        mSyslogPath = syslogPath;
    }

    public void regProgressListener(IProgressListener listener) {
        mProgressListener = listener;
    }

    /**
     * Zips the logs off the caller's thread, then sends them.
     */
    @Override
    public void execute() {
        FeedbackTransfer.getInstance().runAsync(new Runnable() {
            @Override
            public void run() {
                // A null result or a file that does not exist ends the task before any request is
                // made.
                File zip = LogHelper.getLogByTime(mFbId, mLogBeginTime, mLogEndTime, mSyslogPath);
                if (zip == null || !zip.exists()) {
                    fail("no log to upload");
                    return;
                }
                mFileSize = zip.length();
                // A limit of 0 or below means no limit. Example: a 2000000-byte zip fails against
                // a limit of 1048576, but passes when the limit is 0.
                if (mMaxFileSize > 0 && mFileSize > mMaxFileSize) {
                    fail("log is " + mFileSize + " bytes, more than " + mMaxFileSize);
                    return;
                }
                mParams.put("fbId", mFbId);
                mParams.put("uid", FeedbackUtils.getUid());
                mParams.put("appId", FeedbackUtils.getAppId());
                // Putting the file can throw FileNotFoundException if the zip disappears after the
                // exists check. That case fails the task instead of sending.
                try {
                    mParams.put("file", zip);
                } catch (FileNotFoundException e) {
                    fail("log zip missing: " + e.getMessage());
                    return;
                }
                // The qualified super call reaches the parent's execute from inside the Runnable.
                // Calling this override instead would start the zipping again.
                UploadLogTask.super.execute();
            }
        });
    }

    @Override
    public String getUrl() {
        return FeedbackUtils.getServerAnalyzeUrl() + "/uploadLog";
    }

    @Override
    public boolean shouldDeliverInBackground() {
        // Opts out of posting results to the main thread. The progress listener is then called on
        // whichever thread delivers the result.
        return true;
    }

    @Override
    public Object onReadResponse(NetworkResult result) throws DataException {
        // Decodes with the platform default charset. A body that is not a JSON object becomes a
        // DataException. A missing "result" key yields an empty string.
        String body = new String(result.mRsp.data);
        try {
            return new org.json.JSONObject(body).optString("result");
        } catch (org.json.JSONException e) {
            throw new DataException("bad upload answer: " + body);
        }
    }

    @Override
    public void onResponse(Object response, boolean isFromCache) {
        // Only the exact string "1" counts as success. An empty string, from a missing key, or any
        // other value goes to fail.
        if ("1".equals(response)) {
            MTPApi.LOGGER.info(TAG, "log of feedback " + mFbId + " uploaded");
            if (mProgressListener != null) {
                mProgressListener.onProgress(mFileSize, mFileSize);
                mProgressListener.onSuccess();
            }
        } else {
            fail("server refused the log, result=" + response);
        }
    }

    @Override
    public void onError(DataException msg, boolean isFromCache) {
        // Keeps the parent's error handling, then reports through fail so the listener hears about
        // the error too.
        super.onError(msg, isFromCache);
        fail("upload failed: " + msg.getMessage());
    }

    /**
     * Shared exit for every failure path: it logs with the feedback id, then passes the same
     * message to the listener if there is one.
     */
    private void fail(String msg) {
        MTPApi.LOGGER.error(TAG, "feedback " + mFbId + ": " + msg);
        if (mProgressListener != null) {
            mProgressListener.onFail(msg);
        }
    }
}
