/*
 * Defines the two push-report event kinds, received (code 0) and clicked (code 1), as singleton
 * instances that their constructor registers in __values; convert maps a code or a constant name
 * back to its instance and returns null when nothing matches.
 */
package com.duowan.HYMP;

public final class EPushReportEventType {
    /**
     * Sized for exactly the two instances and declared before them, so it exists when their
     * constructors store into slots 0 and 1; here slot and code are the same.
     */
    public static EPushReportEventType[] __values = new EPushReportEventType[2];
    public static final int _EPushReportEventTypeClicked = 1;
    public static final int _EPushReportEventTypeReceived = 0;
    public static final EPushReportEventType EPushReportEventTypeClicked = new EPushReportEventType(1, 1, "EPushReportEventTypeClicked");
    public static final EPushReportEventType EPushReportEventTypeReceived = new EPushReportEventType(0, 0, "EPushReportEventTypeReceived");
    public String __T = new String();
    public int __value;

    public EPushReportEventType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * convert(1) checks slot 0 (code 0), then returns Clicked from slot 1; convert(2) returns
     * null.
     */
    public static EPushReportEventType convert(int value) {
        int i = 0;
        while (true) {
            EPushReportEventType[] types = __values;
            if (i >= types.length) {
                return null;
            }
            if (types[i].value() == value) {
                return __values[i];
            }
            i++;
        }
    }

    public static EPushReportEventType convert(String name) {
        int i = 0;
        while (true) {
            EPushReportEventType[] types = __values;
            if (i >= types.length) {
                return null;
            }
            if (types[i].toString().equals(name)) {
                return __values[i];
            }
            i++;
        }
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
