/*
 * Adapts vivo push callbacks to the shared push layer. A notification click passes the message's
 * parameter map to the dispatcher under "Vivo". A received registration id is recorded in
 * TokenRegisterState, and when it is non-empty it is also dispatched and stored as PushMgr's
 * third-party token.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

public class PushVivoPushReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage ups) {
        try {
            PushLog.inst().log("PushVivoPushReceiver.onNotificationMessageClicked message:" + ups.getParams());
            Map<String, String> extMap = ups.getParams();
            // The dispatcher receives the parameter map rather than a string. Any exception,
            // including one from a null message, is logged in the catch block.
            NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "Vivo", extMap);
        } catch (Exception e){
            PushLog.inst().log("PushVivoPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        // TextUtils.isEmpty is true for both null and "", which are recorded as failure "710" with
        // no error code.
        if (TextUtils.isEmpty(regId)){
            PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId vivo token is null");
            TokenRegisterState.getInstance().addRegisterTokenState("Vivo", false, null, "vivo token is empty", "710");
        } else {
            PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId vivo token:" + regId);
            // Success "700" is recorded before the token goes to the dispatcher and PushMgr.
            TokenRegisterState.getInstance().addRegisterTokenState("Vivo", true, null, null, "700");
            NotificationDispatcher.getInstance().dispatcherToken(context, "Vivo", regId);
            PushMgr.getInstace().setThirdPartyToken(regId.getBytes());
            String pushTokenWithHeader = "vivo:" + regId;
        }
    }
}
