/*
 * Holds one eagerly created reporter with two concurrent maps for error metrics and an scode
 * value. The report, init and setup methods shown all have empty bodies, so calls such as
 * reportReturnCodeToMetrics from TokenRegisterState return with no effect.
 */
package com.dallevex.mtp.pushsvc.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PushReporter {

    public static final String TAG = "PushReporter";
    public ApplicationInfo appInfo = null;
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    public static final PushReporter instance = new PushReporter();
    public int scode = 0;

    //内网错误中对应字符串和次数统计的容器
    public ConcurrentHashMap<String, HashMap<String, Integer>> mReportToMetricsMap = new
        ConcurrentHashMap<>();

    //内网错误中metricsuri和次数统计的容器
    public ConcurrentHashMap<String, String> mUriToMetricsReqMap = new
        ConcurrentHashMap<>();

    /**
     * @return 单例
     * */
    public static PushReporter getInstance() {
        return instance;
    }


    public void reportRun(){
    }

    /**
     * 增加注册其他厂商的Push失败信息到hiido
     * @param accessId 接入id
     * @param uid 用户号
     * @param eventid 信令id
     * @param res 结果
     * @param reason 原因
     */
    public synchronized void newReportFailEvtToHiido(long accessId, String uid, String eventid,
                         String res, String reason) {
    }

    /**
     * 新增注册厂商的Push到hiido
     * @param accessId 接入id
     * @param uid 用户号
     * @param eventid 信令id
     */
    public synchronized void newReportSucEvtToHiido(long accessId, String uid, String eventid) {
    }

    /**
     * hiido初始化
     * @param context 应用程序上下文
     * */
    private void initHiidoSdk(final Context context) {
    }

    private void setMetricsScodeFromManifest(final Context context) {
    }


    public synchronized void init(final Context context){
    }

    /**
     * The public report methods are synchronized on the singleton, so concurrent callers run one
     * at a time.
     */
    public synchronized void newReportReturnCodeToMetrics(final String metricsUri,
                              final String returnCode) {
    }

    public synchronized void reportReturnCodeToMetrics(final String metricsUri,
                                   final String returnCode) {
    }

}
