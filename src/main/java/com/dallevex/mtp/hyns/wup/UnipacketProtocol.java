package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.duowan.jce.wup.UniPacket;

import java.lang.reflect.Method;

/**
 * Carries ready-made WUP packets (UnipacketApi.request) and answers with the reply packet as it
 * came, its code unread.
 */
public class UnipacketProtocol extends NSHttpProtocol {

    @Override
    protected byte[] encode(Class<?> api, Method method, Object[] args, int requestId) {
        return ((UniPacket) args[0]).encode();
    }

    @Override
    protected Object decode(Class<?> api, Method method, byte[] body) throws NSException {
        UniPacket packet = new UniPacket();
        try {
            packet.decode(body);
        } catch (RuntimeException e) {
            throw new NSException("bad reply packet", e);
        }
        return packet;
    }
}
