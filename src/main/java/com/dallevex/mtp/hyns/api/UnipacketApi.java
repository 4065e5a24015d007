package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.duowan.jce.wup.UniPacket;

/**
 * Sends a WUP packet that the caller built (servant, function and values) and answers with the
 * reply packet.
 */
@NSApi(UnipacketProtocol.class)
public interface UnipacketApi {

    NSCall<UniPacket> request(UniPacket packet);
}
