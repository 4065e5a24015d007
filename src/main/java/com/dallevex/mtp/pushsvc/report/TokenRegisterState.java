/*
 * Tracks whether each third-party token registration has reported a result, and after a delay
 * reports a timeout code for types still missing one. addRegisterTokenState keeps the first result
 * per type. doStateCheck marks types to check and schedules checkTimeout on a one-shot Timer after
 * checktimeLong milliseconds. checkTimeout looks up each missing type's metrics URI and timeout
 * code in the tables built by the constructor.
 */
package com.dallevex.mtp.pushsvc.report;

import com.coloros.mcssdk.PushManager;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 注册Token状态
 */

public class TokenRegisterState {
    public final static TokenRegisterState instance = new TokenRegisterState();
    public HashMap<String, String> typeDic = new HashMap<>();
    /**
     * These are plain HashMaps, and checkTimeout reads them on the Timer thread.
     */
    public HashMap<String, String> timeoutTypeDic = new HashMap<>();
    public ConcurrentHashMap<String, String> typeMetricsUriDic = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Boolean> mRegisterTokenMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Boolean> mNeedCheckMode = new ConcurrentHashMap<>();
    /**
     * Delay in milliseconds before checkTimeout runs, so 20000 means 20 seconds. A change affects
     * only checks scheduled after it.
     */
    public long checktimeLong = 20000;


    public TokenRegisterState() {
        typeDic.put("Xiaomi", "XiaomiTokenResEventId");
        typeDic.put("HUAWEI", "HuaweiTokenResEventId");
        typeDic.put("Umeng", "UmengTokenResEventId");
        typeDic.put("GeTui", "GeTuiTokenResEventId");
        typeDic.put("OPPO", "OppoTokenResEventId");
        typeDic.put("Meizu", "MeizuTokenResEventId");
        typeDic.put("Vivo", "VivoTokenResEventId");

        timeoutTypeDic.put("Xiaomi", "320");
        timeoutTypeDic.put("HUAWEI", "420");
        timeoutTypeDic.put("Umeng", "220");
        timeoutTypeDic.put("GeTui", "620");
        timeoutTypeDic.put("OPPO", "820");
        timeoutTypeDic.put("Meizu", "920");
        timeoutTypeDic.put("Vivo", "720");

        typeMetricsUriDic.put("Umeng", "Upushtokenstate");
        typeMetricsUriDic.put("HUAWEI", "Hwtokenstate");
        typeMetricsUriDic.put("Xiaomi", "Mitokenstate");
        typeMetricsUriDic.put("GeTui", "Gttokenstate");
        typeMetricsUriDic.put("OPPO", "Oppotokenstate");
        typeMetricsUriDic.put("Meizu", "Meizutokenstate");
        typeMetricsUriDic.put("Vivo", "Vivotokenstate");
    }

    /**
     * @return 单例
     * */
    public static TokenRegisterState getInstance() {
        return instance;
    }

    //添加状态第三方厂商 是成功还是失败
    public synchronized void addRegisterTokenState(
      String type, Boolean result, String eventId, String uid, String appver) {
        PushLog.inst().log("TokenRegisterState.addRegisterTokenState, type = " + type);
        // Keeps the first result per type, so a later success after a recorded failure is ignored.
        // Any recorded entry, true or false, stops that type from counting as timed out. A null
        // result makes ConcurrentHashMap throw NullPointerException.
        if (!mRegisterTokenMap.containsKey(type)) {
            mRegisterTokenMap.put(type, result);
        }
    }

    /**
     * Keys build up in mNeedCheckMode across calls and this class never removes them, so each
     * later check re-examines earlier keys. Each call creates its own Timer, and the task cancels
     * it in finally even if checkTimeout throws.
     */
    public void doStateCheck(Set<String> needCheckSet) {
        for (String key : needCheckSet) {
            mNeedCheckMode.put(key, true);
        }
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    checkTimeout();
                } finally {
                    timer.cancel();
                }
            }
        }, checktimeLong);
    }

    private void checkTimeout() {
        PushLog.inst().log("TokenRegisterState.checkTimeout" +
          " mRegisterTokenMap.size = " + mRegisterTokenMap.size()
          + ", mNeedCheckMode.size = " + mNeedCheckMode.size());
        Iterator<Map.Entry<String, Boolean>> iter = mNeedCheckMode.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Boolean> entry = iter.next();
            // A type counts as timed out only if no result was recorded at all. A key missing from
            // the constructor tables passes null URI and code values to the reporter.
            if (!mRegisterTokenMap.containsKey(entry.getKey())){
                PushReporter.getInstance().reportReturnCodeToMetrics(
                typeMetricsUriDic.get(entry.getKey()), timeoutTypeDic.get(entry.getKey()));
                // For this one vendor key, the code also reports a request-count code and calls
                // getRegister() on the imported PushManager singleton.
                if(entry.getKey().equals("OPPO"))
                {
                    PushReporter.getInstance().reportReturnCodeToMetrics(
                            typeMetricsUriDic.get("OPPO"), "OppoTokenReqCnt");
                    PushManager.getInstance().getRegister();
                }
            }
        }
    }
}
