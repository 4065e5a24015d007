/*
 * Message-state report of type 0x11: a token, then a count and that many pairs of 64-bit key and
 * value taken from msgStat.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.HashMap;
import java.util.Map;

public class PushMsgStat extends Marshallable {

    public PushMsgStat() {
        setType(0x11);
    }

    public Map<Long, Long> msgStat = new HashMap<Long, Long>();
    public byte[] token;

    @Override
    public byte[] marshall() {
        marshallInit();

        pushBytes(token);
        pushInt(msgStat.size());
        // HashMap iteration order is unspecified, so pairs may be written in any order; the count
        // pushed above keeps them decodable.
        for (Map.Entry<Long, Long> entry : msgStat.entrySet()) {
            pushInt64(entry.getKey());
            pushInt64(entry.getValue());
        }

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buff) {
        super.unmarshall(buff);

    }
}
