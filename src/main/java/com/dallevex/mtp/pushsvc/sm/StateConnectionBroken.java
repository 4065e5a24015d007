/*
 * Holds the push state machine after the channel to the push server has failed. A ready channel
 * re-registers the app keys and goes straight to StateConnected. A network-up notice or the
 * SM_TIMER_KEY_500_RECONNECT timer moves back to StateConnecting, and other events are only
 * logged.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.jni.NativeHelper;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.RegCaredApp;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;

/*
服务连接到push服务器的网络连接中断
等待网络连接重新建立

1. 网络正常（重新建立的连接），切换到StateConnecting
2. 定时器触发，切换到StateConnecting
 */
public class StateConnectionBroken extends State {

    /**
     * Each entry into this state builds a new instance, from StateConnecting on a channel error or
     * from StateForcedOut on network loss, so this line logs every arrival.
     */
    public StateConnectionBroken() {
        PushLog.inst().log("StateConnectionBroken push service connection is broken");
    }

    @Override
    public void handleEvent(PushService service, int msgType, Object oMsg){
        if (msgType == EventType.EVENT_CHANNEL_STATE) { // channel state changed
            PushChannelState msg = (PushChannelState) oMsg;
            PushLog.inst().log("StateConnectionBroken.handleEvent msg.state == " + msg.state);
            // Uses the same split as StateConnecting: key 0 is skipped, ticketed keys go to
            // appkeyTicket and the others to appKeys. The state then skips StateConnecting and
            // moves directly to StateConnected.
            if (msg.state == PushChannelState.STATE_READY){ // connected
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

                NativeHelper.sendRequest(regAppReq.getType(), regAppReq.marshall());
                service.setState(new StateConnected());
            }
        }else if (msgType == EventType.INTERNAL_EVENT_NETWORK_CHANGED) { // network state changed
            // oMsg must be a Boolean, since the cast unboxes it. A false value means the network
            // is still down and keeps this state.
            boolean isNetConnected = (boolean) oMsg;
            if (isNetConnected) {
                service.setState(new StateConnecting());
            }
        }else if (msgType == EventType.INTERNAL_EVENT_SM_TIMER){ // timer event
            String timerKey = ((SMTimerEvent)oMsg).key;
            // Only the reconnect key leads back to connecting; a timer event with any other key,
            // such as the force-out key, is ignored here.
            if (timerKey.equals(SM_TIMER_KEY_500_RECONNECT)){
                PushLog.inst().log("StateConnectionBroken.handleEvent timer fired in connecting state, try to login to push server again.");

                // 切换到connecting状态
                service.setState(new StateConnecting());
            }
        }else {
            PushLog.inst().log("StateConnectionBroken.handleEvent event type=" + msgType + " is not handled");
        }

    }

    @Override
    public String getName() {
        return "StateConnectionBroken";
    }

}
