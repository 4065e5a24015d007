/*
 * Logging contract with one method per level, each taking a tag and message; error also accepts a
 * throwable.
 */
package com.duowan.base;

public interface ILog {
    void debug(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable tr);

    void info(String tag, String msg);

    void verbose(String tag, String msg);

    void warn(String tag, String msg);
}
