/*
 * Plain holder for one pushed message as decoded by PushMsgDirect; it has no wire logic of its
 * own.
 */
package com.dallevex.mtp.pushsvc.msg;

public class PushMessage {

    public int appKey;

    public long uid;

    public long msgID;
    /**
     * The state flags are distinct single bits (1, 2, 4), unlike the msgType codes below, which
     * are plain integers.
     */
    public static final long MSG_STATE_SERVICE_RECEIVED = 0x0001;
    public static final long MSG_STATE_APP_RECEIVED = 0x0002;
    public static final long MSG_STATE_OPENED = 0x0004;

    public int msgType;
    public static final int PUSH_IM_MSG = 0;
    public static final int PUSH_NORMAL_MSG = 1;
    public static final int PUSH_GET_LOG = 10000;

    public static final int PUSH_NOTIFICATION_ONLY = 100;
    public static final int PUSH_NOTIFICATION_OPEN_URL = 101;
    public static final int PUSH_NOTIFICATION_OPEN_APP = 102;
    public static final int PUSH_NOTIFICATION_OPEN_ACTIVITY = 103;

    public byte[] msgBody;

}
