/*
 * Handles a notification tap where msgid and payload arrive as string extras. onCreate sets the
 * SDK version from manifest meta-data and initializes logging and reporting. It then forwards the
 * click to NotificationDispatcher under the OPPO channel name and finishes.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushOppoActivity extends Activity {

    public final static String TAG = "PushOppoActivity";


    /**
     * Missing extras default to 0 and an empty string. A msgid that is present but not a decimal
     * long throws, and onCreate's catch handles it.
     */
    private void parseIntent(Intent intent){

        long msgid;
        String payload;

        if(intent.hasExtra("msgid"))
        {
            msgid = Long.parseLong(intent.getStringExtra("msgid"));
        }
        else{
            msgid = 0;
        }

        if(intent.hasExtra("payload"))
        {
            payload = intent.getStringExtra("payload");
        }
        else{
            payload = "";
        }


        PushLog.inst().log("PushOppoActivity.parseIntent, msgid:"+msgid+", payload:"+payload);
        // No pushid is put here, so the dispatcher reads 0 for it in both the broadcast and the
        // record.
        JSONObject retjsonobj = new JSONObject();
        try {
            retjsonobj.put("msgid",msgid);
            // The payload is used as plain text, with no Base64 decoding.
            retjsonobj.put("payload",payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The channel name maps to ChannelType 32, and this broadcast type records operation 4.
        NotificationDispatcher.getInstance().dispatcherNotification(getApplicationContext(),"ClickedNotificationMsgID","OPPO",retjsonobj);
    }


    /**
     * Copies the pushsdkversion meta-data into CommonHelper. If meta-data is absent, the exception
     * is only logged.
     */
    private void setPushSdkVer(Context context){
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            CommonHelper.setVersion(appInfo.metaData.getString("pushsdkversion"));
        }
        catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getPushSdkVersion error: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Log.e(TAG, "onCreate: startActivity");
            setPushSdkVer(getApplicationContext());
            PushLog.inst().init(getApplicationContext());
            PushLog.inst().setTag("oppoPush");
            PushLog.inst().log("PushOppoActivity.onCreate:StartPushOppoActivity");
            PushReporter.getInstance().init(getApplicationContext());
            parseIntent(getIntent());
            finish();
        }
        catch (Exception e) {
            PushLog.inst().log("PushOppoActivity.onCreate, exception:"+ StringUtil.exception2String(e));
        }



    }
}
