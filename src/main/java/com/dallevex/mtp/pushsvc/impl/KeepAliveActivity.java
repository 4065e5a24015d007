/*
 * Starts the push service when this activity is launched. It passes the creation to the GeTui
 * SDK's service manager and initializes PushMgr with an empty second argument. It then initializes
 * PushReporter and records a start-success return code and event. Any exception is printed and
 * logged, so onCreate still completes normally.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.os.Bundle;

import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.igexin.sdk.GTServiceManager;

public class KeepAliveActivity extends Activity {

    public static final String TAG = "KeepAliveActivity";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            //dispatch activitiy to GeTuiSdk
            GTServiceManager.getInstance().onActivityCreate(this);
            PushLog.inst().log("KeepAliveActivity, onCreate: start pushservice from KeepAliveActivity.");

            PushMgr.getInstace().init(this, "");

            PushLog.inst().log("KeepAliveActivity, onCreate: has already start pushservice");
            //记录StartActivity为ture
            PushReporter.getInstance().init(this);
            PushReporter.getInstance().newReportReturnCodeToMetrics("GeTuiStartActivityState", "StartActivitySuccess");
            PushReporter.getInstance().newReportSucEvtToHiido(0L, "StartActivityEventId", null);

        }  catch (Exception e) {
            e.printStackTrace();
            PushLog.inst().log("KeepAliveActivity.onCreate, exception:" + StringUtil.exception2String(e));
        }
    }
}
