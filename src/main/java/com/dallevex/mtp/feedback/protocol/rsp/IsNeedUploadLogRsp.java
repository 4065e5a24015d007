package com.dallevex.mtp.feedback.protocol.rsp;

import java.util.List;

/**
 * The server's answer to isNeedUploadLog (JSON): whether it wants logs, and for which feedbacks.
 */
public class IsNeedUploadLogRsp {

    private boolean requireLog;
    private long maxFileSize;
    private List<FeedbackData> feedback;

    public boolean isRequireLog() {
        return requireLog;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public List<FeedbackData> getFeedback() {
        return feedback;
    }

    /**
     * One feedback whose logs the server wants; requireSupplementary asks for the device details
     * first.
     */
    public static class FeedbackData {
        private String fbId;
        private long logBeginTime;
        private long logEndTime;
        private boolean requireSupplementary;

        public String getFbId() {
            return fbId;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public boolean isRequireSupplementary() {
            return requireSupplementary;
        }

        @Override
        public String toString() {
            return "FeedbackData{fbId=" + fbId + ", begin=" + logBeginTime + ", end=" + logEndTime
                    + ", supplementary=" + requireSupplementary + "}";
        }
    }
}
