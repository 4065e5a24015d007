/*
 * Acknowledgement holding a map of 64-bit key/value pairs decoded from a count-prefixed list.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.HashMap;
import java.util.Map;

public class PushMsgStatAck extends Marshallable {

    public Map<Long, Long> msgStat = new HashMap<Long, Long>();

    @Override
    public byte[] marshall() {
        marshallInit();

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buff) {
        super.unmarshall(buff);

        for (int i = popInt(); i > 0; i--) {
            // Arguments are evaluated left to right, so the first pop is the key; a repeated key
            // keeps its later value.
            msgStat.put(popInt64(), popInt64());
        }

    }
}
