/*
 * Numeric codes for native and internal events, plus a factory that turns a code into an empty
 * message object of the matching class. PushNativeEventHandler calls newMessage with each code
 * that arrives from native code and decodes the payload into the returned object. Only codes with
 * a case here therefore reach PushService; the rest are logged and dropped there. Request classes
 * such as PushDelTagReq and PushDeviceInfoReq set their codes in their own constructors and have
 * no case here.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * 事件/应用消息
 */
public class EventType {

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // 以下为中心调度模块的内部事件
    public static final int INTERNAL_EVENT_APP_REGISTER = 200;
    /**
     * Internal codes 200 to 205 have no case in newMessage, so newMessage(200) returns null.
     */
    public static final int INTERNAL_EVENT_APP_DEREGISTER = 201;
    public static final int INTERNAL_EVENT_SM_TIMER = 202;
    public static final int INTERNAL_EVENT_NETWORK_CHANGED = 203;
    public static final int INTERNAL_EVENT_NETWORK_ACCESS = 204;
    public static final int INTERNAL_EVENT_PROC_EXIT = 205;
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final int EVENT_LOGIN = 0;
    /**
     * The switch in newMessage matches on these codes. Any code used as a case label must stay
     * distinct, since Java rejects duplicate labels, so pick an unused number when adding one.
     */
    public static final int EVENT_LOGIN_RES = 1;
    public static final int EVENT_FETCH_PUSH_MSG = 8;
    public static final int EVENT_FETCH_PUSH_MSG_RES = 9;
    public static final int EVENT_FETCH_PUSH_MSG_ACK = 10;
    public static final int EVENT_MSG_DIRECT = 14;
    /**
     * Declaration order has no effect because newMessage matches on values only, so 2 and 3 can
     * sit after 8 to 10.
     */
    public static final int EVENT_PING = 2;
    public static final int EVENT_PONG = 3;
    public static final int EVENT_FORCE_OUT = 5;
    /**
     * EVENT_TEST and the reconnect codes 301 and 302 have no case, so newMessage returns null for
     * them.
     */
    public static final int EVENT_TEST = 300;
    public static final int EVENT_NETWORK_CHANGE = 31;
    public static final int EVENT_LINK_RECONNECT = 301;
    public static final int EVENT_CURRENT_LINK_RECONNECT = 302;
    public static final int EVENT_RELOGIN_FAILED = 32;
    public static final int EVENT_CONN_TO_AP = 34;
    public static final int EVENT_PUSH_NOTIFICATION = 7;
    public static final int EVENT_REG_CARED_APP = 11;
    public static final int EVENT_REG_CARED_APP_RES = 12;
    /**
     * The V2 register and unregister requests, 19 and 21, have no case; only their responses, 20
     * and 22, build the V2 result classes.
     */
    public static final int EVENT_REG_PUSH_APP_V2 = 19;
    public static final int EVENT_REG_PUSH_APP_RES_V2 = 20;
    public static final int EVENT_UNREG_PUSH_APP_V2 = 21;
    public static final int EVENT_UNREG_PUSH_APP_RES_V2 = 22;
    public static final int EVENT_PUSH_SVC_INFO = 23;
    public static final int EVENT_CTL_INFO = 24;
    public static final int EVENT_PUSH_REPORT_INFO = 25;
    public static final int EVENT_SET_TAG_RES = 26;
    public static final int EVENT_PUSH_SET_TAG = 27;
    public static final int EVENT_DEL_TAG_RES = 28;
    /**
     * PushDelTagReq sends code 29, yet newMessage(29) returns null, because only the results 26
     * and 28 have cases.
     */
    public static final int EVENT_PUSH_DEL_TAG = 29;
    public static final int EVENT_PUSH_DEVICE_INFO = 45;//自定义信息设置
    /**
     * Code 45 is set by PushDeviceInfoReq; its reply code 52, not 45, maps to PushDeviceInfoRes.
     */
    public static final int EVENT_PUSH_DEVICE_INFO_RES = 52;
    public static final int EVENT_PUSH_LOGIN_TIMEOUT_COUNT = 51;
    public static final int EVENT_UNREG_PUSH_APP = 15;
    public static final int EVENT_UNREG_PUSH_APP_RES = 16;
    public static final int EVENT_PUSH_MSG_STAT = 17;
    public static final int EVENT_PUSH_MSG_STAT_ACK = 18;
    public static final int EVENT_PUSH_INIT_ENV = 13;// init SDK
    public static final int EVENT_UPLOAD_PUSH_STATE = 35;
    public static final int EVENT_UPLOAD_PUSH_STATE_RES = 36;
    public static final int EVENT_UPLOAD_AP_PUSH_LOGIN_REQ_COUNT = 50;
    public static final int EVENT_UPDATE_SIM_INFO = 37; //通知推送服务更新SIM信息


    /**
     * Only the ack, 54, has a case; newMessage(53) returns null.
     */
    public static final int EVENT_PUSH_NEW_MSG_STAT = 53;
    public static final int EVENT_PUSH_NEW_MSG_STAT_ACK = 54;

    /**
     * Both of these codes have cases: 99 builds PushChannelState and 100 builds a PushLog.
     */
    public static final int EVENT_CHANNEL_STATE     = 99;
    public static final int EVENT_NATIVE_LOG        = 100;

    /////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 根据事件类型创建对应的消息实体，未知类型返回null
     */
    public static Marshallable newMessage(int type) {
        // Starts as null, so any code without a case, including every internal code, falls through
        // to default and returns null.
        Marshallable out = null;
        // Each call returns a new instance with default fields. Callers fill it through
        // unmarshall, as PushNativeEventHandler does, so no instance is shared between events.
        switch (type) {
            case EVENT_LOGIN:
                out = new PushLogin();
                break;
            case EVENT_LOGIN_RES:
                out = new PushLoginRes();
                break;
            case EVENT_FETCH_PUSH_MSG:
                out = new FetchPushMsg();
                break;
            case EVENT_FETCH_PUSH_MSG_RES:
                out = new FetchPushMsgRes();
                break;
            case EVENT_FETCH_PUSH_MSG_ACK:
                out = new FetchPushMsgAck();
                break;
            case EVENT_PING:
                out = new APPing();
                break;
            case EVENT_PONG:
                out = new APPong();
                break;
            case EVENT_FORCE_OUT:
                out = new ForceOut();
                break;
            case EVENT_MSG_DIRECT:
                out = new PushMsgDirect();
                break;
            case EVENT_PUSH_NOTIFICATION:
                out = new PushNotification();
                break;
            case EVENT_REG_CARED_APP:
                out = new RegCaredApp();
                break;
            case EVENT_REG_CARED_APP_RES:
                out = new RegCaredAppRes();
                break;
            case EVENT_RELOGIN_FAILED:
                out = new PushEvtReloginFailed();
                break;
            case EVENT_REG_PUSH_APP_RES_V2:
                out = new PushEvtRegPushAppResV2();
                break;
            case EVENT_UNREG_PUSH_APP_RES_V2:
                out = new PushEvtUnRegPushAppResV2();
                break;
            case EVENT_CTL_INFO:
                out = new PushEvtCtlInfo();
                break;
            case EVENT_SET_TAG_RES:
                out = new PushEvtSetTagRes();
                break;
            case EVENT_DEL_TAG_RES:
                out = new PushEvtDelTagRes();
                break;
            case EVENT_UNREG_PUSH_APP:
                out = new UnregPushApp();
                break;
            case EVENT_UNREG_PUSH_APP_RES:
                out = new UnregPushAppRes();
                break;
            case EVENT_PUSH_MSG_STAT:
                out = new PushMsgStat();
                break;
            case EVENT_PUSH_MSG_STAT_ACK:
                out = new PushMsgStatAck();
                break;
            case EVENT_NATIVE_LOG:
                out = new PushLog();
                break;
            case EVENT_CHANNEL_STATE:
                out = new PushChannelState();
                break;
            case EVENT_CONN_TO_AP:
                out = new PushEvtConnToAp();
                break;
            case EVENT_UPLOAD_PUSH_STATE_RES:
                out = new PushEvtUploadTypeStatesRes();
                break;
            case EVENT_UPLOAD_AP_PUSH_LOGIN_REQ_COUNT:
                out = new PushEvtUploadAPPushLoginReqCount();
                break;
            case EVENT_PUSH_LOGIN_TIMEOUT_COUNT:
                out = new PushEvtPushLoginTimeOutCount();
                break;
            case EVENT_PUSH_DEVICE_INFO_RES:
                out = new PushDeviceInfoRes();
                break;
            case EVENT_PUSH_NEW_MSG_STAT_ACK:
                out = new PushNewMsgStatAck();
                break;
            // Unlisted codes, for example 37 or -1, end here and leave out as null.
            default:
                break;
        }

        return out;
    }
}
