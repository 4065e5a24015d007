package com.dallevex.red.helper;

import android.util.Log;

public class InstrumentHelper {

    public static long sAppStartTime = 0;
    /**
     * Starts true, so step logs print even before logAppOnCreate. Until then, times are measured
     * from 0.
     */
    public static boolean sHasStarted = true;
    public static long sPostStartTime = 0;
    public static long sPostId = 0;
    public static final String TAG = "PERF";

    /**
     * app onCreate time
     *
     * @param begin application onCreate start time
     */
    public static void logAppOnCreate(long begin) {
        sAppStartTime = begin;
        sHasStarted = true;
        // Logs milliseconds since begin; begin 1000 and now 1250 logs 250.
        Log.d(TAG, "perf/app/onCreate start:" + (System.currentTimeMillis() - sAppStartTime));
    }

    public static void logStartSteps(String target) {
        if (sHasStarted) {
            Log.d(TAG, target);
        }
    }

    public static void logEndSteps(String end) {
        if (sHasStarted) {
            long time = System.currentTimeMillis() - sAppStartTime;
            Log.d(TAG, end+time);
        }
    }

    public static void logColdStartSteps(String target) {
        if (sHasStarted) {
            long time = System.currentTimeMillis() - sAppStartTime;
            Log.d(TAG, target+time);
        }
    }

    /**
     * After this, cold-start step logs stop until logAppOnCreate sets the flag again.
     */
    public static void logColdStartDone() {
        sHasStarted = false;
        sAppStartTime = 0;
    }

    public static void logLoadPostStart(long postId) {
        sPostStartTime = System.currentTimeMillis();
        sPostId = postId;
    }

    /**
     * Unguarded: without a prior logLoadPostStart, or after logLoadPostDone, the time is measured
     * from 0.
     */
    public static void logLoadPostSteps(String target) {
        long cur = System.currentTimeMillis();
        long time = cur - sPostStartTime;
        Log.d(TAG, "perf/post/" + sPostId + "/" + target + ":" + time);
    }

    /**
     * Logs the total only while a load is in progress, then resets, so a second call logs nothing.
     */
    public static void logLoadPostDone() {
        if (sPostStartTime != 0) {
            long cur = System.currentTimeMillis();
            long time = cur - sPostStartTime;
            Log.d(TAG, "perf/post/" + sPostId + "/load time:" + time);
        }
        sPostStartTime = 0;
    }
}
