package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * The push service's wake-up alarm: starts the service again when it is not running, marking it
 * as woken up.
 */
public class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushLog.inst().log("WakeUpReceiver.onReceive");
        if (PushService.instance() == null) {
            WakeUpHelper.instance().setServiceAutoStart();
            try {
                context.startService(new Intent(context, PushService.class));
            } catch (RuntimeException e) {
                PushLog.inst().log("WakeUpReceiver.onReceive start service failed " + e);
            }
        }
    }
}
