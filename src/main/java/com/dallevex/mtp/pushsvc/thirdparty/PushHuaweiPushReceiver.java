/*
 * Bridges the Huawei HMS push receiver into the shared push layer under the channel name "HUAWEI".
 * Pass-through message bytes become a string that is handed to NotificationDispatcher. A token
 * callback records a register state in TokenRegisterState, then forwards the token to the
 * dispatcher and stores it in PushMgr as the third-party token. Connection-state changes are only
 * logged, and onEvent does nothing.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class PushHuaweiPushReceiver extends PushReceiver {


    @Override
    public final void onEvent(Context context, Event event, Bundle extras) {
    }

    @Override
    public final boolean onPushMsg(Context context, byte[] pushMsg, Bundle extras) {
        // A null payload returns false with no logging and no dispatch.
        if (null == pushMsg) {
            return false;
        }
        // The bytes are decoded with the platform default charset, and the dispatcher's return
        // value becomes this callback's result.
        String inPushMsg = new String(pushMsg);
        PushLog.inst().log("PushHuaweiPushReceiver.onPushMsg pushMsg:" + inPushMsg);
        return NotificationDispatcher.getInstance().dispactherMsg(context, "HUAWEI", inPushMsg);
    }

    @Override
    public void onPushState(Context context, boolean state) {
        PushLog.inst().log("PushHuaweiPushReceiver.onPushState Push连接状态为:" + state);
    }

    @Override
    public final void onToken(Context context, String token, Bundle extras) {
        try {
            // A null token is recorded as a failure with codes "401" and "410", and nothing is
            // dispatched or stored.
            if (null == token) {
                TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", false, "401", "onToken token is null", "410");
                PushLog.inst().log("PushHuaweiPushReceiver.onToken token is null");
                return;
            } else {
                // Success "400" is recorded before the token reaches the dispatcher and PushMgr.
                TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", true, null, null, "400");
                NotificationDispatcher.getInstance().dispatcherToken(context, "HUAWEI", token);
                PushMgr.getInstace().setThirdPartyToken(token.getBytes());
                String pushTokenWithHeader = "huawei:" + token;
            }
        } catch (Exception e) {
            // An exception on the success path is recorded as failure "410", with the exception
            // message as the reason text.
            TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", false, "401", e.getMessage(), "410");
            PushLog.inst().log("PushHuaweiPushReceiver.onToken error: " + StringUtil.exception2String(e));
        }
    }

}
