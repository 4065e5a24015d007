/*
 * Header-only request of type 0x012E; it has no fields, so marshall writes just the base setup.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushReqCurrentLinkReconnect extends Marshallable{

    public PushReqCurrentLinkReconnect (){
        super.setType(0x012E);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        return super.marshall();
    }
}
