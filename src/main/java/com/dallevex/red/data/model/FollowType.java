/*
 * Defines two int-backed constants, FOLLOW with value 1 and UNFOLLOW with value 0. It maps ints or
 * names back to them through a shared table that the constructor fills.
 */
package com.dallevex.red.data.model;

public final class FollowType {
    public static final int _FOLLOW = 1;
    public static final int _UNFOLLOW = 0;
    /**
     * Declared before the constants so the array exists when their constructors store themselves
     * in it. The slot index is separate from the value: FOLLOW sits in slot 0 with value 1.
     */
    public static FollowType[] __values = new FollowType[2];
    public static final FollowType FOLLOW = new FollowType(0, 1, "FOLLOW");
    public static final FollowType UNFOLLOW = new FollowType(1, 0, "UNFOLLOW");
    public String __T;
    public int __value;

    public FollowType(int index, int value, String name) {
        __T = new String();
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Linear scan over both slots. For example, convert(0) returns UNFOLLOW from slot 1, and an
     * int that matches no constant returns null.
     */
    public static FollowType convert(int val) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == val) {
                return __values[i];
            }
        }
        return null;
    }

    public static FollowType convert(String val) {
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
