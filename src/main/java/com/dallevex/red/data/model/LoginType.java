/*
 * Enum-like set of four login kinds. Each kind is an instance holding a slot index, an int code
 * and a name, and lookups go from a code or a name back to the instance.
 */
package com.dallevex.red.data.model;

public final class LoginType {
    // system login
    public static final int _system = 1;

    // microblog login
    public static final int _microblog = 2;

    // wechat login
    public static final int _wechat = 3;

    // qq login
    public static final int _qq = 4;

    /**
     * Declared before the four instances so the array exists when their constructors store into
     * it. Static initializers run in textual order.
     */
    public static LoginType[] __values = new LoginType[4];

    public static final LoginType system =
            new LoginType(0, _system, "system");

    public static final LoginType microblog =
            new LoginType(1, _microblog, "microblog");

    public static final LoginType wechat =
            new LoginType(2, _wechat, "wechat");

    public static final LoginType qq =
            new LoginType(3, _qq, "qq");

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    /**
     * Linear scan by code. convert(3) returns wechat, and a code outside 1 to 4, such as 0,
     * returns null.
     */
    public static LoginType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches names exactly and case-sensitively. An unknown or null name returns null.
     */
    public static LoginType convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * index picks the slot in __values (0 to 3) and is separate from value (1 to 4). Constructing
     * another instance with a used index replaces the entry in that slot.
     */
    public LoginType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public int __value;
    public String __T = new String();
}
