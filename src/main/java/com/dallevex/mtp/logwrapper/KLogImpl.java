/*
 * Hands every LogApi call straight to KLog, so the level threshold, tag naming and xlog file all
 * belong to KLog. Each method only picks the matching KLog level and tag.
 */
package com.dallevex.mtp.logwrapper;

import com.dallevex.mtp.api.LogApi;

/**
 * LogApi over KLog; fatal lines are written at error level.
 */
public class KLogImpl implements LogApi {

    /**
     * Calls without a tag are written under the tag "MTP".
     */
    @Override
    public void verbose(String msg) {
        KLog.verbose("MTP", msg);
    }

    @Override
    public void debug(String msg) {
        KLog.debug("MTP", msg);
    }

    @Override
    public void info(String msg) {
        KLog.info("MTP", msg);
    }

    @Override
    public void warn(String msg) {
        KLog.warn("MTP", msg);
    }

    @Override
    public void error(String msg) {
        KLog.error("MTP", msg);
    }

    /**
     * KLog offers nothing above error, so fatal lines look the same as error lines in the file.
     */
    @Override
    public void fatal(String msg) {
        KLog.error("MTP", msg);
    }

    @Override
    public void verbose(Object tag, String msg) {
        KLog.verbose(tag, msg);
    }

    @Override
    public void debug(Object tag, String msg) {
        KLog.debug(tag, msg);
    }

    @Override
    public void info(Object tag, String msg) {
        KLog.info(tag, msg);
    }

    @Override
    public void warn(Object tag, String msg) {
        KLog.warn(tag, msg);
    }

    @Override
    public void error(Object tag, String msg) {
        KLog.error(tag, msg);
    }

    @Override
    public void fatal(Object tag, String msg) {
        KLog.error(tag, msg);
    }

    /**
     * The pattern and arguments go to KLog unformatted. KLog formats them and falls back to the
     * raw pattern when they don't fit.
     */
    @Override
    public void verbose(Object tag, String format, Object... args) {
        KLog.verbose(tag, format, args);
    }

    @Override
    public void debug(Object tag, String format, Object... args) {
        KLog.debug(tag, format, args);
    }

    @Override
    public void info(Object tag, String format, Object... args) {
        KLog.info(tag, format, args);
    }

    @Override
    public void warn(Object tag, String format, Object... args) {
        KLog.warn(tag, format, args);
    }

    @Override
    public void error(Object tag, String format, Object... args) {
        KLog.error(tag, format, args);
    }

    @Override
    public void fatal(Object tag, String format, Object... args) {
        KLog.error(tag, format, args);
    }

    /**
     * KLog puts the message on a line above the throwable's stack trace.
     */
    @Override
    public void verbose(Object tag, String msg, Throwable t) {
        KLog.verbose(tag, msg, t);
    }

    @Override
    public void debug(Object tag, String msg, Throwable t) {
        KLog.debug(tag, msg, t);
    }

    @Override
    public void info(Object tag, String msg, Throwable t) {
        KLog.info(tag, msg, t);
    }

    @Override
    public void warn(Object tag, String msg, Throwable t) {
        KLog.warn(tag, msg, t);
    }

    @Override
    public void error(Object tag, String msg, Throwable t) {
        KLog.error(tag, msg, t);
    }

    @Override
    public void fatal(Object tag, String msg, Throwable t) {
        KLog.error(tag, msg, t);
    }

    /**
     * With no message, KLog logs just the stack trace.
     */
    @Override
    public void verbose(Object tag, Throwable t) {
        KLog.verbose(tag, t);
    }

    @Override
    public void debug(Object tag, Throwable t) {
        KLog.debug(tag, t);
    }

    @Override
    public void info(Object tag, Throwable t) {
        KLog.info(tag, t);
    }

    @Override
    public void warn(Object tag, Throwable t) {
        KLog.warn(tag, t);
    }

    @Override
    public void error(Object tag, Throwable t) {
        KLog.error(tag, t);
    }

    @Override
    public void fatal(Object tag, Throwable t) {
        KLog.error(tag, t);
    }

    /**
     * Compares against KLog's threshold in android.util.Log values, so a level is enabled when it
     * is at or above the one last passed to KLog.setLogLevel, which is VERBOSE by default.
     */
    @Override
    public boolean isLogLevelEnabled(int logLevel) {
        return KLog.isLogLevelEnabled(logLevel);
    }

    /**
     * Logs the throwable at error level and then flushes the xlog appender, in that order.
     */
    @Override
    public void uncaughtException(Throwable e) {
        KLog.uncaughtException(e);
    }

    /**
     * Forces xlog's buffered lines out to the log file.
     */
    @Override
    public void flushToDisk() {
        KLog.flushToDisk();
    }

}
