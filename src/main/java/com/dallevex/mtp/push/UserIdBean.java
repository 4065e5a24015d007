package com.dallevex.mtp.push;

/**
 * The user whom push tokens are bound to.
 */
public class UserIdBean {

    public long lUid;
    public String sGuid;
    public String sHuyaUa;
}
