/*
 * Built by newMessage for code 50; decodes one int64 into relogintimes.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtUploadAPPushLoginReqCount extends Marshallable {
    public long relogintimes;
    @Override
    public void unmarshall(byte[] body) {
        super.unmarshall(body);
        relogintimes = popInt64();
    }
}
