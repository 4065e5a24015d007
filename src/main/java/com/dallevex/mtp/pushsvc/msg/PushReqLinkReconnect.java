/*
 * Header-only request of type 0x012D; marshall adds no fields after the base setup.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushReqLinkReconnect extends Marshallable{

    public PushReqLinkReconnect (){
        super.setType(0x012D);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        return super.marshall();
    }
}
