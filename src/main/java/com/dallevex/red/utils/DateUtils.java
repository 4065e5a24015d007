/*
 * Turns millisecond timestamps into display text for the local time zone. getTipsTime chooses
 * relative text for gaps under a day and a date after that, while getGoodsSaleTime always shows a
 * date and time. Both drop the year when the timestamp falls in the current year, and both return
 * an empty string for 0.
 */
package com.dallevex.red.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间展示工具类
 */
public class DateUtils {

    public static String JUST_NOW = "刚刚";
    public static String X_MINS_BEFORE = "%d分钟前";
    public static String X_HOUR_BEFORE = "%d小时前";

    //格式化日期
    public static final SimpleDateFormat monthDateFormatter = new SimpleDateFormat("MM/dd");
    public static final SimpleDateFormat yearDateFormatter = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * 相应的时间展示函数，例如：刚刚、4分钟前、3小时前
     * @param time 以毫秒为单位的时间戳
     */
    public static String getTipsTime(long time) {
        if (time == 0)
            return "";
        Calendar curCal = Calendar.getInstance();//当前时间
        long curTime = curCal.getTimeInMillis();

        // A timestamp in the future gives a negative gap, which falls into the first branch and
        // shows the just-now text.
        long seconds = (curTime - time) / 1000;//时间差（秒）
        String finalTime = "";
        if (seconds < 120) {//2分钟以内
            finalTime = JUST_NOW;
        } else if (seconds >= 120 && seconds < 3600) {//2分钟以上，一小时以内，显示x分钟前
            // Whole minutes, rounded down: a gap of 150 seconds gives 150 / 60 = 2. Likewise 7200
            // seconds gives 2 hours in the next branch.
            finalTime = String.format(X_MINS_BEFORE, seconds / 60);
        } else if (seconds >= 3600 && seconds < 86400) {
            finalTime = String.format(X_HOUR_BEFORE, seconds / 3600);
        } else {//时间差大于一天
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTimeInMillis(time);

            int timeYear = timeCal.get(Calendar.YEAR);
            int year = curCal.get(Calendar.YEAR);

            //当前日期和评论时间在同一年内，显示 月/日 ，不在则显示 年/月/日
            if (timeYear == year) {
                // Only the calendar year is compared, so a time from late last year that is under
                // a day old has already been handled as hours above.
                finalTime = monthDateFormat(new Date(time));
            } else {
                finalTime = yearDateFormat(new Date(time));
            }
        }
        return finalTime;
    }

    /**
     * A sale time (milliseconds) as month/day hour:minute, with the year when it is not this
     * year; empty for 0.
     */
    public static String getGoodsSaleTime(long time) {
        if (time == 0) {
            return "";
        }
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);
        String pattern = timeCal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                ? "MM/dd HH:mm" : "yyyy/MM/dd HH:mm";
        // A new formatter is made on each call, so unlike the shared ones it needs no lock.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static String monthDateFormat(Date date) {
        // SimpleDateFormat holds mutable state, so each shared formatter is used under a lock on
        // itself when called from several threads.
        synchronized (monthDateFormatter) {
            return monthDateFormatter.format(date);
        }
    }

    public static String yearDateFormat(Date date) {
        synchronized (yearDateFormatter) {
            return yearDateFormatter.format(date);
        }
    }
}
