/*
 * Carries a ReqLoginThird payload with its message id, a cgi path built from the service name, and
 * a full URL for third-party login.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqLoginThird;
import com.sydarel.util.HuyaUrlUtil;

public class MsgLoginThird extends MsgBase<ReqLoginThird> {
    public static long mMsgId = 4106;
    public static String mDomain = HuyaUrlUtil.constUrlLgnThird;
    public static String mDevDomain = HuyaUrlUtil.constUrlLgnThirdDev;
    public static String mUrl = "/open/in/appThirdLoginV2";

    public MsgLoginThird() {
        this.mMsgData = new ReqLoginThird();
    }

    public static String getCgi() {
        return "/" + HuyaUrlUtil.constServName + "/hythirdLogin";
    }

    public static String getUrl() {
        // The domain fields are public and mutable, so reassigning them redirects later calls.
        return (HuyaAuth.getInstance().isDeveloper() ? mDevDomain : mDomain) + mUrl;
    }
}
