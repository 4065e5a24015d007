package com.dallevex.mtp.api;

/**
 * Fails fast in debug builds; DebugApiDelegate forwards to the one that is set.
 */
public interface DebugApi {

    void crashIfDebug(String message, Object... args);

    void crashIfDebug(Throwable throwable, String message, Object... args);

    /**
     * Crashes in debug only when the expression is false.
     */
    void crashIfDebug(boolean expression, String message, Object... args);
}
