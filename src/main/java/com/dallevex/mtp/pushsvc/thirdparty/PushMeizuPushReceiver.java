/*
 * Adapts Meizu push callbacks to the shared dispatcher under the channel name "Meizu".
 * Pass-through text goes to dispactherMsg. Notification clicks and arrivals pass the message's
 * self-defined content string to dispatcherNotification, tagged "ClickedNotificationMsgID" or
 * "NotificationArrived". A registration result is recorded in TokenRegisterState, and on success
 * its push id is also dispatched and stored as PushMgr's third-party token. The deprecated
 * register callbacks and the unregister, tag, alias, switch, delete and builder callbacks are
 * empty, so those events have no effect here.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class PushMeizuPushReceiver extends MzPushMessageReceiver {
    public static final String TAG = "PushMeizuPushReceiver";

    @Override
    @Deprecated
    public void onRegister(Context context, String pushId) {

    }

    @Override
    public void onMessage(Context context, String message) {

        try {
            // Exceptions from dispatching are logged rather than thrown back into the Meizu SDK
            // callback.
            NotificationDispatcher.getInstance().dispactherMsg(context, "Meizu", message);
        } catch (Exception e) {
            PushLog.inst().log("PushMeizuPushReceiver.onMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {

    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean success) {

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        String token = registerStatus.getPushId();
        // Success depends only on a non-empty push id, not on the status code. A status carrying
        // push id "abc" counts as success whatever getCode returns.
        if (token != null && !token.equals("")) {
            PushLog.inst().log("PushMeizuPushReceiver.onRegisterStatus meizuToken:" + token + ",registerStatus:" + registerStatus + ", code:" + registerStatus.getCode());
            // Success "900" is recorded before the token is dispatched and stored in PushMgr.
            TokenRegisterState.getInstance().addRegisterTokenState("Meizu", true, null, null, "900");
            NotificationDispatcher.getInstance().dispatcherToken(context, "Meizu", token);
            PushMgr.getInstace().setThirdPartyToken(token.getBytes());
            String pushTokenWithHeader = "meizu:" + token;
        } else {
            // For a null or empty push id, the SDK's own code and message are recorded under
            // "910", and no token is dispatched.
            TokenRegisterState.getInstance().addRegisterTokenState("Meizu", false, registerStatus.getCode(), registerStatus.getMessage(), "910");
        }
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        try {
            PushLog.inst().log("PushMeizuPushReceiver.onNotificationClicked message:" + mzPushMessage.toString());
            // The dispatcher receives the self-defined content string, not the title or body. A
            // null mzPushMessage throws at the toString call above and ends in the catch block.
            String pushMsg = mzPushMessage.getSelfDefineContentString();
            NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "Meizu", pushMsg);
        } catch (Exception e) {
            PushLog.inst().log("PushMeizuPushReceiver.onNotificationClicked unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {

    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {

        try {
            PushLog.inst().log("PushMeizuPushReceiver.onNotificationArrived message:" + mzPushMessage.toString());
            // An arrival goes through the same extraction as a click and differs only in the event
            // name given to the dispatcher.
            String pushMsg = mzPushMessage.getSelfDefineContentString();
            NotificationDispatcher.getInstance().dispatcherNotification(context, "NotificationArrived", "Meizu", pushMsg);
        } catch (Exception e) {
            PushLog.inst().log("PushMeizuPushReceiver.onNotificationArrived unmarshall failed: " + StringUtil.exception2String(e));
        }
    }


}
