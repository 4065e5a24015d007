package com.dallevex.mtp.dynamicconfig.protocol;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The config center's WUP servant: the parameter and experiment values for an app and user.
 */
@NSApi(WupProtocol.class)
@WupServant("configui")
public interface ConfigCenter {

    NSCall<GetConfigRsp> getConfig(GetConfigReq req);
}
