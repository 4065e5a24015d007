/*
 * On each broadcast it receives, retries push token registration for two channels when a token is
 * still missing and NetUtil reports a network. For the "umeng" channel it reports a request metric
 * and calls PushAgent.register on a new thread, with PushUmengRegisterCallBack receiving the
 * result. For the "oppo" channel it reports a metric and calls PushManager.getRegister. Both
 * decisions read token flags and channel switches from the PushMgr singleton and its database.
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.coloros.mcssdk.PushManager;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.thirdparty.PushUmengRegisterCallBack;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.umeng.message.PushAgent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        PushLog.inst().log("NetworkChangeReceiver.onReceive, network changed, check umengtoken.");
        //网络变化重新获取umengtoken
        if(!PushMgr.getInstace().isGetUmengToken() && NetUtil.isNetworkAvailable(context)) {
            // Registration is skipped only when all three hold: isSupportOpush is true, the
            // "umeng" switch is "off", and the "oppo" switch is not "off". For example, a device
            // where isSupportOpush is false always registers here.
            if(!PushMgr.getInstace().isSupportOpush(context) || !PushMgr.getInstace().getChannelSwitch("umeng", PushMgr.getInstace().getDB()).equals("off") || PushMgr.getInstace().getChannelSwitch("oppo", PushMgr.getInstace().getDB()).equals("off")) {
                PushLog.inst().log("NetworkChangeReceiver.onReceive, current umengtoken is null, net is connected, call the registerUmengSdk again");
                PushReporter.getInstance().reportReturnCodeToMetrics("Upushtokenstate", "UmengTokenReqCnt");

                //在线程中执行网络连接操作
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //注册推送服务
                        PushAgent mPushAgent = PushAgent.getInstance(context);
                        mPushAgent.register(new PushUmengRegisterCallBack());
                    }
                }).start();
            } else {
                PushLog.inst().log("NetworkChangeReceiver.onReceive, channelSwitch is off, dont register umeng!");
                return;
            }
        }

        //网络变化重新获取oppotoken
        if(!PushMgr.getInstace().isGetOppoToken() && NetUtil.isNetworkAvailable(context)) {
            if(PushMgr.getInstace().isSupportOpush(context) && !PushMgr.getInstace().getChannelSwitch("oppo", PushMgr.getInstace().getDB()).equals("off")) {
                PushLog.inst().log("NetworkChangeReceiver.onReceive, current oppo token is null, net is connected, call the getRegister");
                PushReporter.getInstance().reportReturnCodeToMetrics("Oppotokenstate", "OppoTokenReqCnt");
                // Any exception from getRegister is logged here instead of escaping onReceive.
                try {
                    PushManager.getInstance().getRegister();
                } catch (Exception e) {
                    PushLog.inst().log("NetworkChangeReceiver.onReceive, exception:" + e);
                }
            }
        }
    }
}
