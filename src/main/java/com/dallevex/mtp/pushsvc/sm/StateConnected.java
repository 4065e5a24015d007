/*
 * Handles events while the push link is logged in, matching on msgType and casting oMsg to that
 * event's own class. Push messages go to the service one by one, pongs feed its counters, and a
 * channel error, a lost network or a forced logout moves the service to another state.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.APPong;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsgRes;
import com.dallevex.mtp.pushsvc.msg.ForceOut;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.PushEvtCtlInfo;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.msg.PushMsgDirect;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.util.PushLog;

/*
与push服务器的连接已建立并登录

1. 收到push消息，交给PushService处理
2. 通道断开或网络断开，切换到StateConnectionBroken
3. 被强制登出，启动强制登出定时器，切换到StateForcedOut
 */
public class StateConnected extends State {

    /**
     * How long a forced-out service waits before it logs in again.
     */
    public static final int FORCE_OUT_WAIT_MS = 10 * 60 * 1000;

    /**
     * Logs on each construction, so each new StateConnected shows in the push log.
     */
    public StateConnected() {
        PushLog.inst().log("StateConnected push service is connected");
    }

    @Override
    public void handleEvent(PushService service, int msgType, Object oMsg) {
        if (msgType == EventType.EVENT_CHANNEL_STATE) {
            PushChannelState msg = (PushChannelState) oMsg;
            PushLog.inst().log("StateConnected.handleEvent channel changed. msg.state == " + msg.state);
            // Only STATE_ERR leaves this state; any other channel state is just logged.
            if (msg.state == PushChannelState.STATE_ERR) {
                service.setState(new StateConnectionBroken());
            }
        } else if (msgType == EventType.EVENT_MSG_DIRECT) {
            // Direct and fetched messages take the same path, handed to the service one at a time
            // in list order.
            for (PushMessage pushMessage : ((PushMsgDirect) oMsg).msgList) {
                service.handlePushMessage(pushMessage);
            }
        } else if (msgType == EventType.EVENT_FETCH_PUSH_MSG_RES) {
            for (PushMessage pushMessage : ((FetchPushMsgRes) oMsg).getMsgs()) {
                service.handlePushMessage(pushMessage);
            }
        } else if (msgType == EventType.EVENT_PONG) {
            APPong pong = (APPong) oMsg;
            // Every pong is counted, but only a positive RTT is added, so a pong with an RTT of 0
            // does not count as a measurement.
            service.increaseRecvPongTimes();
            if (pong.mRTT > 0) {
                service.addRTT(pong.mRTT);
            }
        } else if (msgType == EventType.EVENT_FORCE_OUT) {
            ForceOut forceOut = (ForceOut) oMsg;
            PushLog.inst().log("StateConnected.handleEvent forced out, code=" + forceOut.reasonCode);
            SMTimerEvent timerMsg = new SMTimerEvent();
            timerMsg.key = SM_TIMER_KEY_FORCEOUT_TIMER;
            // Ten minutes is 600000 ms; the timer is scheduled before the state changes, and under
            // the same key it replaces any forced-out timer still pending.
            scheduleTimer(service, timerMsg, FORCE_OUT_WAIT_MS);
            service.setState(new StateForcedOut());
        } else if (msgType == EventType.EVENT_CTL_INFO) {
            PushEvtCtlInfo evt = (PushEvtCtlInfo) oMsg;
            service.onReceivedCtlMsg(evt.mCliVersion, evt.mCtlInfos, evt.mForce);
        } else if (msgType == EventType.INTERNAL_EVENT_NETWORK_CHANGED) {
            // oMsg is a Boolean here; only a lost connection breaks the link, and a regained one
            // changes nothing.
            boolean isNetConnected = (boolean) oMsg;
            if (!isNetConnected) {
                service.setState(new StateConnectionBroken());
            }
        } else {
            PushLog.inst().log("StateConnected.handleEvent event type=" + msgType + " is not handled");
        }
    }

    @Override
    public String getName() {
        return "StateConnected";
    }
}
