// Stand-in for the UDB login SDK's auth events (com.hysdkproxy.proxydata), a sign-in service that
// can't be had. LoginProxy makes them from the account server's answers.
package com.hysdkproxy.proxydata;

public class AuthEvent {

    public static class AuthBaseEvent {
        /** 0 when the call succeeded. */
        public int uiAction;
        public int errCode;
        public String description;
        public String extParam;
        public long uid;

        public String getUid() {
            return String.valueOf(uid);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{uiAction=" + uiAction + ", errCode=" + errCode
                    + ", description='" + description + "', uid=" + uid + '}';
        }
    }

    public static class LoginEvent extends AuthBaseEvent {
    }

    public static class AnonymousEvent extends AuthBaseEvent {
    }

    public static class SendSmsEvent extends AuthBaseEvent {
    }

    public static class VerifySmsCodeEvent extends AuthBaseEvent {
    }

    public static class TimeoutEvent extends AuthBaseEvent {
    }
}
