/*
 * Builds the unregister request with message type 15 from a token, a device id, an app id and a
 * 64-bit user id. It is only ever sent, so unmarshall() is overridden to do nothing.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

//从PushManager解除注册请求(协议号==15)
public class UnregPushApp extends Marshallable {

    public byte[] tokenID;
    public byte[] deviceID;
    public int appID;
    public long uID;

    public UnregPushApp() {
        setType(15);
    }

    @Override
    public byte[] marshall(){
        marshallInit();

        pushBytes(tokenID);
        pushBytes(deviceID);
        pushInt(appID);
        pushInt64(uID);

        return super.marshall();
    }

    @Override
    public void unmarshall(final byte []bytes){
        //做为发送消息不需要具现化
    }
}
