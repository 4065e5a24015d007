package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The server's answer to addFeedBack (JSON): result "1" on success; isRequireLog "1" when it wants
 * the logs written between logBeginTime and logEndTime, up to maxFileSize bytes.
 */
public class AddFeedBackRsp {

    private String result;
    private String description;
    private String fbId;
    private String isRequireLog;
    private long logBeginTime;
    private long logEndTime;
    private long maxFileSize;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getDescription() {
        return description;
    }

    public String getFbId() {
        return fbId;
    }

    public String getIsRequireLog() {
        return isRequireLog == null ? "" : isRequireLog;
    }

    public long getLogBeginTime() {
        return logBeginTime;
    }

    public long getLogEndTime() {
        return logEndTime;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }
}
