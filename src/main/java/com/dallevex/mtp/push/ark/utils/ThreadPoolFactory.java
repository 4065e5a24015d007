/*
 * Hands out one shared cached thread pool, created when the class loads, to every caller.
 */
package com.dallevex.mtp.push.ark.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolFactory {
    public static final ExecutorService sCachedPool = Executors.newCachedThreadPool();

    public static ExecutorService getCachedThreadPool() {
        return sCachedPool;
    }
}
