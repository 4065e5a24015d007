package com.duowan.base;

/**
 * Fields are compared from year down to second, and the first one that differs decides the result.
 * No field is range-checked or normalised.
 */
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
        if (dateInfo == null) {
            return -2;
        }
        int i = this.mYear;
        int i2 = dateInfo.mYear;
        if (i != i2) {
            return compareHelper(i - i2);
        }
        int i3 = this.mMonth;
        int i4 = dateInfo.mMonth;
        if (i3 != i4) {
            return compareHelper(i3 - i4);
        }
        int i5 = this.mDay;
        int i6 = dateInfo.mDay;
        if (i5 != i6) {
            return compareHelper(i5 - i6);
        }
        int i7 = this.mHour;
        int i8 = dateInfo.mHour;
        if (i7 != i8) {
            return compareHelper(i7 - i8);
        }
        int i9 = this.mMinute;
        int i10 = dateInfo.mMinute;
        if (i9 != i10) {
            return compareHelper(i9 - i10);
        }
        int i11 = this.mSecond;
        int i12 = dateInfo.mSecond;
        return i11 != i12 ? compareHelper(i11 - i12) : 0;
    }

    /**
     * Reduces a difference to its sign. For example, a month difference of 3 - 7 = -4 gives -1.
     */
    private int compareHelper(int i) {
        if (i == 0) {
            return 0;
        }
        return i > 0 ? 1 : -1;
    }
}
