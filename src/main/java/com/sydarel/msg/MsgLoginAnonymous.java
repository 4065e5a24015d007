/*
 * Carries a ReqLoginAnonymous payload with its message id, a cgi path built from the service name,
 * and a full URL whose login domain follows developer mode.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqLoginAnonymous;
import com.sydarel.util.HuyaUrlUtil;

public class MsgLoginAnonymous extends MsgBase<ReqLoginAnonymous> {
    public static long mMsgId = 4107;
    public static String mDomain = HuyaUrlUtil.constUrlLgn;
    public static String mDevDomain = HuyaUrlUtil.constUrlLgnDev;
    public static String mUrl = "/open/anonymousLogin";

    public MsgLoginAnonymous() {
        // Filling the payload here means toString yields JSON rather than empty text.
        this.mMsgData = new ReqLoginAnonymous();
    }

    public static String getCgi() {
        return "/" + HuyaUrlUtil.constServName + "/hyanonymousLogin";
    }

    public static String getUrl() {
        return (HuyaAuth.getInstance().isDeveloper() ? mDevDomain : mDomain) + mUrl;
    }
}
