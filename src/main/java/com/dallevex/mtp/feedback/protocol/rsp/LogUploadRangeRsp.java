package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The server's answer to getRemoteFileRange (JSON): how many bytes of the feedback's log it has.
 */
public class LogUploadRangeRsp {

    private String result;
    private long range;

    public String getResult() {
        return result;
    }

    public long getRange() {
        return range;
    }
}
