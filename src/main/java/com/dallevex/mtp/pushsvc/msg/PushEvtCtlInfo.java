/*
 * Control settings from the push service: a client version, a string map keyed by the
 * PUSH_CTL_INFO constants, and a force flag. marshall and unmarshall use the same order: version,
 * map, flag.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Map;

/**
 * 推送服务的控制信息
 */
public class PushEvtCtlInfo extends Marshallable {

    /**
     * These are map keys; this class does not check decoded entries against them.
     */
    public static final String PUSH_CTL_INFO_REPORT_STATES_INTERVAL = "ReportStatesInterval";
    public static final String PUSH_CTL_INFO_AUTO_UPLOAD_LOG = "AutoUploadLog";
    public static final String PUSH_CTL_INFO_NOT_RESTART = "NotRestart";
    public static final String PUSH_CTL_INFO_NO_CRASHREPORT = "NoCrashreport";
    public static final String PUSH_CTL_INFO_STOP = "StopProc";
    public static final String PUSH_CTL_INFO_FORCE_ChANNEL = "ForceChannel";
    public static final String PUSH_CTL_INFO_USE_THIRD_PARTY_PUSH = "UseThirdPartyPush";
    public static final String Push_CTL_INFO_CHANNEL_SWITCH = "ChannelSwitch";


    public long mCliVersion;

    public Map<String, String> mCtlInfos;

    public boolean mForce;

    @Override
    public byte[] marshall() {
        marshallInit();


        // This order must mirror unmarshall below; swapping the map and the flag would misread
        // both.
        super.pushInt64(mCliVersion);
        super.pushMap(mCtlInfos, String.class);
        super.pushBool(mForce);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] body) {
        super.unmarshall(body);

        this.mCliVersion = popInt64();
        this.mCtlInfos = super.popMap(String.class, String.class);
        this.mForce = super.popBool();
    }
}
