/*
 * Pong reply holding a server time and mRTT, read as two int64 values.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class APPong extends Marshallable {

    // 推送服务器时间
    public long mSrvTime    = 0;
    public long mRTT        = 0;

    @Override
    public byte[] marshall() {
        marshallInit();

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buffer) {
        super.unmarshall(buffer);
        // With no bytes left, both fields keep their current values, which are 0 on a new
        // instance.
        if (super.hasRemainingBuffer()) {
            this.mSrvTime = popInt64();
            this.mRTT = popInt64();
        }
    }
}
