/*
 * Builds the registration request sent with message type 19. The constructor sets the type, and
 * marshall() writes every public field in a fixed order before the base class returns the bytes.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

//注册到PushManager请求 (注册appid, 协议号==19)
public class RegPushAppV2Req extends Marshallable {

    public byte[] mDeviceID;//当前手机硬件设备唯一辨识码
    public int mAppID;//推送的应用ID
    public String mAccount;//推送的账号
    public byte[] mTicket;//token
    public boolean mMulti;// 是否是push多开业务
    public int mPushChannel;// 厂商推送通道
    public byte[] mToken;
    public String mAppVer;//应用程序版本
    public String mSdkVer;//SDK版本

    public byte[] mThirdTokenForNonSys;//Non-System-specific third party token
    public int mTokenTypeMask;//云端收集到的token类型
    public RegPushAppV2Req(){
        setType(19);
    }

    @Override
    public byte [] marshall(){
        // marshallInit() runs before any push call. The push order below is the wire layout, so
        // adding, removing or reordering a field changes what the peer has to parse.
        marshallInit();
        pushBytes(mDeviceID);
        pushInt(mAppID);
        pushString16(mAccount);
        pushBytes(mTicket);
        pushBool(mMulti);
        pushInt(mPushChannel);
        pushBytes(mToken);
        pushString16(mAppVer);
        pushString16(mSdkVer);
        pushBytes(mThirdTokenForNonSys);
        pushInt(mTokenTypeMask);

        return super.marshall();
    }
}
