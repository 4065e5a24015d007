/*
 * Connects Xiaomi MiPush callbacks to the shared dispatcher under the channel name "Xiaomi".
 * Pass-through messages go to dispactherMsg. Notification arrivals and clicks send the message
 * content to dispatcherNotification, tagged "NotificationArrived" or "ClickedNotificationMsgID". A
 * command result counts only as a successful "register", whose first argument becomes the token.
 * Each failure path records "310", while success records "300", dispatches the token and stores it
 * in PushMgr.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class PushXiaomiPushReceiver extends PushMessageReceiver {

    @Override
    public final void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            String inPushMsg = message.getContent();
            // Exceptions from dispatching are logged, so none escapes into the MiPush receiver.
            NotificationDispatcher.getInstance().dispactherMsg(context, "Xiaomi", inPushMsg);
        } catch (Exception e){
            PushLog.inst().log("PushXiaomiPushReceiver.onReceivePassThroughMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public final void onNotificationMessageArrived(Context context, MiPushMessage message) {
        try {
            String inPushMsg = message.getContent();
            // Arrival and click differ only in the event name handed to the dispatcher.
            NotificationDispatcher.getInstance().dispatcherNotification(context, "NotificationArrived", "Xiaomi", inPushMsg);
        } catch (Exception e){
            PushLog.inst().log("PushXiaomiPushReceiver.onNotificationMessageArrived unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public final void onNotificationMessageClicked(Context context, MiPushMessage message) {
        try {
            String inPushMsg = message.getContent();
            NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "Xiaomi", inPushMsg);
        } catch (Exception e){
            PushLog.inst().log("PushXiaomiPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public final void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Stays false and is passed as the success flag on each failure path below.
        Boolean ResultCode = false;
        String token = null;
        // The token is the first command argument, and a null or empty argument list leaves it
        // null.
        if (arguments != null && arguments.size() > 0) {
            token = arguments.get(0);
        }
        // Any command other than "register" is recorded as a failure, with the command name in the
        // error-code field.
        if ("register".equals(command)) {
            // Result code 0 means success. Any other value is recorded in string form together
            // with the SDK's reason.
            if (message.getResultCode() == 0L) {
                PushLog.inst().log("PushXiaomiPushReceiver.onReceiveRegisterResult regid is " + token);
                // With result 0 but no token, success is not recorded. The next check records
                // "401" and "310" and returns before dispatching.
                if (token != null){
                    TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", true, null, null, "300");
                }

                if (token == null){
                    TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", ResultCode, "401", "xiaomiToken is null", "310");
                    return;
                }
                NotificationDispatcher.getInstance().dispatcherToken(context, "Xiaomi", token);
                PushMgr.getInstace().setThirdPartyToken(token.getBytes());
                String pushTokenWithHeader = "xiaomi:" + token;
            } else {
                TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", ResultCode, String.valueOf(message.getResultCode()), message.getReason(), "310");
                PushLog.inst().log("PushXiaomiPushReceiver.onReceiveRegisterResult failed resultCode:" + message.getResultCode() + ", reason:" + message.getReason());
            }
        } else {
            TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", ResultCode, command, "register, reason:" + message.getReason(), "310");
            PushLog.inst().log("PushXiaomiPushReceiver.onReceiveRegisterResult command failed command:" + command);
        }
    }


}
