package com.jy.base.util;

/**
 * Gives the login pages their logger: the same channels as Logger.
 */
public final class LogUtils {

    public static final com.jy.base.util.Logger Logger = com.jy.base.util.Logger.Default;

    private LogUtils() {
    }
}
