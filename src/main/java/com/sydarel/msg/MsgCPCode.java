/*
 * Pairs a ReqCPCode payload with a message id and endpoint paths, and getUrl picks the developer
 * or production registration domain.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqCPCode;
import com.sydarel.util.HuyaUrlUtil;

public class MsgCPCode extends MsgBase<ReqCPCode> {
    public static long mMsgId = 4122;
    public static String mDomain = HuyaUrlUtil.constUrlReg;
    public static String mDevDomain = HuyaUrlUtil.constUrlRegDev;
    public static String mUrl = "/open/smsChangePsw";

    public MsgCPCode() {
        this.mMsgData = new ReqCPCode();
    }

    public static String getCgi() {
        return "/" + HuyaUrlUtil.constServName + "/hysmsChangePsw";
    }

    public static String getUrl() {
        // HuyaAuth is asked on each call, so switching developer mode changes the URLs returned
        // afterwards.
        return (HuyaAuth.getInstance().isDeveloper() ? mDevDomain : mDomain) + mUrl;
    }
}
