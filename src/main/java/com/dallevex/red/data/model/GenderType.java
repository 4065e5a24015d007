/*
 * Defines two int-backed constants, FEMALE with value 0 and MALE with value 1. Each constant is
 * stored in the shared table at the slot equal to its value, and the convert methods map ints or
 * names back to the constants.
 */
package com.dallevex.red.data.model;

public final class GenderType {
    public static final int _FEMALE = 0;
    public static final int _MALE = 1;
    /**
     * Declared before the constants, whose constructors fill it. Its length of 2 bounds both
     * convert loops.
     */
    public static GenderType[] __values = new GenderType[2];
    public static final GenderType FEMALE = new GenderType(0, 0,
            "FEMALE");
    public static final GenderType MALE = new GenderType(1, 1,
            "MALE");
    public String __T;
    public int __value;

    public GenderType(int index, int value, String name) {
        __T = new String();
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public static GenderType convert(int val) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == val) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches names exactly and case-sensitively with String.equals, so convert("male") and
     * convert(null) both return null.
     */
    public static GenderType convert(String val) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(val)) {
                return __values[i];
            }
        }
        return null;
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
