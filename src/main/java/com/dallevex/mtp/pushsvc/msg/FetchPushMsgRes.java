/*
 * Response carrying stored messages: unmarshall reads a count, then that many entries of appKey,
 * uid, msgID, msgType and body, then the remainder flag, the largest broadcast id and the group
 * id.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;

/**
 * 查询到的离线消息
 */
public class FetchPushMsgRes extends Marshallable {

    public List<PushMessage> extInfo = new LinkedList<PushMessage>();

    public long maxBroadId;

    public boolean mRemainer = false;

    // 服务分组，用以开关
    public int mGroupID = 0;


    public FetchPushMsgRes() {

    }

    public List<PushMessage> getMsgs() {
        return extInfo;
    }

    @Override
    public byte[] marshall() {
        marshallInit();

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buffer) {
        super.unmarshall(buffer);

        extInfo.clear();
        int size = popInt();

        // A count of 2 builds two messages; a count of 0 or less builds none, and the trailing
        // fields are still read.
        while (size-- > 0) {
            PushMessage msg = new PushMessage();
            msg.appKey = popInt();
            msg.uid = popInt64();
            msg.msgID = popInt64();
            msg.msgType = popInt();
            msg.msgBody = popBytes();

            extInfo.add(msg);
        }

        mRemainer = popBool();
        maxBroadId = popInt64();
        mGroupID = popInt();
    }
}
