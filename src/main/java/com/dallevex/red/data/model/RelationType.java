/*
 * A hand-written two-value enum, FOLLOWER (0) and FOLLOWEE (1). Its constructor stores each
 * constant in __values so convert can find it by name or by code.
 */
package com.dallevex.red.data.model;

public final class RelationType {
    public String __T = new String();
    public int __value;
    public static final int _FOLLOWER = 0;
    public static final int _FOLLOWEE = 1;
    /**
     * Declared before the constants so the array already exists when their constructors run.
     */
    public static RelationType[] __values = new RelationType[2];
    public static final RelationType FOLLOWER = new RelationType(0, _FOLLOWER, "FOLLOWER");
    public static final RelationType FOLLOWEE = new RelationType(1, _FOLLOWEE, "FOLLOWEE");

    public RelationType(int index, int aValue, String anObject) {
        __T = anObject;
        __value = aValue;
        __values[index] = this;
    }

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    public static RelationType convert(String anObject) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(anObject)) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Scans both entries. For example, convert(1) yields FOLLOWEE, and any code other than 0 or 1
     * yields null.
     */
    public static RelationType convert(int aValue) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == aValue) {
                return __values[i];
            }
        }
        return null;
    }
}
