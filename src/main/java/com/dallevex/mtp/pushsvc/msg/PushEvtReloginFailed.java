package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * 重新登陆失败
 */
public class PushEvtReloginFailed extends Marshallable {
}
