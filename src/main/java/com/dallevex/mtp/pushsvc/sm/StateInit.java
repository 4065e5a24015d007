/*
 * Handles push state machine events before the first successful login. A login response with code
 * 200 tags HTTP tasks with the token, saves device info and sends the token to the apps. It then
 * reports success and moves to StateConnecting. Any other code is reported, counted and followed
 * by a one-minute retry timer. Control info, login request counts and login timeouts are handled
 * as in StateConnecting. Network changes, device-info responses and the retry timer cause no
 * transition.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.WakeUpHelper;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.msg.PushEvtCtlInfo;
import com.dallevex.mtp.pushsvc.msg.PushLoginRes;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.PushLog;

/*
状态机初始化状态，等待登录结果

1. 登录成功，切换到StateConnecting
2. 登录失败，启动定时器，重新登录

 */
public class StateInit extends State {

    /**
     * The constructor log marks the start of the state machine in this state.
     */
    public StateInit() {
        PushLog.inst().log("StateInit PushService is initializing.");
    }

    @Override
    public void handleEvent(PushService service, int msgType, Object oMsg) {
        // Each branch casts oMsg to the payload type of its event without checking, so msgType and
        // payload must match.
        if (msgType == EventType.EVENT_LOGIN_RES){ // login response
            PushLoginRes loginRes = (PushLoginRes) oMsg;
            // A null token is logged as the text null, unlike StateConnecting, which logs an empty
            // string.
            PushLog.inst().log("StateInit.handleEvent push service received login response, in init state. rescode = " + loginRes.resCode + ", and token= " + (loginRes.tokenID==null?null:new String(loginRes.tokenID)));
            // Only exactly 200 counts as success; any other code takes the retry path below.
            if (loginRes.resCode == 200){

                PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResSucCnt"); // 应用登录push服务器成功

                // The TOKEN-<token> tag is set only when a token arrived; a null token is saved
                // below as an empty string.
                if (loginRes.tokenID != null) {
                    PushLog.inst().log("StateInit.handleEvent set tag to http task");
                    HttpTaskMgr.instance().setTag("TOKEN-" + new String(loginRes.tokenID));
                }

                //保存push device info
                service.getDB().savePushDeviceInfo(new PushDBHelper.PushDeviceInfo(loginRes.tokenID == null? "": new String(loginRes.tokenID), service.getCurrentDeviceID(), service.getCurrentMac()));

                // 发送token给app
                service.sendToken2App();

                //report hiido
                PushReporter.getInstance().newReportSucEvtToHiido(service.getAccoutFromDB(), "LoginPushResEventId", service.getTokenID()); // 应用登录push服务器成功

                // The state switch comes after the token has been saved and sent to the apps, and
                // before the auto-start flag is read. The new StateConnecting then handles the
                // next channel and login events.
                service.setState(new StateConnecting());

                // The auto-start flag is read and cleared here, and its value only changes which
                // log line is written.
                if (WakeUpHelper.instance().getServiceAutoStart()) {
                    PushLog.inst().log("StateInit.handleEvent service is waked up");
                    WakeUpHelper.instance().resetServiceAutoStart();
                } else {
                    PushLog.inst().log("StateInit.handleEvent service is not waked up");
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

                // This counter lives on the service and is shared with StateConnecting.
                service.increaseLoginResNot200Times();
                PushLog.inst().log("StateInit.handleEvent push service login failed, start a timer to login again. times=" + service.getLoginResNot200Times());
                // When the shared count reads exactly 3, the counter is reset and
                // resetPushDeviceInfo is called. Example: two failures here plus one in
                // StateConnecting also reach 3.
                if (service.getLoginResNot200Times() == 3) {
                    service.resetLoginResNot200Times();
                    service.resetPushDeviceInfo();
                }
                // The retry timer uses SM_TIMER_KEY_500_RECONNECT with 1 × 60 × 1000 = 60000 ms.
                SMTimerEvent timerMsg = new SMTimerEvent();
                timerMsg.key = SM_TIMER_KEY_500_RECONNECT;
                scheduleTimer(service, timerMsg, 1 * 60 * 1000); //等待1分钟重新登录
            }
        }else if (msgType == EventType.INTERNAL_EVENT_NETWORK_CHANGED){
            // network state changes are ignored in init state
        }else if (msgType == EventType.INTERNAL_EVENT_SM_TIMER) { // timer event
            // In this state the reconnect timer only writes a log line; no login request is sent
            // and the state is unchanged.
            String timerKey = ((SMTimerEvent)oMsg).key;
            if (timerKey.equals(SM_TIMER_KEY_500_RECONNECT)){
                PushLog.inst().log("StateInit.handleEvent timer fired, try to login again.");
            }
        }else if (msgType == EventType.EVENT_PUSH_DEVICE_INFO_RES){
            // ignored in init state
        }else if (msgType == EventType.EVENT_CTL_INFO) { // control info
            // Control info is forwarded to the service even before a login has succeeded.
            PushEvtCtlInfo evt = (PushEvtCtlInfo) oMsg;
            PushLog.inst().log("StateInit.handleEvent PushEvtCtlInfo ver=" + evt.mCliVersion);
            service.onReceivedCtlMsg(evt.mCliVersion, evt.mCtlInfos, evt.mForce);
        }else if (msgType == EventType.EVENT_UPLOAD_AP_PUSH_LOGIN_REQ_COUNT){ // login request
            // A login request is counted once in each of the two metric groups.
            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushReqCnt");
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "YYTokenReqCnt");
        } else if (msgType == EventType.EVENT_PUSH_LOGIN_TIMEOUT_COUNT){ // login timeout
            // A login timeout is reported as code "0" to the event reporter and as "520" in the
            // token metric group. No retry timer is scheduled here.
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
        } else {
            // Any other event, such as a channel state change, is only logged while in this state.
            PushLog.inst().log("StateInit.handleEvent event type=" + msgType + " is not handled");
        }
    }

    @Override
    public String getName() {
        return "StateInit";
    }

}
