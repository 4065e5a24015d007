/*
 * Decodes each native event into a typed message and passes the type and message to PushService
 * for main-thread handling.
 */
package com.dallevex.mtp.pushsvc.jni;

import com.dallevex.mtp.pushsvc.Marshallable;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushNativeEventHandler implements INativeEventHandler {

    public PushService mContext = null;

    public PushNativeEventHandler(PushService service) {
        this.mContext = service;
    }

    @Override
    public void onEvent(int eventType, byte[] msg) {
        Marshallable out = EventType.newMessage(eventType);
        // newMessage returns null for codes without a case, such as 200, so such events are only
        // logged.
        if (out != null) {
            out.unmarshall(msg);
            mContext.sendEventToServiceOnMainThread(eventType, out);
        } else {
            PushLog.inst().log("PushNativeEventHandler.onEvent error invalid msg type=" + eventType);
        }
    }
}
