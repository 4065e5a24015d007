/*
 * Dispatches push broadcasts on the string extra PushBroadcastType. A notification click and an
 * app-received message each carry a long MsgID extra, which is forwarded to the matching service
 * method.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * push广播(通知点击，消息到达)
 */
public class PushServiceBroadcastReceiver extends BroadcastReceiver {

    public PushService mPushService = null;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A null intent, a missing type and an unknown type are all ignored without logging.
        if (null != intent) {
            String type = intent.getStringExtra("PushBroadcastType");
            if (null != type) {
                if (type.equals("ClickedNotificationMsgID")) {
                    // -1 is the default when MsgID is absent, so a real message id of -1 is
                    // treated as missing and only logged.
                    final long msgID = intent.getLongExtra("MsgID", -1L);
                    if (msgID != -1) {
                        PushLog.inst().log("PushServiceBroadcastReceiver.onReceive on clicked msgID=" + msgID);
                        mPushService.onClickNotification(msgID);
                    } else {
                        PushLog.inst().log("PushServiceBroadcastReceiver.onReceive on clicked failed");
                    }
                }
                else if (type.equals("AppMsgReceived")) {
                    final long msgID = intent.getLongExtra("MsgID", -1L);
                    if (msgID != -1) {
                        mPushService.onAppReceivedPushMsg(msgID);
                    } else {
                        PushLog.inst().log("PushServiceBroadcastReceiver.onReceive on app received failed");
                    }
                }
            }
        }
    }

    /**
     * Must be called before broadcasts arrive, because onReceive calls mPushService without
     * checking it.
     */
    public void setPushService(final PushService pushSvc) {
        mPushService = pushSvc;
    }
}
