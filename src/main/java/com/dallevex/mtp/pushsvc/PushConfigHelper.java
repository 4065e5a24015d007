/*
 * Keeps two process-wide push settings in one lazily created instance: whether push logs are
 * uploaded automatically, true by default, and the interval for periodic reports of collected
 * states. The setters and getters only store and return these fields.
 */
package com.dallevex.mtp.pushsvc;

public class PushConfigHelper {

    public static PushConfigHelper mInstance = null;


    /**
     * 是否需要自动上传push日志
     */
    public boolean mAutoUploadLog = true;


    /**
     * 定期上报采集的状态数据的间隔
     */
    public long mReportCollectionStatesInterval = -1;


    /**
     * The first call creates the instance, and later calls return that same one.
     */
    static public PushConfigHelper getInstance() {
        if (mInstance == null) {
            mInstance = new PushConfigHelper();
        }

        return mInstance;
    }


    /**
     * 设置是否自动上传推送日志，默认是true。
     */
    public void setAutoUploadLog(boolean uploadLog) {
        mAutoUploadLog = uploadLog;
    }


    public boolean getAutoUploadLog() {
        return mAutoUploadLog;
    }


    /**
     * 设置定期上报采集的状态数据的间隔。
     * @param interval 上报间隔，默认是-1
     */
    public void setIntervalOfReportingCollectionStates(long interval) {
        mReportCollectionStatesInterval = interval;
    }


    public long getIntervalOfReportingCollectionStates() {
        return mReportCollectionStatesInterval;
    }
}
