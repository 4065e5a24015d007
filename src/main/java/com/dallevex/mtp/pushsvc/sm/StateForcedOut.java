/*
 * Holds the push state machine after a forced logout until the force-out timer fires, then moves
 * to StateConnecting. Losing the network stops that timer and moves to StateConnectionBroken, and
 * other events are only logged.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.util.PushLog;

/*
被强制登出后的状态
1. 强制登出定时器触发，切换到StateConnecting
2. 网络断开，停止定时器，切换到StateConnectionBroken
 */
public class StateForcedOut extends State {

    @Override
    public void handleEvent(PushService service, int msgType, Object oMsg){
        if (msgType == EventType.INTERNAL_EVENT_SM_TIMER) { // timer event
            String timerKey = ((SMTimerEvent)oMsg).key;
            // Only SM_TIMER_KEY_FORCEOUT_TIMER ends the wait; a reconnect-timer event does nothing
            // here.
            if (timerKey.equals(SM_TIMER_KEY_FORCEOUT_TIMER)){
                service.setState(new StateConnecting());
            }
        }else if (msgType == EventType.INTERNAL_EVENT_NETWORK_CHANGED){ // network state changed
            // oMsg is unboxed as a Boolean, and a network-up notice keeps waiting for the
            // force-out timer.
            boolean isNetConnected = (boolean) oMsg;
            if (!isNetConnected) {
                // 直接关闭定时器
                State.stopTimer(SM_TIMER_KEY_FORCEOUT_TIMER);
                service.setState(new StateConnectionBroken());
            }
        }else {
            PushLog.inst().log("StateForcedOut.handleEvent event type=" + msgType + " is not handled");
        }
    }

    @Override
    public String getName() {
        return "StateForcedOut";
    }


}
