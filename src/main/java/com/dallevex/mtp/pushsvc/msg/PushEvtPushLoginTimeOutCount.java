/*
 * Built by newMessage for code 51; the body decodes to a single string stored in yyToken.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtPushLoginTimeOutCount extends Marshallable {
    public String yyToken;
    
    @Override
    public void unmarshall(byte[] body) {
        super.unmarshall(body);
        this.yyToken = popString16UTF8();
    }
}
