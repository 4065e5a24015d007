/*
 * Carries one opaque byte-array log payload: marshall writes it after the base setup, and
 * unmarshall reads it back after the base header.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushLog extends Marshallable {

    public byte[] log;

    public int eventType() {
        return getType();
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushBytes(log);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buff) {
        super.unmarshall(buff);
        log = popBytes();
    }

}
