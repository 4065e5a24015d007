/*
 * Receives callbacks from the GeTui push SDK and forwards the two that carry data into the app's
 * own dispatch layer. When the SDK reports its client id, the id is handed to
 * NotificationDispatcher as the "GeTui" token and a successful registration is recorded in
 * TokenRegisterState. When a transparent message arrives, its payload bytes are turned into a
 * string and dispatched as a notification. Every other callback is overridden with an empty body,
 * so those events are ignored.
 */
package com.dallevex.mtp.pushsvc.services;

import android.content.Context;

import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushGTIntentService extends GTIntentService {

    public static final String TAG = "PushGTIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        PushLog.inst().log(TAG + ", onReceiveClientId: clientId = " + clientid);
        // The client id is used directly as this provider's push token; the dispatcher receives it
        // before the registration state is updated.
        NotificationDispatcher.getInstance().dispatcherToken(context, "GeTui", clientid);
        // Records a successful registration for "GeTui", passing no error values and the code
        // "600" as given.
        TokenRegisterState.getInstance().addRegisterTokenState("GeTui", true, null, null, "600");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A null payload becomes an empty string rather than failing. Bytes are decoded with the
        // platform default charset, so a payload sent in another encoding would be garbled.
        String data = new String(payload != null ? payload : "".getBytes());
        PushLog.inst().log(TAG + ".onReceiveMessageData: msg = " + new String(payload != null ? payload : "".getBytes()));
        // Transparent messages go through the same dispatch path as notification clicks, using the
        // "ClickedNotificationMsgID" type and the decoded text as data.
        NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "GeTui", data);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
