/*
 * Receives the OPPO push SDK's callbacks through a PushAdapter subclass and acts only on
 * registration. A response code of 0 means success: the register id becomes PushMgr's third-party
 * token, success "800" is recorded, and the id is dispatched as the "OPPO" token. Any other code
 * records failure "810". Every other override only calls the adapter's default.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.List;

public class PushOppoRegisterCallBack extends PushAdapter {
    public static final String TAG = "PushOppoRegisterCallBac";

    @Override
    public void onGetPushStatus(int status, int state) {
        super.onGetPushStatus(status, state);
    }

    @Override
    public void onGetNotificationStatus(int status, int state) {
        super.onGetNotificationStatus(status, state);
    }

    @Override
    public void onRegister(final int responseCode, final String registerId) {
        // Only a response code of exactly 0 counts as success. On failure, the registerId argument
        // is logged and recorded as the message text.
        if (responseCode == 0) {
            // Each outcome is handled on a new thread. The state recording and the dispatch
            // therefore run after onRegister returns, in no fixed order relative to later
            // callbacks.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String oppoToken = "oppo:" + registerId;
                    PushMgr.getInstace().setThirdPartyToken(registerId.getBytes());
                    PushLog.inst().log("PushOppoRegisterCallBac.onRegister success, oppo registerId:" + registerId);
                    TokenRegisterState.getInstance().addRegisterTokenState("OPPO", true, null, null, "800");
                    // This SDK callback receives no Context, so the dispatch uses the one held in
                    // PushMgr.mContext.
                    NotificationDispatcher.getInstance().dispatcherToken(PushMgr.getInstace().mContext, "OPPO", registerId);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushLog.inst().log("PushOppoRegisterCallBac.onRegister fail, oppo code:" + responseCode + ", msg = " + registerId);
                    // The numeric code is stored in string form to fit the register-state
                    // error-code field, so -1 becomes "-1".
                    TokenRegisterState.getInstance().addRegisterTokenState("OPPO", false, String.valueOf(responseCode), registerId, "810");
                }
            }).start();
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        super.onUnRegister(responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        super.onSetPushTime(responseCode, pushTime);
    }

    @Override
    public void onSetAliases(int responseCode, List<SubscribeResult> subscribeResults) {
        super.onSetAliases(responseCode, subscribeResults);
    }

    @Override
    public void onUnsetAliases(int responseCode, List<SubscribeResult> subscribeResults) {
        super.onUnsetAliases(responseCode, subscribeResults);
    }

    @Override
    public void onSetTags(int responseCode, List<SubscribeResult> subscribeResults) {
        super.onSetTags(responseCode, subscribeResults);
    }

    @Override
    public void onUnsetTags(int responseCode, List<SubscribeResult> subscribeResults) {
        super.onUnsetTags(responseCode, subscribeResults);
    }

    @Override
    public void onGetAliases(int responseCode, List<SubscribeResult> subscribeResults) {
        super.onGetAliases(responseCode, subscribeResults);
    }

    @Override
    public void onGetTags(int responseCode, List<SubscribeResult> subscribeResults) {
        super.onGetTags(responseCode, subscribeResults);
    }
}
