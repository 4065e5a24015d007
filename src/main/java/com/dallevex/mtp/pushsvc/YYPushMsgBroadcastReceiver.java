/*
 * Base receiver whose final onReceive turns one broadcast into calls to the overridable callbacks
 * above, which do nothing unless a subclass overrides them. It checks independent extras in a
 * fixed order: payload with MsgType, token_key_v1, bind and unbind results, tag results,
 * PushDeviceInfoRes and PushBroadcastType, so one intent can trigger several callbacks. Before a
 * message is delivered, its receipt is acknowledged through sendMsgReceivedToPushService. If no
 * branch handled the intent, it is logged as invalid.
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.mtp.pushsvc.impl.SerializableHashMap;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.report.PushTokenState;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;

//this receiver should also be used as the broadcast receive of 3rd part push data
public class YYPushMsgBroadcastReceiver extends BroadcastReceiver{

    /**
     * msg has been received from the server
     */
    public void onPushMessageReceived(long msgId, long pushId, byte[] payload, Context context, int channelType){

    }

    /**
     * a push token has been received
     *
     * @param bOverrideFlag true for third-party tokens
     */
    public void onTokenReceived(String tokenType, byte[] token, boolean bOverrideFlag, Context context)
    {

    }

    public void onAppBindRes(int resCode, String accountId, Context context)
    {

    }

    public void onAppUnbindRes(int resCode, String accountId, Context context)
    {

    }

    public void onSetTagRes(int resCode, Context context)
    {

    }


    public void onDelTagRes(int resCode, Context context)
    {

    }

    public void onNotificationClicked(long msgId, long pushId, byte[] payload, Context context, int channelType)
    {

    }

    public void onNotificationArrived(long msgId, long pushId, byte[] payload, Context context, int channelType)
    {

    }

    /**
     * dispatches the push broadcasts to the callbacks above
     */
    public final void onReceive(Context context, Intent intent)
    {
        // Created on the first broadcast and kept on this receiver instance. In the code shown it
        // only gates the payload branch.
        if (mDb == null)
        {
            mDb = new PushDBHelper(context);
        }


        boolean bValidMsg = false;
        try
        {
            // Only the payload branch sits inside the try. An exception there, such as a MsgType
            // extra that is not a string, is logged and the later extras are still checked.
            if ((intent.hasExtra("payload")) && (mDb != null))
            {
                //app msg
                PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent contens payload.");
                if (intent.hasExtra("MsgType"))
                {
                    // Yypush messages skip the duplicate check: they are acknowledged first and
                    // then delivered with channel type 0. MsgID defaults to 0 and PushID to -1.
                    if (intent.getStringExtra("MsgType").equals("Yypush"))
                    {
                        PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive get message from yy");
                        sendMsgReceivedToPushService(context, intent.getLongExtra("MsgID", 0));
                        //应用可以使用MsgID作为去重的标志
                        long pushId = intent.getLongExtra("PushID", -1);
                        onPushMessageReceived(intent.getLongExtra("MsgID", 0),pushId, intent.getByteArrayExtra("payload"), context, 0);
                        bValidMsg = true;
                        PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent app finish handling");
                    }
                    else if (intent.getStringExtra("MsgType").equals("Xiaomi"))
                    {
                        // The other named types are only logged here; delivering them is left to
                        // the duplicate check below.
                        PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive get message from xiaomi");
                    }
                    else if (intent.getStringExtra("MsgType").equals("HUAWEI"))
                    {
                        PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive get message from huawei");
                    }
                    else if (intent.getStringExtra("MsgType").equals("Umeng"))
                    {
                        PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive get message from umeng");
                    }


                    //第三方的数据包按MsgID去重
                    if ((intent.hasExtra("MsgID")) && (!(intent.getStringExtra("MsgType").equals("Yypush"))) )
                    {
                        PushMgr msgMgr = PushMgr.getInstace();
                        if (msgMgr.checkValidMsgId(intent.getLongExtra("MsgID", 0)))
                        {
                            sendMsgReceivedToPushService(context, intent.getLongExtra("MsgID", 0));
                            bValidMsg = true;

                            int nChannelID = -1;
                            if (intent.hasExtra("ChannelType"))
                            {
                               nChannelID = intent.getIntExtra("ChannelType", -1);
                            }
                               long pushId = intent.getLongExtra("PushID", -1);
                            onPushMessageReceived(intent.getLongExtra("MsgID", 0),pushId, intent.getByteArrayExtra("payload"), context, nChannelID);
                            msgMgr.recordMsg(intent.getByteArrayExtra("payload"), intent.getLongExtra("MsgID", 0), true);
                            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent app finish handling");
                        }
                        else
                        {
                            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intercept the same msgid message");
                        }
                    }

                }
                else
                {
                    PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent has no MsgType!");
                }
            }
        } catch (Exception e)
        {
            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive payload handling exception: " + e);
        }


        // This branch is outside the try. A null token or RealTokenType returns at once, so no
        // later extra on the same intent is handled. Non-Yypush tokens are stored in
        // PushTokenState as strings built with the platform default charset.
        if  (intent.hasExtra("token_key_v1"))
        {
            bValidMsg = true;
            byte [] token = intent.getByteArrayExtra("token_key_v1");
            String nPushType = intent.getStringExtra("RealTokenType");
            if (token == null || nPushType == null)
            {
                PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive invalid token or push type or token type");
                return;
            }
            if ( !(nPushType.equals("Yypush")))
            {
                PushTokenState.getInstance().addThridpartToken(nPushType,  new String(token));
            }
            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent contains token, token=" + ((token == null) ? "null" : new String(token))
                   + ", tokentype = " + nPushType  );
            //third-party tokens set the override flag
            int nOverRideFlag = nPushType.equals("Yypush") ? 0 : 1;
            onTokenReceived(nPushType, token, (nOverRideFlag != 0), context);
        }

        if (intent.hasExtra("RegPushAppRes"))
        {
            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent contains reg push app res.");
            onAppBindRes(intent.getIntExtra("RegPushAppRes",-1),intent.getStringExtra("account"), context);
            bValidMsg = true;
        }

        if (intent.hasExtra("UnregPushAppRes"))
        {
            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent contains unreg push app res.");
            onAppUnbindRes(intent.getIntExtra("UnregPushAppRes",-1), intent.getStringExtra("account"), context);
            bValidMsg = true;
        }

        if (intent.hasExtra("SetTagRes"))
        {
            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent contains set tag res.");
            onSetTagRes(intent.getIntExtra("SetTagRes",-1), context);
            bValidMsg = true;
        }

        if (intent.hasExtra("DelTagRes"))
        {
            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent contains del tag res.");
            onDelTagRes(intent.getIntExtra("DelTagRes",-1), context);
            bValidMsg = true;
        }

        if (intent.hasExtra("PushDeviceInfoRes"))
        {
            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive intent contains push deviceinfo res.");
            int nState = intent.getIntExtra("PushDeviceInfoRes",-1);
            // Only 200 counts as success; any other value, including the -1 default, is reported
            // as a failure.
            if (nState == 200)
            {
                PushReporter.getInstance().reportReturnCodeToMetrics("PushDeviceInfoState", "pushDeviceInfoResSucCnt");
            }
            else
            {
                PushReporter.getInstance().reportReturnCodeToMetrics("PushDeviceInfoState", "pushDeviceInfoResFailCnt");
            }

            Bundle bundle = intent.getExtras();
            // Outside the try, so a "map" extra of another type throws ClassCastException. A
            // missing map only skips finishedReport, and the branch still counts as handled.
            SerializableHashMap serializableMap = (SerializableHashMap) bundle.get("map");
            if (serializableMap != null)
            {
                Map<String, String> mapinfo = serializableMap.getMap();
                PushTokenState.getInstance().finishedReport(mapinfo, nState);
                PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive, mapinfo size = " + mapinfo.size());
            }
            bValidMsg = true;
        }

        String Action = intent.getStringExtra("PushBroadcastType");
        if (Action != null)
        {
            // Notification events read NotificationPayload rather than payload and default MsgID
            // to -1, not 0. No acknowledgement or duplicate check is applied to them.
            if (Action.equals("ClickedNotificationMsgID"))
            {
                long nMsgID = intent.getLongExtra("MsgID", -1);
                byte[] payload = intent.getByteArrayExtra("NotificationPayload");
                int nChannelID = intent.getIntExtra("ChannelType", -1);
                long pushId = intent.getLongExtra("PushID", -1);
                PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive notification is clicked msgID=" + nMsgID
                          + ", channelType = " + nChannelID + ", payload = " + ((payload == null) ? "null" : new String(payload)));
                onNotificationClicked(nMsgID, pushId, payload, context, nChannelID);
                bValidMsg = true;
            }
            else if (Action.equals("NotificationArrived"))
            {
                long nMsgID = intent.getLongExtra("MsgID", -1);
                long pushId = intent.getLongExtra("PushID", -1);
                byte[] payload = intent.getByteArrayExtra("NotificationPayload");
                int nChannelID = intent.getIntExtra("ChannelType", -1);
                PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive notification is arrived msgID=" + nMsgID
                           + ", channelType = " + nChannelID + ", payload = " + ((payload == null) ? "null" : new String(payload)));
                onNotificationArrived(nMsgID, pushId, payload, context, nChannelID);
                bValidMsg = true;
            }
        }

        if (!bValidMsg)
        {
            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive received invalid msg, intent action=" + (intent == null ? "null" : intent.getAction() ));
        }
    }

    /**
     * Broadcasts an AppMsgReceived acknowledgement limited to this app's own package by
     * setPackage. The action comes from CommonHelper for this app's integer key, and PushMgr is
     * then told the id was received. Callers run this before invoking the message callback.
     */
    private void sendMsgReceivedToPushService(Context context, long msgID)
    {
        Intent intent = new Intent();
        intent.setPackage(context.getApplicationContext().getPackageName());
        intent.putExtra("PushBroadcastType", "AppMsgReceived");
        intent.putExtra("MsgID", msgID);
        int strApp = AppPackageUtil.getAppKey(context.getApplicationContext());
        intent.setAction(CommonHelper.getPushServiceAction(strApp));
        context.getApplicationContext().sendBroadcast(intent);
        PushMgr msgMgr = PushMgr.getInstace();
        msgMgr.onMsgReceived(msgID);
    }

    public PushDBHelper mDb = null;
    public static final String TAG = "YYPushMsgBroadcastReceiver";
}
