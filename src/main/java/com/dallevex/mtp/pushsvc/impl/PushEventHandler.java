package com.dallevex.mtp.pushsvc.impl;

import android.os.Handler;
import android.os.Message;

import com.dallevex.mtp.pushsvc.PushService;

/**
 * Forwards each handled message to the push service as an event.
 */
public class PushEventHandler extends Handler {

    public PushService context;

    public PushEventHandler(PushService service) {
        context = service;
    }

    @Override
    public void handleMessage(Message msg) {

        context.sendEventToService(msg.what, msg.obj);
    }
}
