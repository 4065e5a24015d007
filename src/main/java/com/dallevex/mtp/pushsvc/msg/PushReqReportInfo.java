/*
 * Request of type 0x19 that sends app id, version, token and a string-to-string report map, in
 * that order; version precedes token on the wire, unlike the field order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Map;
import java.util.TreeMap;

public class PushReqReportInfo extends Marshallable {

    public int mAppID;
    public byte[] mToken;

    public int mVersion;
    public Map<String, String> mReportInfos;

    public PushReqReportInfo() {
        // A TreeMap keeps keys sorted, so the map's iteration order is stable across calls.
        mReportInfos = new TreeMap<>();
        super.setType(0x19);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushInt(mVersion);
        pushBytes(mToken);
        pushMap(mReportInfos, String.class);
        return super.marshall();
    }

    /**
     * Known keys for mReportInfos.
     */
    public static final String PI_KEY_RECEIVER_DISABLE = "ReceiverDisable";
    public static final String PI_KEY_DB_ERROR = "DBFailed";
    public static final String PI_KEY_STABLE_PING_INTERVAL = "StablePingInterval";
    public static final String PI_KEY_SYS_ELAPSED_TIME_BEFORE_APP_START = "SysElapsedTimeBeforeAppStart";
}
