package com.yy.sdk.crashreport;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the user did last: the latest records of activities resumed and of the app going to the
 * background, sent with each report.
 */
public class ActivityHistory {

    public static final ActivityHistory INSTANCE = new ActivityHistory();

    private static final int MAX_RECORDS = 20;

    public volatile String mRecentCreatedActivity;
    public volatile String mRecentResumedActivity;
    public final AtomicInteger mActStarted = new AtomicInteger();
    public final AtomicInteger mActHoldCnt = new AtomicInteger();
    public volatile int mLastTrimLevel;

    private final LinkedList<String> mRecords = new LinkedList<String>();

    public synchronized void addRecord(String record) {
        mRecords.add(new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + record);
        if (mRecords.size() > MAX_RECORDS) {
            mRecords.removeFirst();
        }
    }

    private void onResumed(Activity activity) {
        mRecentResumedActivity = activity.getClass().getSimpleName();
        addRecord(mRecentResumedActivity);
    }

    /**
     * ActivityTracker's way in to onResumed.
     */
    public static void recordResumed(ActivityHistory history, Activity activity) {
        history.onResumed(activity);
    }

    /**
     * The records, oldest first, then the activity counts and the last memory trim level.
     */
    public synchronized String getHistory() {
        StringBuilder sb = new StringBuilder();
        for (String record : mRecords) {
            sb.append(record).append('\n');
        }
        sb.append("created=").append(mRecentCreatedActivity)
                .append(" resumed=").append(mRecentResumedActivity)
                .append(" started=").append(mActStarted.get())
                .append(" alive=").append(mActHoldCnt.get())
                .append(" trim=").append(mLastTrimLevel);
        return sb.toString();
    }
}
