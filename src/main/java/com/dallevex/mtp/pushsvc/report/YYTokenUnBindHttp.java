/*
 * Sends an app-unbind request to a push gateway off the caller's thread and retries it. It then
 * reports the result through PushReporter metrics and events before handing it to
 * PushService.unregPushAppRes. The singleton's public state is the contract: setReportValue builds
 * the JSON body, setRequstUrl picks the endpoint, and asyncSubmitFrom launches a ReportTask that
 * reads both. Only one task runs per instance at a time; isRunning is set by the launcher and
 * cleared by the task. After a task ends, mJsonData holds the parsed response whenever one
 * arrived, so it is not a fresh body for the next call.
 */
package com.dallevex.mtp.pushsvc.report;

import android.text.TextUtils;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushHttpUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenUnBindHttp {
    public static final YYTokenUnBindHttp instance = new YYTokenUnBindHttp();
    /**
     * Read by the worker through the enclosing instance each time doSubmit runs, so a value put
     * between retries goes into the next attempt's body.
     */
    public JSONObject mJsonData  = new JSONObject();
    public String mUrl;
    public static String tag = "YYTokenUnBindHttp";
    public static String releaseUnBindUrl = "https://push-gateway.example/push/UnRegPushApp";
    public static String testUnBindUrl = "https://%s:4080/push/UnRegPushApp";
    public static int REPORT_SUCCESS = 0;
    public static int REPORT_FAILED = 1;
    public static int REPORT_TIMEOUT = 2;

    public static YYTokenUnBindHttp getinstance() {
        return instance;
    }

    /**
     * The worker thread writes false at the end of run and the caller's thread reads it in
     * asyncSubmitFrom, which is why it is volatile.
     */
    public volatile boolean isRunning = false;

    /**
     * A call made while isRunning is set is ignored rather than queued. The flag is set before the
     * thread starts and is cleared at the end of the worker's run.
     */
    public synchronized void asyncSubmitFrom() {
        if (!isRunning) {
            PushLog.inst().log("YYTokenUnBindHttp.asyncSubmitFrom is_running = " + isRunning);
            isRunning = true;
            new Thread(new ReportTask()).start();
        }
    }

    /**
     * Overwrites a key already present; if put throws a JSONException, it is logged and the value
     * is dropped.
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
         * Success means HTTP 200 and a non-empty body. A non-200 code, an empty body or any
         * exception, including the NullPointerException raised when mUrl was never set, gives
         * false with the cause in uploadReason.
         */
        private boolean doSubmit() {
            try {
                // any URL other than the release one is treated as a test endpoint
                boolean bTestUrl = !mUrl.equals(releaseUnBindUrl);
                PushHttpUtil.PushHttpResp mResult =
                    PushHttpUtil.post(mUrl, mJsonData.toString(), bTestUrl);
                int code = mResult.statusCode;
                uploadReason = "httpCode:" + code + ", reason:" + mResult.reason;
                // For example, a 500 reply leaves uploadReason as "httpCode:500, reason:" followed
                // by the utility's reason text, and returns without touching reposeContent.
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
            PushLog.inst().log("YYTokenUnBindHttp.ReportTask::run");
            PushReporter
                .getInstance()
                .reportReturnCodeToMetrics("AppUnBindByHttpState",
                    "appUnBindReqByHttpCnt");
            reportState = REPORT_TIMEOUT;
            int retry = 5;
            // Allows four attempts at most: retry goes from 5 to 4 before the first check, and the
            // loop ends when it reaches 0. Each failure waits 3000 ms before the next check,
            // including the last failure.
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
                    // Interrupting the worker ends the retries early, and the interrupt's text
                    // becomes the reason that is reported.
                    PushLog.inst().log(tag + ".run sleep exception " + e.getMessage());
                    uploadReason = e.toString();
                    break;
                }
            }

            try {
                // reposeContent is set only on a 200 reply with a body, so this branch reads
                // account, appID and resCode from the server's JSON.
                if (!TextUtils.isEmpty(reposeContent)) {
                    mJsonData = new JSONObject(reposeContent);
                    if (reportState == REPORT_SUCCESS) {
                        PushReporter
                            .getInstance()
                            .newReportSucEvtToHiido(
                                mJsonData.getLong("account"),
                                "AppUnBindResByHttpEventId",
                                PushService.instance().getTokenID()
                            );
                        PushReporter
                            .getInstance()
                            .reportReturnCodeToMetrics("AppUnBindByHttpState",
                                "appUnBindResByHttpSucCnt");
                        PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),
                            mJsonData.getString("account"),
                            mJsonData.getInt("resCode"));
                    } else if (reportState == REPORT_FAILED) {
                        PushReporter
                            .getInstance()
                            .newReportFailEvtToHiido(
                                mJsonData.getLong("account"),
                                "AppUnBindResByHttpEventId",
                                "401", uploadReason,
                                PushService.instance().getTokenID()
                            );
                        PushReporter
                            .getInstance()
                            .reportReturnCodeToMetrics("AppUnBindByHttpState",
                                "appUnBindsResByHttpFailCnt");
                        PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),
                            mJsonData.getString("account"),
                            mJsonData.getInt("resCode"));
                    } else {
                        PushReporter
                            .getInstance()
                            .newReportFailEvtToHiido(
                                mJsonData.getLong("account"),
                                "AppUnBindResByHttpEventId",
                                "0",
                                uploadReason,
                                PushService.instance().getTokenID()
                            );
                        PushReporter
                            .getInstance()
                            .reportReturnCodeToMetrics("AppUnBindByHttpState",
                                "appUnBindResByHttpTimeoutCnt");
                        PushService.instance().unregPushAppRes(
                            mJsonData.getInt("appID"),
                            mJsonData.getString("account"), -1);
                    }
                } else {
                    // No body arrived, so mJsonData is still the request built with
                    // setReportValue; account and appID must therefore be in the request, and -1
                    // goes to unregPushAppRes as the result code.
                    PushReporter
                        .getInstance()
                        .newReportFailEvtToHiido(
                            mJsonData.getLong("account"),
                            "AppUnBindResByHttpEventId", "401",
                            uploadReason,
                            PushService.instance().getTokenID()
                        );
                    PushReporter
                        .getInstance()
                        .reportReturnCodeToMetrics("AppUnBindByHttpState",
                            "appUnBindsResByHttpFailCnt");

                    PushService.instance().unregPushAppRes(
                        mJsonData.getInt("appID"),
                        mJsonData.getString("account"), -1);
                }
            } catch (Exception e) {
                // A missing key or wrong type in getLong, getInt or getString throws
                // JSONException, which skips the remaining calls in that branch and is only
                // printed.
                e.printStackTrace();
            }
            // Reached even after such an exception, so the instance is released for the next
            // asyncSubmitFrom.
            isRunning = false;
        }
    }

}
