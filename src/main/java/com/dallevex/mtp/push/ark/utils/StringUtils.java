/*
 * Null-tolerant string checks: two nulls are equal, null never equals a non-null string, and
 * isNullOrEmpty treats null and "" alike.
 */
package com.dallevex.mtp.push.ark.utils;

@SuppressWarnings("unused")
public class StringUtils {

    public static boolean equal(String a, String b) {
        return equal(a, b, false);
    }

    public static boolean isNullOrEmpty(String strSrc) {
        return FP.empty(strSrc);
    }

    public static boolean equal(String a, String b, boolean ignoreCase) {
        return a != null && b != null
            ? (ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b))
            : a == null && b == null;
    }
}
