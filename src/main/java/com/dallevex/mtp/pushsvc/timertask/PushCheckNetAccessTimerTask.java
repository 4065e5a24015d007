/*
 * Periodic check that probes whether the current network actually reaches the internet, but only
 * while the push service is not connected and the device reports a network. The probe runs on a
 * fresh thread, and its result is posted back to the service's main thread as an
 * INTERNAL_EVENT_NETWORK_ACCESS event, so state handling stays on that thread.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class PushCheckNetAccessTimerTask extends PushTimerTask {
    /**
     * Thirty minutes, in milliseconds.
     */
    public final static long INTERVAL = 30 * 60 * 1000;
    public PushCheckNetAccessTimerTask(long interval, boolean repeat) {
        super(interval, repeat);
    }

    @Override
    public void run(final PushService pushService) {
        PushLog.inst().log("PushCheckNetAccessTimerTask.run, current state="+ pushService.getState().getName() +
                ", net="+ NetUtil.isNetworkAvailable(pushService));

        // A connected link or an offline device makes the probe pointless, so both cases skip it.
        if(!(pushService.getState() instanceof StateConnected) &&
                NetUtil.isNetworkAvailable(pushService)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    PushLog.inst().log("PushCheckNetAccessTimerTask.run thread run, ping internet start");
                    try {
                        Thread.currentThread().setName("YY_Push_CheckNet");
                        Enum state = NetUtil.getAccessToCurrentNetwork(pushService.getApplicationContext());
                        pushService.sendEventToServiceOnMainThread(EventType.INTERNAL_EVENT_NETWORK_ACCESS, state);
                        PushLog.inst().log("PushCheckNetAccessTimerTask.run thread run, ping internet end, " +
                                "getAccessToCurrentNetwork="+state.toString());
                    }catch(Exception e) {
                        // A failed probe is only logged and no event is sent, so the service
                        // learns nothing until a later run succeeds.
                        PushLog.inst().log("PushCheckNetAccessTimerTask.run thread run, " +
                                "getAccessToCurrentNetwork has error: "+ StringUtil.exception2String(e));
                    }
                }
            };
            // 非主线程检查
            new Thread(runnable).start();
        }
    }
}
