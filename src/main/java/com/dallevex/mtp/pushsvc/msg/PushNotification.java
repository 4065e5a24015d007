/*
 * Notification summary with count, status, group id and an opaque context; marshall and unmarshall
 * use the same field order, so it round-trips through the base buffer.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushNotification extends Marshallable {

    public int msgCount;

    public int mStatus;

    public int mGroupID;

    public byte[] mServContext;

    @Override
    public byte[] marshall() {
        marshallInit();

        pushInt(msgCount);
        pushInt(mStatus);
        pushInt(mGroupID);
        pushBytes(mServContext);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buff) {
        super.unmarshall(buff);
        msgCount = popInt();
        mStatus = popInt();
        mGroupID = popInt();
        mServContext = popBytes();
    }
}
