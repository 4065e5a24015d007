package com.dallevex.hyhttpdns.dns;

/**
 * The HTTP DNS module's logger, set by the host through HttpDnsLogProxy.init.
 */
public interface HttpDnsLog {

    void debug(String tag, String msg);

    void error(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void debug(String tag, String format, Object... args);

    void error(String tag, String format, Object... args);

    void info(String tag, String format, Object... args);

    void warn(String tag, String format, Object... args);
}
