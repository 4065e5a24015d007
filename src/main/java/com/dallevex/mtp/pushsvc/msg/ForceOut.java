/*
 * Forced-logout message with byte reason text and an int reason code; marshall and unmarshall
 * handle the two fields in the same order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class ForceOut extends Marshallable {

    public byte[] reasonMsg;
    public int reasonCode;

    @Override
    public byte[] marshall() {
        marshallInit();
        pushBytes(reasonMsg);
        pushInt(reasonCode);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] body) {
        super.unmarshall(body);

        reasonMsg = popBytes();
        reasonCode = popInt();
    }

}
