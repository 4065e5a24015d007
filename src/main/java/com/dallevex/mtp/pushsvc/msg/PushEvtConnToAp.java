/*
 * Event carrying an Ap address, decoded as an IP string followed by an int port; marshall writes
 * neither field.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * 绑定Ap消息
 */
public class PushEvtConnToAp extends Marshallable {

    @Override
    public byte[] marshall() {
        marshallInit();

        return super.marshall();
    }

    public String mApIp;
    public int mPort;

    @Override
    public void unmarshall(byte[] body) {
        super.unmarshall(body);

        this.mApIp = popString16();
        this.mPort = popInt();
    }
}
