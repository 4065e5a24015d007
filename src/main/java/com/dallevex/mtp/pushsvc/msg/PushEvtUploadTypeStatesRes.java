/*
 * Reply for code 36 whose body is a single int64 stored in mKey.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtUploadTypeStatesRes extends Marshallable {

    public long mKey;

    @Override
    public void unmarshall(byte[] body) {
        super.unmarshall(body);
        mKey = popInt64();
    }

}
