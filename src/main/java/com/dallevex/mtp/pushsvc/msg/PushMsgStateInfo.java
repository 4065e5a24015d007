/*
 * Plain record of one message's state, shared by PushNewMsgStat and its acknowledgement.
 */
package com.dallevex.mtp.pushsvc.msg;

public class PushMsgStateInfo {
    public short uChannel;
    public int uAppId;
    public long uMsgid;
    public long uPushid;
    public long uStat;
    public String strExt;
}
