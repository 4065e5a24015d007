/*
 * Ping message: the constructor sets EVENT_PING, and marshall writes no fields beyond the base.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class APPing extends Marshallable {

    public APPing() {
        super.setType(EventType.EVENT_PING);
    }

    @Override
    public byte[] marshall() {
        marshallInit();

        return super.marshall();
    }
}
