/*
 * Handles push state machine events after login, while the channel to the push server is still
 * being set up. A login response with code 200 saves device info and tags HTTP tasks with the
 * token. It also re-registers the app keys and may broadcast an auto-bind account. Any other code
 * is counted, reported and followed by a one-minute retry timer. A ready channel re-registers the
 * apps and moves to StateConnected, and a channel error moves to StateConnectionBroken. The
 * remaining events only feed metrics, forward control info or log, and every transition hands
 * service.setState a new state object.
 */
package com.dallevex.mtp.pushsvc.sm;

import android.content.Intent;
import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.jni.NativeHelper;
import com.dallevex.mtp.pushsvc.WakeUpHelper;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.PushEvtCtlInfo;
import com.dallevex.mtp.pushsvc.msg.PushLoginRes;
import com.dallevex.mtp.pushsvc.msg.RegCaredApp;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;

/*
与push服务器的网络连接正常，进行登录

1. 通道连接成功，进入StateConnected
2. 登录失败，启动定时器，重新登录

 */
public class StateConnecting extends State {
    /**
     * Tag for the android.util.Log calls that print the login token in handleEvent.
     */
    public static String TAG  = "StateConnecting";

    /**
     * A new instance is built on every entry into this state, so this log line marks each
     * transition into connecting.
     */
    public StateConnecting() {
        PushLog.inst().log("StateConnecting push service is connecting...");
    }

    /**
     * Dispatches on msgType and casts oMsg to the payload type of that event (PushChannelState,
     * PushLoginRes, PushEvtCtlInfo or SMTimerEvent) without checking, so callers must pair them
     * correctly.
     */
    @Override
    public void handleEvent(PushService service, int msgType, Object oMsg) {
        if (msgType == EventType.EVENT_CHANNEL_STATE) { // channel state changed
            PushChannelState msg = (PushChannelState) oMsg;
            PushLog.inst().log("StateConnecting.handleEvent channel changed. msg.state == " + msg.state);
            // Only STATE_READY and STATE_ERR are acted on; any other channel state leaves this
            // state in place after the log line.
            if (msg.state == PushChannelState.STATE_READY){ // connected
                // 连接已建立，此时也应该重新注册app
                PushLog.inst().log("StateConnecting.handleEvent channel changed.. register apps.");
                // App keys are split by ticket: a stored ticket goes into appkeyTicket, a null
                // ticket puts the key into appKeys, and key 0 is skipped. Example: {0→t0, 5→t5,
                // 7→null} gives appkeyTicket {5→t5} and appKeys holding 7.
                RegCaredApp regAppReq = new RegCaredApp();
                Map<Integer, byte[]> mapAllRegisterAppKeysToTickets = service.getAllRegisterAppKeysToTickets();
                for (Map.Entry<Integer, byte[]> entry: mapAllRegisterAppKeysToTickets.entrySet()) {
                    if (entry.getKey() == 0)
                        continue;

                    if (entry.getValue() != null) {
                        regAppReq.appkeyTicket.put(entry.getKey(), entry.getValue());
                    }else {
                        regAppReq.appKeys.add(entry.getKey());
                    }
                }
                // The request is sent before the state switch and unconditionally, so an empty key
                // map still sends a request with both collections empty.
                NativeHelper.sendRequest(regAppReq.getType(), regAppReq.marshall());
                service.setState(new StateConnected());
            }else if (msg.state == PushChannelState.STATE_ERR){ // connection broken
                //log error information
                PushLog.inst().log("StateConnecting.handleEvent Received connection error from underlying network, in connecting state.");
                // A channel error leaves the login attempt and waits in StateConnectionBroken for
                // the network or the reconnect timer.
                service.setState(new StateConnectionBroken());
            }
        }else if (msgType == EventType.EVENT_LOGIN_RES){ // login response
            PushLoginRes loginRes = (PushLoginRes) oMsg;
            // Only exactly 200 counts as success; every other value, including other 2xx codes,
            // takes the failure branch.
            if (loginRes.resCode == 200){

                // A null token is logged as an empty string.
                PushLog.inst().log("StateConnecting.handleEvent successfully login to push server, token = " + (loginRes.tokenID == null?"": new String(loginRes.tokenID)));
                if(loginRes.tokenID == null){
                    Log.e(TAG,"handleEvent: tokenid = null");
                }else{
                    Log.e(TAG,"handleEvent: tokenid = " + new String(loginRes.tokenID));
                }
                // A null token is saved as an empty string, so this record always carries a
                // non-null token next to the current device ID and MAC.
                service.getDB().savePushDeviceInfo(new PushDBHelper.PushDeviceInfo(loginRes.tokenID == null? "":new String(loginRes.tokenID), service.getCurrentDeviceID(), service.getCurrentMac()));
                PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResSucCnt"); // 应用登录push服务器成功
                if (loginRes.tokenID != null) {
                    PushLog.inst().log("StateConnecting.handleEvent set tag to http task");
                    // HTTP tasks get the tag TOKEN-<token> only when a token arrived; with a null
                    // token no tag is set here.
                    HttpTaskMgr.instance().setTag("TOKEN-" + new String(loginRes.tokenID));
                }

                //report hiido
                PushReporter.getInstance().newReportSucEvtToHiido(service.getAccoutFromDB(), "LoginPushResEventId", service.getTokenID()); // 应用登录push服务器成功

                PushLog.inst().log("StateConnecting.handleEvent RegCaredApp loginRes.resCode == 200");
                RegCaredApp regAppReq = new RegCaredApp();

                // The auto-start flag is read and cleared here, and its value only changes which
                // log line is written.
                if (WakeUpHelper.instance().getServiceAutoStart()) {
                    PushLog.inst().log("StateConnecting.handleEvent service is waked up");
                    WakeUpHelper.instance().resetServiceAutoStart();
                } else {
                    PushLog.inst().log("StateConnecting.handleEvent service is not waked up");
                }

                // Uses the same key split as the channel-ready path: key 0 is skipped, ticketed
                // keys go to appkeyTicket, and the rest go to appKeys. Unlike StateInit, this path
                // sends no token to the apps and makes no state change.
                Map<Integer, byte[]> mapAllRegisterAppKeysToTickets = service.getAllRegisterAppKeysToTickets();
                for (Map.Entry<Integer, byte[]> entry: mapAllRegisterAppKeysToTickets.entrySet()) {
                    if (entry.getKey() == 0)
                        continue;

                    if (entry.getValue() != null) {
                        regAppReq.appkeyTicket.put(entry.getKey(), entry.getValue());
                    }else {
                        regAppReq.appKeys.add(entry.getKey());
                    }
                }

                NativeHelper.sendRequest(regAppReq.getType(), regAppReq.marshall());

                //自动绑定
                if ((service.getDB() != null) && (service.getAutoBindTimes() < 1)) {
                    String strAccount = service.getDB().getAccountFromPersistence();
                    if (strAccount != null) {
                        PushLog.inst().log("StateConnecting.handleEvent autoBind account = " + strAccount);
                        Intent openPushMgrIntent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                        openPushMgrIntent.setPackage(service.getApplicationContext().getPackageName());
                        openPushMgrIntent.putExtra("AutoAppBindAccount", strAccount);
                        service.sendBroadcast(openPushMgrIntent);
                    }
                }

            }else{
                PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResFailCnt");
                //report hiido
                PushReporter.getInstance().newReportFailEvtToHiido(
                        service.getAccoutFromDB(),
                        "LoginPushResEventId",
                        Integer.toString(loginRes.resCode),
                        null,
                        service.getTokenID());

                // 接受yy token失败计数 statistics
                PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", Integer.toString(loginRes.resCode));

                //report hiido
                PushReporter.getInstance().newReportFailEvtToHiido(
                        service.getAccoutFromDB(),
                        "YyTokenResEventId",
                        Integer.toString(loginRes.resCode),
                        null,
                        service.getTokenID());
                // The failure counter is kept on the service, so failures counted in StateInit and
                // here add up together.
                service.increaseLoginResNot200Times();
                PushLog.inst().log("StateConnecting.handleEvent login to the push server failed, start a timer and try again later. times=" + service.getLoginResNot200Times());
                // When the count reads exactly 3, the counter is reset and resetPushDeviceInfo is
                // called. Example: failures 1 and 2 only schedule a retry, while failure 3 also
                // resets.
                if (service.getLoginResNot200Times() == 3) {
                    service.resetLoginResNot200Times();
                    service.resetPushDeviceInfo();
                }
                // Each failed login schedules SM_TIMER_KEY_500_RECONNECT for 1 × 60 × 1000 = 60000
                // ms; the timer branches compare against this key.
                SMTimerEvent timerMsg = new SMTimerEvent();
                timerMsg.key = SM_TIMER_KEY_500_RECONNECT;
                scheduleTimer(service, timerMsg, 1 * 60 * 1000); //等待1分钟重新登录
            }
        }else if (msgType == EventType.EVENT_CTL_INFO) { // control info
            PushEvtCtlInfo evt = (PushEvtCtlInfo) oMsg;
            PushLog.inst().log("StateConnecting.handleEvent PushEvtCtlInfo ver=" + evt.mCliVersion);
            // Control info goes straight to the service with its version, entries and force flag,
            // and the state does not change.
            service.onReceivedCtlMsg(evt.mCliVersion, evt.mCtlInfos, evt.mForce);
        }else if (msgType == EventType.EVENT_UPLOAD_AP_PUSH_LOGIN_REQ_COUNT){ // login request
            // A login request is counted once in each of the two metric groups.
            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushReqCnt");
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "YYTokenReqCnt");
        } else if (msgType == EventType.EVENT_PUSH_LOGIN_TIMEOUT_COUNT){ // login timeout
            // A login timeout is reported as a failure with code "0" to the event reporter and as
            // "520" in the token metric group. No retry timer is scheduled and the state stays the
            // same.
            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResTimeOutCnt");
            //report hiido
            PushReporter.getInstance().newReportFailEvtToHiido(
                    service.getAccoutFromDB(),
                    "LoginPushResEventId",
                    "0",
                    null,
                    service.getTokenID());
            // 接受yy token失败计数 statistics
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "520");

            //report hiido
            PushReporter.getInstance().newReportFailEvtToHiido(
                    service.getAccoutFromDB(),
                    "YyTokenResEventId",
                    "0",
                    null,
                    service.getTokenID());
        }else if (msgType == EventType.INTERNAL_EVENT_SM_TIMER){ // timer event
            // In this state the reconnect timer only writes a log line; no request is sent and the
            // state is unchanged. Timer events with other keys pass silently.
            String timerKey = ((SMTimerEvent)oMsg).key;
            if (timerKey.equals(SM_TIMER_KEY_500_RECONNECT)){
                PushLog.inst().log("StateConnecting.handleEvent timer fired in connecting state, try to login to push server again.");
            }
        }else if (msgType == EventType.INTERNAL_EVENT_NETWORK_CHANGED){
            // network state changes are ignored in connecting state
        }else {
            // Events without a branch, such as device-info responses, are only logged.
            PushLog.inst().log("StateConnecting.handleEvent event type=" + msgType + " is not handled");
        }
    }

    @Override
    public String getName() {
        return "StateConnecting";
    }

}
