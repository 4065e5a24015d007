/*
 * Static checks that throw AssertionError when a condition is false or a reference is null,
 * whether or not JVM assertions are enabled. The assertNotNull forms return the checked reference
 * so it can be used inline, and the two-argument forms carry a message.
 */
package com.dallevex.hybrid.flutter.utils;

import androidx.annotation.Nullable;

public class Assertions {

    public static void assertCondition(boolean condition) {
        if (!(condition)) {
            throw new AssertionError();
        }
    }

    public static <T> T assertNotNull(@Nullable T reference) {
        if (null == reference) {
            throw new AssertionError();
        }
        return reference;
    }

    public static void assertCondition(boolean condition, String invalidMsg) {
        if (!condition) {
            throw new AssertionError(invalidMsg);
        }
    }

    public static <T> T assertNotNull(@Nullable T reference, String invalidMsg) {
        if (null == reference) {
            throw new AssertionError(invalidMsg);
        }
        return reference;
    }
}
