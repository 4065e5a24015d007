/*
 * Measures the average speed of one download session per URL and logs it. onStart records the
 * starting byte offset and time in two maps keyed by URL. onPauseOrComplete turns the bytes gained
 * and seconds elapsed into a KB/s figure, logs it, and clears both entries so the next onStart
 * opens a new session. The single shared instance is created lazily through the holder class.
 */
package com.dallevex.mtp.upgrade.util;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.push.ark.utils.FP;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 下载上报
 */
public class DownloadReporter {

    public static final String TAG = "DownloadReporter";

    private static final class InstanceHolder {
        private static final DownloadReporter INSTANCE = new DownloadReporter();
    }

    public static final DownloadReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public HashMap<String , Long> mStartPosMap = new HashMap<>();
    public HashMap<String , Long> mStartTimeMap = new HashMap<>();

    private DownloadReporter() {

    }

    private void removeReport(String downlodUrl) {
        mStartPosMap.remove(downlodUrl);
        mStartTimeMap.remove(downlodUrl);
    }

    public void onPauseOrComplete(String downlodUrl, long finished) {
        if (FP.empty(downlodUrl)) {
            return;
        }
        try {
            // If onStart never ran for this URL, unboxing the missing value throws; the catch logs
            // it and removeReport still runs.
            long startTime = mStartTimeMap.get(downlodUrl);
            if (startTime <= 0) {
                return;
            }
            long startPos = mStartPosMap.get(downlodUrl);
            long  downloadPos = (finished - startPos) / 1024;
            MTPApi.LOGGER.debug(DownloadReporter.class.getSimpleName(), "onPauseOrComplete,finished:%s,start:%s", finished, startPos);
            long costTime = (System.currentTimeMillis() - startTime) / 1000;
            MTPApi.LOGGER.debug(DownloadReporter.class.getSimpleName(), "onPauseOrComplete,cost time:%s", costTime);
            if (downloadPos > 0 && costTime > 0) {
                DecimalFormat df = new DecimalFormat("0.00");
                // For example, a start of 1,048,576 bytes and a finish of 6,291,456 bytes gives
                // 5,120 KB; over 4 s that logs 1280.00. Both inputs are whole numbers, so a
                // session shorter than one second or smaller than 1 KB logs nothing.
                String mMilliSpeed = df.format(downloadPos / (float) costTime);
                MTPApi.LOGGER.info(DownloadReporter.class.getSimpleName(), "onPauseOrComplete tag:%s, type:%s, speed:%skb/s", downlodUrl,HYDownLoader.getInstance().getMultiThreadDownloader().toString(),mMilliSpeed);
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, e);
        }
        removeReport(downlodUrl);

    }

    public void onStart(String downlodUrl, long finished) {
        // A repeated onStart for a session that is already open keeps the first offset and time.
        if (mStartTimeMap.containsKey(downlodUrl) && mStartPosMap.containsKey(downlodUrl)) {
            return;
        }
        MTPApi.LOGGER.info(TAG, "onStart,tag:%s,finished:%s", downlodUrl, finished);
        mStartPosMap.put(downlodUrl, finished);
        mStartTimeMap.put(downlodUrl, System.currentTimeMillis());
    }
}
