/*
 * Device-info reply decoded as result code, app id, then a string-to-string map; newMessage builds
 * it for code 52.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Map;

public class PushDeviceInfoRes extends Marshallable {

    public Map<String, String> mMapInfos;

    public int mResCode;

    public int mAppID;

    @Override
    public void unmarshall(byte[] body) {
        super.unmarshall(body);

        this.mResCode = popInt();
        this.mAppID = popInt();
        this.mMapInfos = super.popMap(String.class, String.class);
    }
}
