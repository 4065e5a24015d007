/*
 * Request of type 0x25 carrying one int SIM type, one of the SIM_* codes 0 to 3.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushReqUpdateSimInfo extends Marshallable {

    public int mSimType;

    public static final int SIM_UNKNOWN = 0;
    public static final int SIM_CMCC = 1;
    public static final int SIM_CU = 2;
    public static final int SIM_CT = 3;

    public PushReqUpdateSimInfo() {
        super.setType(0x25);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        // No range check is made; any int is sent as is.
        pushInt(mSimType);
        return super.marshall();
    }
}
