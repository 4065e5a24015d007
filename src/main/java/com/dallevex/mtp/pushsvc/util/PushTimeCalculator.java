/*
 * Keeps a clock that can be set to a server-supplied time and then advances with System.nanoTime,
 * so changes to the device wall clock after setting do not shift it. mCalculatedTime holds the
 * offset between the given time and the monotonic millisecond count, and each read adds the
 * current count back. The singleton starts from System.currentTimeMillis until setCurrentSrvTime
 * is called.
 */
package com.dallevex.mtp.pushsvc.util;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PushTimeCalculator {
    public static PushTimeCalculator mInstance = null;
    public Long mCalculatedTime = 0L;

    public PushTimeCalculator() {
        setCurrentSrvTime(System.currentTimeMillis());
    }

    private long currentTimeMillis() {
        synchronized (this) {
            // Example: setting 1,000,000 ms while nanoTime gives 200 ms stores an offset of
            // 999,800; 50 ms later nanoTime gives 250 ms and this returns 1,000,050.
            long milli = System.nanoTime() / (1000 * 1000);
            return mCalculatedTime + milli;
        }
    }

    public void setCurrentSrvTime(long milliseconds) {
        synchronized (this) {
            long no = System.nanoTime() / (1000 * 1000);
            mCalculatedTime = milliseconds - no;
        }
    }

    public static long getCurrentTimeMillis() {
        return PushTimeCalculator.getInstance().currentTimeMillis();
    }

    public static long getCurrentTimeSecond() {
        return PushTimeCalculator.getCurrentTimeMillis() / 1000;
    }

    public static PushTimeCalculator getInstance() {
        if (mInstance == null) {
            mInstance = new PushTimeCalculator();
        }
        return mInstance;
    }

    /**
     * Divides by 10^9, so the result is whole seconds of the monotonic clock, which has no fixed
     * origin.
     */
    public static long getNanoSecond() {
        return System.nanoTime() / (1000 * 1000 * 1000);
    }

    /**
     * Whole seconds since boot; elapsedRealtime keeps counting while the device sleeps.
     */
    public static long getSystemElapsedSecond() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    /**
     * Formats in the default time zone and returns the string "null" instead of throwing if
     * formatting fails.
     */
    public static String secondToDate(long second) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(second * 1000));
        } catch (Exception e) {
            return "null";
        }
    }

    public static String millisToDate(long milliseconds) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            return sdf.format(new Date(milliseconds));
        } catch (Exception e) {
            return "null";
        }
    }
}
