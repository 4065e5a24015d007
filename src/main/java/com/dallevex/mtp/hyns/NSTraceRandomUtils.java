/*
 * Supplies a per-thread random source and random long identifiers that are never zero. current()
 * uses ThreadLocalRandom when that class loads and the SDK is Lollipop or later; otherwise it uses
 * a Random created lazily for each thread. uniqueId draws from current().
 */
package com.dallevex.mtp.hyns;

import android.os.Build;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class NSTraceRandomUtils {

    public static boolean equals(Object a, Object b) {
        // Null-safe equality: two nulls are equal, and a null a with a non-null b gives false.
        return (a == b) || (a != null && a.equals(b));
    }

    public static final class Java6CompatibleThreadLocalRandom {

        public static final String THREAD_LOCAL_RANDOM_CLASS_NAME =
                "java.util.concurrent.ThreadLocalRandom";

        public static boolean threadLocalRandomPresent = true;

        static {
            try {
                Class.forName(THREAD_LOCAL_RANDOM_CLASS_NAME);
            } catch (ClassNotFoundException e) {
                threadLocalRandomPresent = false;
            }
        }

        public static Random current() {
            // Both checks must pass. On older SDKs each thread gets its own Random from
            // threadLocal instead.
            if (threadLocalRandomPresent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return ThreadLocalRandom.current();
            } else {
                return threadLocal.get();
            }
        }

        public static final ThreadLocal<Random> threadLocal = new ThreadLocal<Random>() {
            @Override
            public Random initialValue() {
                return new Random();
            }
        };
    }

    public static long uniqueId() {
        long pseudoUniqueId = 0L;
        // Zero is rejected, so the loop redraws until nextLong returns anything else, which may be
        // negative.
        while (pseudoUniqueId == 0L) {
            pseudoUniqueId = Java6CompatibleThreadLocalRandom.current().nextLong();
        }
        return pseudoUniqueId;
    }

}
