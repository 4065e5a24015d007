/*
 * Forwards each log call to one HttpDnsLog delegate, set through init and held by a lazily
 * created, process-wide instance. Until init supplies a non-null delegate, every log call is
 * dropped without output.
 */
package com.dallevex.hyhttpdns.dns;

public class HttpDnsLogProxy implements HttpDnsLog{

    public HttpDnsLog mLog;
    public static volatile HttpDnsLogProxy sInstance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static HttpDnsLogProxy getInstance(){
        if(sInstance == null){
            synchronized (HttpDnsLogProxy.class){
                if(sInstance == null){
                    sInstance = new HttpDnsLogProxy();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces any earlier delegate, so later calls go to the new one. Passing null turns logging
     * off again.
     */
    public void init(HttpDnsLog log){
        this.mLog = log;
    }

    @Override
    public void debug(String tag, String msg) {
        // This null check makes logging a no-op before init.
        if(mLog != null){
            mLog.debug(tag, msg);
        }
    }

    @Override
    public void error(String tag, String msg) {
        if(mLog != null){
            mLog.error(tag, msg);
        }
    }

    @Override
    public void info(String tag, String msg) {
        if(mLog != null){
            mLog.info(tag, msg);
        }
    }

    @Override
    public void warn(String tag, String msg) {
        if(mLog != null){
            mLog.warn(tag, msg);
        }
    }

    @Override
    public void debug(String tag, String format, Object... args) {
        if(mLog != null){
            // The varargs array is passed on unchanged, so formatting is left to the delegate.
            mLog.debug(tag, format, args);
        }
    }

    @Override
    public void error(String tag, String format, Object... args) {
        if(mLog != null){
            mLog.error(tag, format, args);
        }
    }

    @Override
    public void info(String tag, String format, Object... args) {
        if(mLog != null){
            mLog.info(tag, format, args);
        }
    }

    @Override
    public void warn(String tag, String format, Object... args) {
        if(mLog != null){
            mLog.warn(tag, format, args);
        }
    }

}
