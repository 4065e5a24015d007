/*
 * Builds the unregister request sent with message type 21. Its first seven fields are written in
 * the same order as the type-19 registration request, and it stops after the token.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

//从PushManager解除注册请求 (协议号==21)
public class UnRegPushAppV2Req extends Marshallable {

    public byte[] mDeviceID;//当前手机硬件设备唯一辨识码
    public int mAppID;//推送的应用ID
    public String mAccount;//推送的账号
    public byte[] mTicket;//token
    public boolean mMulti;// 是否是push多开业务

    public int mPushChannel;// 厂商推送通道
    public byte[] mToken;

    public UnRegPushAppV2Req() {
        setType(21);
    }

    @Override
    public byte[] marshall() {
        // The push order is the wire layout, so any change here must be matched by the reader.
        marshallInit();
        pushBytes(mDeviceID);
        pushInt(mAppID);
        pushString16(mAccount);
        pushBytes(mTicket);
        pushBool(mMulti);

        pushInt(mPushChannel);
        pushBytes(mToken);

        return super.marshall();
    }

}
