// Stand-in for the UDB login SDK's proxy event (com.hysdkproxy), a sign-in service that can't be
// had.
package com.hysdkproxy;

import com.hysdkproxy.proxydata.AuthEvent;

public class ProxyEventHandlerEx {

    public static final int RES_CODE_AUTH = 4;

    public static class ProxyLoginResNGEvent extends LoginEvent.LoginResNGEvent {
        public AuthEvent.AuthBaseEvent event;

        public ProxyLoginResNGEvent(AuthEvent.AuthBaseEvent event) {
            this.uSrvResCode = RES_CODE_AUTH;
            this.event = event;
        }
    }
}
