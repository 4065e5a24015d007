/*
 * Keep-alive task that asks the service to send a ping once enough time has passed since the last
 * one. It compares elapsed time against the ping manager's interval, so pings follow that interval
 * even when the task runs more often.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushPingMgr;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

/**
 * 保活，定期调用Ping
 */
public class PushLinkKeepAliveTimerTask extends PushTimerTask {
    /**
     * Fallback ping period of 30 seconds, used when the manager reports no positive interval.
     */
    public final static long INTERVAL = 30000L;
    public long mLastPingTime = 0;

    public PushLinkKeepAliveTimerTask(long interval, boolean repeat) {
        super(interval, repeat);

        // Starting the clock here makes the first ping wait a full interval instead of firing on
        // the first run.
        this.mLastPingTime = PushTimeCalculator.getCurrentTimeMillis();
    }

    @Override
    public void run(PushService service) {
        long currentTimeMillis = PushTimeCalculator.getCurrentTimeMillis();
        long pingInterval = (PushPingMgr.getInstance().getPingInterval() > 0 ?
                PushPingMgr.getInstance().getPingInterval() : INTERVAL);
        PushLog.inst().log("PushLinkKeepAliveTimerTask.run before send ping, currentTime="+ currentTimeMillis +
                ", mLastPingTime="+ mLastPingTime +
                ", real excute run interval="+ (currentTimeMillis - mLastPingTime) +
                ", current ping interval="+ PushPingMgr.getInstance().getPingInterval());

        if(currentTimeMillis - mLastPingTime >= pingInterval) {
            // Aligns the task's own period with the current ping interval. Example: with an
            // interval of 60000 ms and creation at 0, a run at 30000 skips, and a run at 60000
            // pings and sets mLastPingTime to 60000.
            setInterval(pingInterval);

            PushLog.inst().log("PushLinkKeepAliveTimerTask.run will send ping, currentTime="+ currentTimeMillis +
                    ", mLastPingTime="+ mLastPingTime +
                    ", real ping interval="+ (currentTimeMillis - mLastPingTime) +
                    ", current ping interval="+ PushPingMgr.getInstance().getPingInterval());

            service.sendEventToServiceOnMainThread(EventType.EVENT_PING, null);
            mLastPingTime = currentTimeMillis;
        }
    }
}
