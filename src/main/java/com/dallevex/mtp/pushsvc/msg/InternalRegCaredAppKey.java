/*
 * Plain pair of an app key and ticket bytes, with no encoding logic.
 */
package com.dallevex.mtp.pushsvc.msg;

public class InternalRegCaredAppKey {
    public int mAppKey = 0;

    public byte[] mTicket = null;
}
