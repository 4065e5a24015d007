/*
 * The logging contract the MTP modules write through, at six levels from verbose to fatal. Each
 * level comes as a plain message, a tagged message, a tagged format with arguments, a tagged
 * message with a throwable, and a tagged throwable alone.
 */
package com.dallevex.mtp.api;

/**
 * The logger of the MTP modules; set through MTPApi.setLogger.
 */
public interface LogApi {

    void verbose(String msg);

    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);

    void fatal(String msg);

    void verbose(Object tag, String msg);

    void debug(Object tag, String msg);

    void info(Object tag, String msg);

    void warn(Object tag, String msg);

    void error(Object tag, String msg);

    void fatal(Object tag, String msg);

    /**
     * Format and args are handed over unformatted, and the implementation does the formatting.
     */
    void verbose(Object tag, String format, Object... args);

    void debug(Object tag, String format, Object... args);

    void info(Object tag, String format, Object... args);

    void warn(Object tag, String format, Object... args);

    void error(Object tag, String format, Object... args);

    void fatal(Object tag, String format, Object... args);

    void verbose(Object tag, String msg, Throwable t);

    void debug(Object tag, String msg, Throwable t);

    void info(Object tag, String msg, Throwable t);

    void warn(Object tag, String msg, Throwable t);

    void error(Object tag, String msg, Throwable t);

    void fatal(Object tag, String msg, Throwable t);

    void verbose(Object tag, Throwable t);

    void debug(Object tag, Throwable t);

    void info(Object tag, Throwable t);

    void warn(Object tag, Throwable t);

    void error(Object tag, Throwable t);

    void fatal(Object tag, Throwable t);

    /**
     * Callers can check a level before building a costly message; the scale of the int is left to
     * the implementation.
     */
    boolean isLogLevelEnabled(int logLevel);

    void uncaughtException(Throwable e);

    void flushToDisk();
}
