/*
 * Tag request of type 0x1B sending app id, tag collection, ticket, app version and the append
 * flag, in that order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Collection;

public class PushSetTagReq extends Marshallable {

    public int mAppID;
    public Collection<String> mTags;
    public byte[] mTicket;
    public String mAppVer;
    public boolean mAppend;

    public PushSetTagReq() {
        super.setType(0x1B);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        // mTags is passed as is, so its iteration order is the order the tags are written.
        pushCollection(mTags, String.class);
        pushBytes(mTicket);
        pushString16(mAppVer);
        pushBool(mAppend);
        return super.marshall();
    }
}
