/*
 * Derives a user's age from a "yyyy-MM-dd" birth date string.
 */
package com.dallevex.red.utils;

import android.text.TextUtils;

import com.dallevex.red.sdk.RedLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 获取年龄
     *
     * @param startTime yyyy-MM-dd
     */
    public static int getUserAge(String startTime) {
        // Age is only the difference of calendar years; month and day are ignored. A birth date
        // late in one year gives 20 at any point in the year twenty years later. Empty input gives
        // 0, and unparseable input is logged and also gives 0.
        try {
            if (!TextUtils.isEmpty(startTime)) {
                Date date = new SimpleDateFormat(DATE_PATTERN).parse
                        (startTime);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int y = cal.get(Calendar.YEAR);

                Calendar now = Calendar.getInstance();
                int yearNow = now.get(Calendar.YEAR);
                return yearNow - y;
            }

        } catch (Exception e) {
            RedLog.e(e);
        }
        return 0;
    }


}
