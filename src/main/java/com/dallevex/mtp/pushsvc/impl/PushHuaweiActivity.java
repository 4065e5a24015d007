/*
 * Handles a tap on a notification that opens this activity through a URI whose query carries
 * msgid, pushid and a Base64 payload. onCreate sets the SDK version from manifest meta-data and
 * initializes logging and reporting. It then parses the intent into a JSON object, hands it to
 * NotificationDispatcher as a click, and finishes. Exceptions thrown in these steps are logged by
 * onCreate's catch.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHuaweiActivity extends Activity {

    public static final String TAG = "PushHuaweiActivity";

    /**
     * The query must list msgid, pushid and payload in exactly that order. Each check tests the
     * prefix of the remaining raw text, then cuts it at the next '&'. A mismatch only logs and
     * returns.
     */
    private void parseIntent(Intent intent){
        String content = intent.getData().getQuery();
        Log.d(TAG, "content: " + content);
        long msgid;
        long pushid;
        String payload;
        if(content.startsWith("msgid")){
            // Numbers come from getQueryParameter, while the order checks use the raw query. For
            // example, "msgid=5&pushid=9&payload=abc" yields 5 and 9. A non-numeric value throws
            // up to onCreate.
            msgid = Long.parseLong(intent.getData().getQueryParameter("msgid"));
            String subContent = content.substring(content.indexOf("&") + 1);
            if (subContent.startsWith("pushid")){
                pushid = Long.parseLong(intent.getData().getQueryParameter("pushid"));
                String newSubcontent = subContent.substring(subContent.indexOf("&") + 1);
                if (newSubcontent.startsWith("payload")){
                    // Takes everything after the first '=' of the remaining raw text, so any text
                    // after the payload stays part of it.
                    payload = newSubcontent.substring(newSubcontent.indexOf("=") + 1);
                    if (payload.equals("")){
                        Log.i(TAG,"parseIntent payload is empty");
                        return;
                    }
                    JSONObject retjsonobj = new JSONObject();
                    try {
                        retjsonobj.put("msgid",msgid);
                        // Decoded into a string with the platform default charset, under the same
                        // key that the dispatcher reads.
                        retjsonobj.put("payload",new String(Base64.decode(payload, Base64.DEFAULT)));
                        retjsonobj.put("pushid",pushid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The channel name maps to ChannelType 2, and this broadcast type records
                    // operation 4.
                    NotificationDispatcher.getInstance().dispatcherNotification(getApplicationContext(),"ClickedNotificationMsgID","HUAWEI",retjsonobj);
                }else {
                    Log.i(TAG,"parseIntent newSubContent is not startsWith payload");
                }

            }else {
                Log.i(TAG,"parseIntent subContent is not startsWith pushid");
            }
        }else {
            Log.i(TAG,"parseIntent content is not startsWith msgid");
        }
    }

    /**
     * Copies the pushsdkversion meta-data into CommonHelper. If meta-data is absent, the resulting
     * exception is only logged.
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
            setPushSdkVer(getApplicationContext());
            PushLog.inst().init(getApplicationContext());
            PushLog.inst().setTag("huaweiPush");
            PushLog.inst().log("PushHuaweiActivity.onCreate:StartPushHuaweiActivity");
            PushReporter.getInstance().init(getApplicationContext());
            // The intent is parsed only after PushLog and PushReporter have been initialized.
            parseIntent(getIntent());
            finish();
        }
        catch (Exception e) {
            PushLog.inst().log("PushHuaweiActivity.onCreate, exception:"+ StringUtil.exception2String(e));
        }

        Log.e(TAG, "onCreate: " );
    }
}
