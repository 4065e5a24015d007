// Stand-in for the monitoring SDK's log hook (com.duowan.monitor.core.ILog).
package com.duowan.monitor.core;

public interface ILog {
    void d(String tag, String msg, Throwable throwable);

    void e(String tag, String msg, Throwable throwable);
}
