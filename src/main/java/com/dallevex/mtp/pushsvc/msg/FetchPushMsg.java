/*
 * Request for stored messages: marshall writes the limit, the largest broadcast id, the group id
 * and the context bytes in that order, and unmarshall reads them back in the same order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * 查询离线消息
 */
public class FetchPushMsg extends Marshallable {

    public static int FETCH_PUSH_MSG_LIMIT_BUFFER    = 20;

    public int maxMsgLimit = 0;
    public long maxBroadId = 0;

    // 请求的分组ID，用以开关消息
    public int mGroupID = 0;

    // 携带详情
    public byte[] mServContext;

    public FetchPushMsg() {
        super.setType(EventType.EVENT_FETCH_PUSH_MSG);
    }

    @Override
    public byte[] marshall() {
        marshallInit();

        // This field order must match unmarshall and the receiving side; reordering the fields
        // breaks decoding.
        pushInt(this.maxMsgLimit);
        pushInt64(this.maxBroadId);
        pushInt(mGroupID);
        pushBytes(mServContext);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buffer) {
        super.unmarshall(buffer);

        this.maxMsgLimit = popInt();
        this.maxBroadId = popInt64();
        this.mGroupID = popInt();
        this.mServContext = popBytes();
    }
}
