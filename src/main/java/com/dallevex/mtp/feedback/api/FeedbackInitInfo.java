/*
 * Plain public data holder for feedback settings: app id, log directory, log file name prefix and
 * suffix, crash directory and device type code.
 */
package com.dallevex.mtp.feedback.api;

import android.os.Environment;

import com.dallevex.mtp.api.MTPApi;

public class FeedbackInitInfo {

    public FeedbackInitInfo(String appId, String logDirectory) {
        this.appId = appId;
        this.logDirectory = logDirectory;
    }

    public FeedbackInitInfo(String appId, String logDirectory, String logNamePrefix, String logNameSuffix) {
        this.appId = appId;
        this.logDirectory = logDirectory;
        this.logNamePrefix = logNamePrefix;
        this.logNameSuffix = logNameSuffix;
    }

    public FeedbackInitInfo(String appId, String logDirectory, String crashDirectory, String logNamePrefix, String logNameSuffix) {
        this.appId = appId;
        this.logDirectory = logDirectory;
        this.crashDirectory = crashDirectory;
        this.logNamePrefix = logNamePrefix;
        this.logNameSuffix = logNameSuffix;
    }

    /**
     * Device type codes, with phone as the default for deviceType.
     */
    public static final String DEVICE_TYPE_PHONE = "2";
    public static final String DEVICE_TYPE_PAD = "3";

    public FeedbackInitInfo() {
    }

    public String appId;
    public String logDirectory;
    public String deviceType = DEVICE_TYPE_PHONE;
    /**
     * This initializer runs for every constructor, including the one that then overwrites
     * crashDirectory. So MTPApi.CONTEXT must be set before any instance is built; the default is
     * external storage root + "/" + package name + "/crash".
     */
    public String crashDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
            + MTPApi.CONTEXT.getApplication().getPackageName() + "/crash";

    public String logNamePrefix = "logs-";
    public String logNameSuffix = ".xlog";

}
