/*
 * Acknowledgement listing received message ids plus status, time cost and group id. marshall
 * writes the id count, each id, then the three ints; unmarshall reads the same layout.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.HashSet;
import java.util.Set;

/**
 * 查询离线消息，确认
 */
public class FetchPushMsgAck extends Marshallable {

    public Set<Long> idSet = new HashSet<Long>();

    public int mStatus      = 0;
    public int mTimeCost    = 0;

    // 服务分组，用以开关
    public int mGroupID = 0;


    /**
     * The ids are kept in a HashSet, so adding an id twice keeps one entry, and the count sent is
     * the number of distinct ids.
     */
    public void addKey(Long key) {
        idSet.add(key);
    }

    public FetchPushMsgAck() {
        super.setType(EventType.EVENT_FETCH_PUSH_MSG_ACK);
    }

    @Override
    public byte[] marshall() {
        marshallInit();

        pushInt(idSet.size());
        for (Long val : idSet) {
            pushInt64(val);
        }

        pushInt(mStatus);
        pushInt(mTimeCost);
        pushInt(mGroupID);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buffer) {
        super.unmarshall(buffer);

        // Cleared first so a reused object holds only the decoded ids; a count of 0 or less reads
        // no ids.
        idSet.clear();
        int size = popInt();
        for (int i = 0 ; i < size ; i++) {
            long val = popInt64();
            idSet.add(val);
        }

        mStatus = popInt();
        mTimeCost = popInt();
        mGroupID = popInt();
    }
}
