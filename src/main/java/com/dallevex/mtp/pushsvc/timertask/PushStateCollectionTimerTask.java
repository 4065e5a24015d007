/*
 * Periodically records service status in the service's local database as time ranges: app
 * foreground or background status, network status, service running time and TCP connection status.
 * Each table gets an initial row when empty, and later runs stretch that row's end time; only the
 * app status table starts a new row when the value changes. The whole run sits in one try block,
 * so an exception in one table skips the tables after it for that run.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;
import com.dallevex.mtp.pushsvc.util.StringUtil;

/**
 * 收集push服务状态信息并记录到本地数据库
 */
public class PushStateCollectionTimerTask extends PushTimerTask {
    public final static long INTERVAL = 60 * 1000;

    public PushStateCollectionTimerTask(long interval, boolean repeat) {
        super(interval, repeat);
    }

    @Override
    public void run(PushService service) {
        if(null == service) {
            return;
        }

        try {
            /// 记录App前后台状态
            int appRunStatus = AppPackageUtil.getAppRunningStatus(service);

            // The time is in seconds; the same value becomes both start and end of new rows and
            // the new end of existing rows.
            long time = PushTimeCalculator.getCurrentTimeSecond();
            // 保存状态到本地，如果本地记录为空则直接插入一条，有且只能插入1条，如果有记录了，则看这次收集到的状态信息和上次收集到的状态一不一致，如果一致则更新
            // 状态在数据库中对应的表的终止时间，否则则插入一条新状态记录
            PushLog.inst().logToFile("PushStateCollectionTimerTask.run" +
                    " net="+NetUtil.getNetworkState(service) +
                    ", state="+service.getState().getName() +
                    ", app running state="+appRunStatus +
                    ", local wall time="+ PushTimeCalculator.millisToDate(System.currentTimeMillis()) +
                    ", srv time="+ PushTimeCalculator.secondToDate(time));

            // The empty checks return an int, where 1 means empty.
            if (service.getDB().isAppRunningStatusTableEmpty() == 1) {
                // 数据库中没数据
                PushLog.inst().log("PushStateCollectionTimerTask.run AppRunningStatus empty in db");
                service.getDB().addAppRunningStatusToTimeTable(AppPackageUtil.getAppRunningStatus(service), time, time);
            } else {
                // Example: status 1 is stored at 100; a run at 160 with status 1 extends the end
                // to 160, while status 2 at 220 adds the row (2, 220, 220).
                if (appRunStatus == service.getDB().getLastAppRunningStatus()) {
                    service.getDB().updateAppRunningStatusToTimeTable(time);
                } else {
                    service.getDB().addAppRunningStatusToTimeTable(AppPackageUtil.getAppRunningStatus(service), time, time);
                }
            }

            if (service.getDB().isNetworkStatusTableEmpty() == 1) {
                PushLog.inst().log("PushStateCollectionTimerTask.run NetworkStatus empty in db");
                NetUtil.ENetworkState netStat = NetUtil.getNetworkState(service);
                service.getDB().addNetworkStatusToTimeTable(netStat.ordinal(), time, time);
            } else {
                // Only the end time moves here; the network state is not compared, so the row
                // written when the table was empty keeps its original state.
                service.getDB().updateNetworkStatusToTimeTable(time);
            }

            if (service.getDB().isPushSvcRunningTimeTableEmpty() == 1) {
                PushLog.inst().log("PushStateCollectionTimerTask.run SvcRunningTime empty in db");
                service.getDB().addPushSvcRunningTime(time, time);
            } else {
                service.getDB().updatePushSvcRunningTime(time);
            }

            // 保存push服务的TCP状态信息（TCP保持连接，和关闭连接），记录TCP状态的表，仅且一条记录，如果没有则添加，反之则更新记录结束时间
            if (service.getDB().isTcpStatusTableEmpty() == 1) {
                PushLog.inst().log("PushStateCollectionTimerTask.run TcpStatus empty in db");
                // Any state other than StateConnected is stored as false.
                boolean tcpState = service.getState() instanceof StateConnected;
                service.getDB().addTcpStatusToTimetable(tcpState, time, time);
            } else {
                service.getDB().updateTcpStatusToTimetable(time);
            }
        } catch (Exception e) {
            PushLog.inst().log("PushStateCollectionTimerTask.run error: "+StringUtil.exception2String(e));
        }
    }
}
