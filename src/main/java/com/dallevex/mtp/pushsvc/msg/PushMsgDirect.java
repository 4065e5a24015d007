/*
 * Decodes a batch of messages: a count, then app key, uid, message id, type and body for each,
 * then the highest broadcast id; marshall writes only the base setup.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;

public class PushMsgDirect extends Marshallable {

    public List<PushMessage> msgList = new LinkedList<>();
    public long maxBroadId;

    public byte[] marshall() {
        marshallInit();
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buff) {
        super.unmarshall(buff);

        // Cleared first so reuse replaces rather than appends; a count of zero or less leaves the
        // list empty.
        msgList.clear();
        for (int i = popInt(); i > 0; i--) {
            PushMessage msg = new PushMessage();
            msg.appKey = popInt();
            msg.uid = popInt64();
            msg.msgID = popInt64();
            msg.msgType = popInt();
            msg.msgBody = popBytes();
            msgList.add(msg);
        }
        maxBroadId = popInt64();
    }
}
