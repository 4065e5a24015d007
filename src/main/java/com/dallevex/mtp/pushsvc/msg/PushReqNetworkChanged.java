/*
 * Request of type 0x1F carrying a single int network status after the base setup.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushReqNetworkChanged extends Marshallable {

    public int mNetStatus;

    public PushReqNetworkChanged() {
        super.setType(0x1F);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mNetStatus);
        return super.marshall();
    }
}
