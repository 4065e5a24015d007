/*
 * Holds a calendar date and time as separate integer fields and orders such values
 * chronologically. compareTo checks the fields from most to least significant, year, month, day,
 * hour, minute and then second. It stops at the first field that differs and reduces that
 * difference to a sign.
 */
package com.duowan.base;

public class DateInfo implements Comparable<DateInfo> {
    public int mDay;
    public int mHour;
    public int mMinute;
    public int mMonth;
    public int mSecond;
    public int mYear;

    // Returns -2 for a null argument, otherwise -1, 0 or 1.
    @Override
    public int compareTo(DateInfo dateInfo) {
        // A null argument gets its own result, so callers can tell it apart from an ordinary
        // ordering.
        if (dateInfo == null) {
            return -2;
        }
        int year = this.mYear;
        int otherYear = dateInfo.mYear;
        if (year != otherYear) {
            return compareHelper(year - otherYear);
        }
        int month = this.mMonth;
        int otherMonth = dateInfo.mMonth;
        if (month != otherMonth) {
            // Example: with equal years, mMonth 5 against mMonth 7 gives a difference of -2, which
            // is reduced to -1, and the later fields are never looked at.
            return compareHelper(month - otherMonth);
        }
        int day = this.mDay;
        int otherDay = dateInfo.mDay;
        if (day != otherDay) {
            return compareHelper(day - otherDay);
        }
        int hour = this.mHour;
        int otherHour = dateInfo.mHour;
        if (hour != otherHour) {
            return compareHelper(hour - otherHour);
        }
        int minute = this.mMinute;
        int otherMinute = dateInfo.mMinute;
        if (minute != otherMinute) {
            return compareHelper(minute - otherMinute);
        }
        int second = this.mSecond;
        int otherSecond = dateInfo.mSecond;
        return second != otherSecond ? compareHelper(second - otherSecond) : 0;
    }

    /**
     * Turns any difference into -1, 0 or 1, so callers never see the size of the gap.
     */
    private int compareHelper(int difference) {
        if (difference == 0) {
            return 0;
        }
        return difference > 0 ? 1 : -1;
    }
}
