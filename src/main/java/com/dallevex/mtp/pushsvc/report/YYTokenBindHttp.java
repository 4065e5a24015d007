/*
 * Posts an app-bind request as JSON to a push gateway on a background thread, then turns the
 * outcome into metrics, a tracking event and a call to PushService.regPushAppRes. Callers work
 * through the shared singleton in order: they fill the request body with setReportValue, choose
 * the endpoint with setRequstUrl, and then call asyncSubmitFrom. asyncSubmitFrom starts at most
 * one ReportTask at a time, guarded by isRunning. The task retries the post, parses any response
 * into mJsonData and branches on its final state. Because mJsonData is replaced by the response, a
 * later submission starts from the response fields rather than from an empty object.
 */
package com.dallevex.mtp.pushsvc.report;

import android.text.TextUtils;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushHttpUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenBindHttp {
    public static final YYTokenBindHttp instance = new YYTokenBindHttp();
    /**
     * Request body shared between the caller's thread and the worker: setReportValue writes it,
     * doSubmit serializes it on every attempt, and run overwrites it with the parsed response.
     */
    public JSONObject mJsonData  = new JSONObject();
    public String mUrl;
    public static String tag = "YYTokenBindHttp";
    public static String releaseBindUrl = "https://push-gateway.example/push/RegPushApp";
    public static String testBindUrl = "https://%s:4080/push/RegPushApp";
    public static int REPORT_SUCCESS = 0;
    public static int REPORT_FAILED = 1;
    public static int REPORT_TIMEOUT = 2;

    public static YYTokenBindHttp getinstance() {
        return instance;
    }

    /**
     * Volatile so that the worker's reset at the end of run is seen by the next asyncSubmitFrom
     * caller on another thread.
     */
    public volatile boolean isRunning = false;

    /**
     * Synchronized so that two callers cannot both see isRunning as false and start two workers; a
     * call made while a worker is running is dropped, not queued.
     */
    public synchronized void asyncSubmitFrom() {
        if (!isRunning) {
            PushLog.inst().log("YYTokenBindHttp.asyncSubmitFrom is_running = " + isRunning);
            isRunning = true;
            new Thread(new ReportTask()).start();
        }
    }

    /**
     * JSONObject.put replaces an existing key, so setting the same key twice keeps the last value;
     * a JSONException, such as one for a non-finite number, is only logged and the value is lost.
     */
    public void setReportValue(String key, Object value) {
        try {
            this.mJsonData.put(key, value);
        } catch (JSONException e) {
            PushLog.inst().log("set json data exception " + e.getMessage());
        }
    }

    public void setRequstUrl(String url) {
        this.mUrl = url;
    }

    private class ReportTask implements Runnable {
        public String reposeContent;
        public int reportState;
        public String uploadReason = "uploadInitState";

        /**
         * Returns true only for HTTP 200 with a non-empty body, which it stores in reposeContent;
         * every other outcome leaves a description of the last attempt in uploadReason for the
         * failure event. A null mUrl throws on equals and lands in the catch, so it counts as a
         * failed attempt.
         */
        private boolean doSubmit() {
            try {
                // any URL other than the release one is treated as a test endpoint
                boolean bTestUrl = !mUrl.equals(releaseBindUrl);
                PushHttpUtil.PushHttpResp mResult =
                    PushHttpUtil.post(mUrl, mJsonData.toString(), bTestUrl);
                int code = mResult.statusCode;
                uploadReason = "httpCode:" + code + ", reason:" + mResult.reason;
                if (code != 200) {
                    PushLog.inst().log(tag + ".doSubmit postfrom data error " + code);
                    return false;
                }
                reposeContent = mResult.result;
                PushLog.inst().log(tag + ".doSubmit, mResult.content = " + reposeContent);
                if (reposeContent == null || reposeContent.isEmpty()) {
                    uploadReason += " reposeContent is null or empty";
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                PushLog.inst().log(tag + ".doSubmit, post failed " + e.toString());
                uploadReason = e.toString();
                return false;
            }
            return true;
        }

        @Override
        public void run() {
            PushLog.inst().log("YYTokenBindHttp.ReportTask::run");
            PushReporter
                .getInstance()
                .reportReturnCodeToMetrics("AppBindByHttpState",
                    "appBindReqByHttpCnt");
            reportState = REPORT_TIMEOUT;
            // The pre-decrement makes the loop run at most four times (retry 4, 3, 2, 1). With a
            // 3-second sleep after each failure, a run that fails every time takes about 12
            // seconds plus request time.
            int retry = 5;
            while (--retry > 0) {
                if (doSubmit()) {
                    reportState = REPORT_SUCCESS;
                    break;
                } else {
                    reportState = REPORT_FAILED;
                }
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    PushLog.inst().log(tag + ".run sleep exception " + e.getMessage());
                    uploadReason = e.toString();
                    // An interrupt stops retrying at once, and its text replaces the HTTP reason
                    // sent in the failure event.
                    break;
                }
            }

            try {
                // A body is only stored after a 200 status, so this branch parses the server's
                // reply, and its account, appID and resCode feed the reports.
                if (!TextUtils.isEmpty(reposeContent)) {
                    mJsonData = new JSONObject(reposeContent);
                    if (reportState == REPORT_SUCCESS) {
                        PushReporter
                            .getInstance()
                            .newReportSucEvtToHiido(
                                mJsonData.getLong("account"),
                                "AppBindResByHttpEventId",
                                PushService.instance().getTokenID()
                            );

                        PushReporter
                            .getInstance()
                            .reportReturnCodeToMetrics("AppBindByHttpState",
                                "appBindResByHttpSucCnt");

                        PushService.instance().regPushAppRes(mJsonData.getInt("appID"),
                            mJsonData.getString("account"),
                            mJsonData.getInt("resCode"));
                    } else if (reportState == REPORT_FAILED) {
                        PushReporter
                            .getInstance()
                            .newReportFailEvtToHiido(
                                mJsonData.getLong("account"),
                                "AppBindResByHttpEventId",
                                "401", uploadReason,
                                PushService.instance().getTokenID()
                            );

                        PushReporter
                            .getInstance()
                            .reportReturnCodeToMetrics("AppBindByHttpState",
                                "appBindsResByHttpFailCnt");
                        PushService.instance().regPushAppRes(mJsonData.getInt("appID"),
                            mJsonData.getString("account"),
                            mJsonData.getInt("resCode"));
                    } else {
                        PushReporter
                            .getInstance()
                            .newReportFailEvtToHiido(
                                mJsonData.getLong("account"),
                                "AppBindResByHttpEventId", "0", uploadReason,
                                PushService.instance().getTokenID()
                            );

                        PushReporter
                            .getInstance()
                            .reportReturnCodeToMetrics("AppBindByHttpState",
                                "appBindResByHttpTimeoutCnt");
                        PushService.instance()
                            .regPushAppRes(
                                mJsonData.getInt("appID"),
                                mJsonData.getString("account"), -1
                            );
                    }
                } else {
                    // With no response body, mJsonData still holds the request fields, so account
                    // and appID must have been set through setReportValue; -1 is passed as the
                    // result code.
                    PushReporter
                        .getInstance()
                        .newReportFailEvtToHiido(mJsonData.getLong("account"),
                            "AppBindResByHttpEventId",
                            "401", uploadReason,
                            PushService.instance().getTokenID()
                        );

                    PushReporter
                        .getInstance()
                        .reportReturnCodeToMetrics("AppBindByHttpState",
                            "appBindsResByHttpFailCnt");

                    PushService.instance().regPushAppRes(mJsonData.getInt("appID"),
                        mJsonData.getString("account"), -1);
                }
            } catch (Exception e) {
                // A missing or mistyped key makes getLong, getInt or getString throw
                // JSONException, which skips the rest of that branch's reports and is only
                // printed.
                e.printStackTrace();
            }
            // Placed after the catch so that the next asyncSubmitFrom can start a new worker even
            // if reporting threw.
            isRunning = false;
        }
    }

}
