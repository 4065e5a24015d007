/*
 * Collects push tokens from vendors and tracks which ones have been reported. addThridpartToken
 * stores each token under a key mapped from the vendor name. doReportTask starts a timer that
 * calls sendMsgToServer every 15 seconds, three times in all. finishedReport copies acknowledged
 * tokens into mReportedTokenMap, so later sendMsgToServer calls leave them out. checkTimes is
 * shared between the timer task and addThridpartToken, and once the timer has finished, each new
 * token calls sendMsgToServer directly.
 */
package com.dallevex.mtp.pushsvc.report;

import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.msg.PushDeviceInfoReq;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Token上报
 */
public class PushTokenState {
    public final static PushTokenState instance = new PushTokenState();
    public ConcurrentHashMap<String, String> mThirdPartyTokenMap = new
        ConcurrentHashMap<>();
    public ConcurrentHashMap<String, String> mReportedTokenMap = new
        ConcurrentHashMap<>();
    public volatile boolean isRunning = false;
    public volatile int checkTimes = 0;
    public ConcurrentHashMap<String, String> mKeymap = new ConcurrentHashMap<>();
    /**
     * Static and volatile, and true at start. sendMsgToServer sets it true and finishedReport sets
     * it false.
     */
    public static volatile boolean isReportTokenTimeout = true;
    private Timer mReportTimer;

    /**
     * A vendor name missing from this map yields a null key. ConcurrentHashMap then throws
     * NullPointerException in addThridpartToken, as it also does for a null token.
     */
    public PushTokenState(){
        mKeymap.put("Xiaomi", "TokenXiaomi");
        mKeymap.put("HUAWEI", "TokenHuawei");
        mKeymap.put("GeTui", "TokenGetui");
        mKeymap.put("Umeng", "TokenYoumeng");
        mKeymap.put("OPPO", "TokenOppo");
        mKeymap.put("Meizu", "TokenMeizu");
        mKeymap.put("Vivo", "TokenVivo");
    }

    /**
     * @return 单例
     * */
    public static PushTokenState getInstance() {
        return instance;
    }

    public void addThridpartToken(String thirdpartType, String token) {
        String tokenType = mKeymap.get(thirdpartType);
        String oldToken = mThirdPartyTokenMap.get(tokenType);
        if (oldToken != null && !token.equals(oldToken)) {
            mThirdPartyTokenMap.remove(tokenType);
        }

        mThirdPartyTokenMap.put(tokenType, token);
        PushLog.inst().log("PushTokenState.addThirdpartToken, " +
            "tokentype = " + tokenType + ", token length = " + (token == null ? 0 : token.length()));
        // checkTimes passes 3 only after the timer's fourth run. Runs at 15, 30 and 45 s send
        // while checkTimes goes 0 to 2, and the run at 60 s sets it to 4 and cancels.
        if (checkTimes > 3) {
            sendMsgToServer();
        }
    }

    /**
     * Synchronization plus isRunning means only one Timer is created. isRunning is never reset, so
     * the schedule starts at most once per instance.
     */
    public synchronized void doReportTask() {
        if (!isRunning) {
            mReportTimer = new Timer();
            mReportTimer.schedule(new ReportTokenTask(), 15000L);
            isRunning = true;
        }
    }

    private void sendMsgToServer() {
        isReportTokenTimeout = true;
        PushDeviceInfoReq infoReq = new PushDeviceInfoReq();
        //只上报尚未成功上报过的token
        HashMap<String, String> unique = new HashMap<>();
        // The filter compares key and token, so a changed token for a vendor that was already
        // acknowledged is sent again.
        for (Map.Entry<String, String> entry : mThirdPartyTokenMap.entrySet()) {
            if (!entry.getValue().equals(mReportedTokenMap.get(entry.getKey()))) {
                unique.put(entry.getKey(), entry.getValue());
            }
        }
        // The map is a new HashMap of entries not yet reported. For example, stored {K1:t1, K2:t2}
        // with reported {K1:t1} gives {K2:t2}.
        infoReq.mMapInfos = unique;
        infoReq.mappVer = PushMgr.getInstace().getAppVer();
        PushLog.inst().log("PushTokenState.sendMsgToServer, " +
          "report deviceinfo to push server, tokensize = " + unique.size() + ", appver = " + infoReq.mappVer);
    }


    /**
     * Any ret clears isReportTokenTimeout, but only a ret of 200 records the tokens as reported.
     */
    public void finishedReport(Map<String, String> reportedToken, int ret) {
        isReportTokenTimeout = false;
        if (ret == 200) {
            for (Map.Entry<String, String> entry : reportedToken.entrySet()) {
                PushLog.inst().log("PushTokenState.finishedReport, key = " + entry.getKey());
                mReportedTokenMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private class ReportTokenTask extends TimerTask {

        @Override
        public void run() {
            // Post-increment means the test sees the old value. Sends happen for 0, 1 and 2, and
            // the fourth run cancels the Timer with checkTimes left at 4.
            if (checkTimes++ < 3) {
                sendMsgToServer();
                mReportTimer.schedule(new ReportTokenTask(), 15000L);
            } else {
                mReportTimer.cancel();
            }
        }
    }

    private class ReportTokenTimeoutTask extends TimerTask {
        public ReportTokenTimeoutTask() {}

        @Override
        public void run()
        {
            PushLog.inst().log("PushTokenState.ReportTokenTimeoutTask, " +
                "isReportTokenTimeout = " + isReportTokenTimeout);
        }
    }

    public synchronized void setReportTokenTimeout(boolean timeout){
        isReportTokenTimeout = timeout;
    }
}
