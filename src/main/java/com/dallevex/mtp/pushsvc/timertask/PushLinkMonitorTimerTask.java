/*
 * Reconnect watchdog: on each run, if the device reports a network but the service's state is not
 * connected, it logs and asks the service to reconnect the link; otherwise it does nothing.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushLinkMonitorTimerTask extends PushTimerTask {

    public PushLinkMonitorTimerTask(long interval, boolean repeat) {
        super(interval, repeat);
    }

    @Override
    public void run(PushService service) {
        // 检测网络，如果有网络则判断连接状态，如果没有连接，则重连
        if( NetUtil.isNetworkAvailable(service) &&
            !(service.getState() instanceof StateConnected) ) {
            PushLog.inst().log("PushLinkMonitorTimerTask.run try reconnect");
            service.linkReconnect();
        }
    }
}
