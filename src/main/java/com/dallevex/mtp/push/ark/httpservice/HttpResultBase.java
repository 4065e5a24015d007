/*
 * Common result shape for HTTP requests: an outcome code, the url, any exception, the status code
 * and a caller context. A new result starts as Fail_Unknown with status 0 until a task fills it
 * in.
 */
package com.dallevex.mtp.push.ark.httpservice;

public class HttpResultBase {
    public static enum Result {
        Success,
        Fail_InvalidContent,
        Fail_Exception,
        Fail_Server,
        Fail_Unknown,
        No_Content
    }

    public Object mContextObject;
    public Result mResult;
    public String mUrl;
    public Exception mException;
    public int mStatusCode;

    public HttpResultBase() {
        mResult = Result.Fail_Unknown;
        mStatusCode = 0;
    }
}
