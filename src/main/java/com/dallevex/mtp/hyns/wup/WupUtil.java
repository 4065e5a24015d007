package com.dallevex.mtp.hyns.wup;

import com.duowan.jce.wup.UniPacket;

/**
 * Reads the parts of a WUP reply that every servant shares.
 */
public class WupUtil {

    /** The reply's return code under key; 0 is success, and a reply without one counts as 0. */
    public static int getCode(UniPacket packet, String key) {
        return packet.get(key, 0);
    }
}
