/*
 * A hand-written enum of five kinds. Each constructed instance stores itself in the static
 * __values table at its index, so either convert method can map a name or an int code back to the
 * shared constant.
 */
package com.dallevex.red.data.model;

public final class RelateType {
    public String __T = new String();
    public int __value;
    public static final int _POST = 0;
    public static final int _LIKED = 1;
    public static final int _WANTED = 2;
    public static final int _OWNED = 3;
    public static final int _PUBLISHED = 4;
    /**
     * Must stay above the constants. Static initializers run in source order, and each constructor
     * writes into this array.
     */
    public static RelateType[] __values = new RelateType[5];
    public static final RelateType POST = new RelateType(0, _POST, "POST");
    public static final RelateType LIKED = new RelateType(1, _LIKED, "LIKED");
    public static final RelateType WANTED = new RelateType(2, _WANTED, "WANTED");
    public static final RelateType OWNED = new RelateType(3, _OWNED, "OWNED");
    public static final RelateType PUBLISHED = new RelateType(4, _PUBLISHED, "PUBLISHED");

    /**
     * index must be 0 to 4, or the array store throws ArrayIndexOutOfBoundsException. Reusing an
     * index replaces the earlier entry in __values.
     */
    public RelateType(int index, int aValue, String anObject) {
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

    /**
     * Linear, case-sensitive name match; for example "LIKED" returns LIKED. An unknown or null
     * name returns null.
     */
    public static RelateType convert(String anObject) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(anObject)) {
                return __values[i];
            }
        }
        return null;
    }

    public static RelateType convert(int aValue) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == aValue) {
                return __values[i];
            }
        }
        return null;
    }
}
