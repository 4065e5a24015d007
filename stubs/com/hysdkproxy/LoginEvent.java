// Stand-in for the UDB login SDK's login result event (com.hysdkproxy), a sign-in service that
// can't be had.
package com.hysdkproxy;

public class LoginEvent {

    public static class LoginResNGEvent {
        /** 4: the result of an auth call, carried by ProxyEventHandlerEx.ProxyLoginResNGEvent. */
        public int uSrvResCode;
    }
}
