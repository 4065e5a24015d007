package com.dallevex.red.util;

import com.dallevex.red.utils.DateUtils;

import java.util.Date;
import java.util.Locale;

/**
 * The times that lists of this version show: a timestamp (milliseconds) as "刚刚", "x分钟前",
 * "x小时前" or a date (DateUtils.getTipsTime), a day as year/month/day, and a length in seconds as
 * minutes:seconds.
 */
public final class TimeFormatUtil {

    private TimeFormatUtil() {
    }

    public static String format(long time) {
        return DateUtils.getTipsTime(time);
    }

    public static String formatTime(long time) {
        return DateUtils.getTipsTime(time);
    }

    public static String formatFollowDate(long time) {
        return DateUtils.getTipsTime(time);
    }

    public static String formatNoticeDate(long time) {
        return DateUtils.getTipsTime(time);
    }

    /** The day of a timestamp (milliseconds), e.g. 2020/05/01; empty for 0. */
    public static String formatDate(long time) {
        return time == 0 ? "" : DateUtils.yearDateFormat(new Date(time));
    }

    /** A length in seconds as minutes:seconds, e.g. 95 as 01:35. */
    public static String formatSeconds(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
