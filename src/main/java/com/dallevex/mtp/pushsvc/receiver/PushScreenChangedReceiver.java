/*
 * Handles screen on and off broadcasts for the push service. On screen-on, it sends an immediate
 * ping through NativeHelper if the service is in StateConnected. On screen-off, it passes the
 * current ping interval to the service so the ping timer can be rescheduled. mPushService must be
 * set with setPushService before broadcasts arrive, because onReceive uses it directly.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.mtp.pushsvc.PushPingMgr;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.jni.NativeHelper;
import com.dallevex.mtp.pushsvc.msg.APPing;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * 锁屏广播
 */
public class PushScreenChangedReceiver extends BroadcastReceiver {
    public PushService mPushService = null;

    /**
     * The filter lists only SCREEN_OFF and SCREEN_ON, so the USER_PRESENT branch runs only if the
     * receiver is registered with some other filter.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        return filter;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        if ("android.intent.action.SCREEN_ON".equals(action)) {
            PushLog.inst().log("PushScreenChangedReceiver.onReceive screen on");
            // Pings only while the state is StateConnected, and the service's ping counter is
            // raised after the request is sent.
            if (mPushService.getState() instanceof StateConnected) {
                //创建ping并增加ping计数
                final APPing ping = new APPing();
                NativeHelper.sendRequest(ping.getType(), ping.marshall());
                mPushService.increaseSendPingTimes();
            }
        }
        else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            //锁屏了的时候修改ping间隔
            PushLog.inst().log("PushScreenChangedReceiver.onReceive screen off and change ping interval");
            mPushService.screenFromOnToOffChangePingTimerTaskPeriod(PushPingMgr.getInstance().getPingInterval());
        }
        else if ("android.intent.action.USER_PRESENT".equals(action)) {
            //屏幕解锁广播
            PushLog.inst().log("PushScreenChangedReceiver.onReceive screen present");
        }
        else {
            PushLog.inst().log("PushScreenChangedReceiver.onReceive others");
        }
    }

    public void setPushService(final PushService pushSvc) {
        mPushService = pushSvc;
    }
}
