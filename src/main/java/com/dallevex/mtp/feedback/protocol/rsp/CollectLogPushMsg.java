package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The server's push asking for a feedback's logs (JSON inside a HuYaUdbNotify).
 */
public class CollectLogPushMsg {

    private long maxFileSize;
    private Detail details;

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public Detail getDetails() {
        return details;
    }

    /**
     * Which feedback, which time span of logs, until when, and for which app version and
     * platform.
     */
    public static class Detail {
        private String fbId;
        private long logBeginTime;
        private long logEndTime;
        private long logDeadlineTime;
        private String appVersion;
        private String platform;

        public String getFbId() {
            return fbId;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public long getLogDeadlineTime() {
            return logDeadlineTime;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public boolean isAndroidDevice() {
            return platform == null || "android".equalsIgnoreCase(platform) || "adr".equalsIgnoreCase(platform);
        }
    }
}
