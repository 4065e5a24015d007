/*
 * Decodes a token and a count-prefixed list of state records into mVecMsgStat, using the field
 * order of PushNewMsgStat.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Vector;

public class PushNewMsgStatAck extends Marshallable{
    public byte[] token;
    public  Vector<PushMsgStateInfo> mVecMsgStat;

    public PushNewMsgStatAck() {
        mVecMsgStat = new Vector<PushMsgStateInfo>();
    }

    @Override
    public void unmarshall(byte[] buff) {
        super.unmarshall(buff);
        // Cleared before decoding so a reused object holds only this buffer's records; a count of
        // zero or less leaves it empty.
        mVecMsgStat.clear();
        token = popBytes();

        for (int i = popInt(); i > 0; i--) {
            PushMsgStateInfo item = new PushMsgStateInfo();
            item.uChannel = popShort();
            item.uAppId = popInt();
            item.uMsgid = popInt64();
            item.uPushid = popInt64();
            item.uStat = popInt64();
            item.strExt = popString16UTF8();
            mVecMsgStat.add(item);
        }
    }

}
