/*
 * Defines the messages exchanged with the HTTP service. Schedule requests cover downloads, queries
 * and form submits, cancel requests are matched by url, and result types carry content or a
 * download path. perform hands a schedule request to the YyHttpService singleton, which processes
 * it on its background thread. The service matches requests by exact class, so each schedule or
 * cancel type is handled only by the worker built for that class. Priorities carry weights from 1
 * to 3 that bias which queue the worker draws from next.
 */
package com.dallevex.mtp.push.ark.httpservice;

import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.List;

public class YyHttpRequestWrapper {
    public static enum YyHttpRequestPriority {
        /**
         * Weights act as relative odds. With only the Low and High queues non-empty, High is drawn
         * 3 times in 4.
         */
        Low(1), Default(2), High(3);
        public int mValue;

        private YyHttpRequestPriority(int priority) {
            mValue = priority;
        }

        public int getIntValue() {
            return mValue;
        }
    }

    /**
     * One field of a form submit. The constructor sets only type, name and value, so index,
     * startPos and size start at 0 unless the caller assigns them.
     */
    static public class FormEntry {
        public enum Type {
            String, File, ZipData, ZipFile, FileBlock, FileData
        }
        public FormEntry(Type t, String n, String v) {
            type = t;
            name = n;
            value = v;
        }
        
        public Type type;
        public String name;
        public String value;
        public int index;
        public int startPos;
        public int size;
    }
    
    public static class ScheduleRequestBase {
        public String mUrl;
        public YyHttpRequestPriority mPriority;
        /**
         * Passed to the task on schedule. After a failure the worker calls the task's retry while
         * the task's count is above zero; otherwise it reports the result.
         */
        public int mRetryCount;
        /**
         * When non-null, a new request for a url counts as a duplicate only if an executing task
         * with that url has an equal context object in its result.
         */
        public Object mContextObject;

        public void perform(){
            PushLog.inst().log("ScheduleRequestBase.perform schedule request with url: " + mUrl);
            // getInstance starts the service on first use, so perform needs no earlier setup.
            YyHttpService.getInstance().request(this);
        }
    }

    public static class CancelRequestBase {
        /**
         * Cancel only removes a task still waiting in a priority queue whose url equals this one
         * exactly. A task already handed to the thread pool keeps running.
         */
        public String mUrl;
    }
    
    /**
     * 请求下载的信息
     */
    public static class ScheduleDownloadRequest extends ScheduleRequestBase {
        public String mDownloadPath;
        public boolean mContinue;
        /**
         * Not set by the constructor, so it stays null unless the caller assigns it.
         */
        public List<String> mProxyList;

        /**
         * 构造函数
         *
         * @param url          请求地址
         * @param targetPath   下载目标
         * @param priority     请求的优先级
         * @param maxRetry     最大的任务尝试次数
         * @param continueFlag 是否继续下载
         */
        public ScheduleDownloadRequest(String url, String targetPath, YyHttpRequestPriority priority, int maxRetry, boolean continueFlag) {
            mUrl = url;
            mDownloadPath = targetPath;
            mPriority = priority;
            mRetryCount = maxRetry;
            mContinue = continueFlag;
        }
    }

    /**
     * 请求下载取消信息
     */
    public static class CancelDownloadRequest extends CancelRequestBase {
        /**
         * The worker's cancel looks tasks up by url alone, so this path does not affect which
         * waiting task is removed.
         */
        public String mDownloadPath;

        /**
         * 构造函数
         *
         * @param url        下载URL
         * @param targetPath 目标路径
         */
        public CancelDownloadRequest(String url, String targetPath) {
            mUrl = url;
            mDownloadPath = targetPath;
        }
    }

    /**
     * 下载结果
     */
    public static class DownloadResult extends HttpResultBase {
        public String mDownloadPath;
    }




    /**
     * 请求查询的信息
     */
    public static class ScheduleQueryRequest extends ScheduleRequestBase {
        /**
         * 构造函数
         *
         * @param url      请求地址
         * @param priority 请求的优先级
         * @param maxRetry 最大的任务尝试次数
         */
        public ScheduleQueryRequest(String url, YyHttpRequestPriority priority, int maxRetry) {
            mUrl = url;
            mPriority = priority;
            mRetryCount = maxRetry;
        }
    }

    public static class CancelQueryRequest extends CancelRequestBase {
        public CancelQueryRequest(String url) {
            mUrl = url;
        }
    }

    /**
     * 查询结果
     */
    public static class QueryResult extends HttpResultBase {
        public String content;

        @Override
        public String toString() {
            // Prints the outcome and the body joined by a colon, for example Success:ok.
            return String.format("%s:%s", mResult, content);
        }
    }





    public static class FormSubmitRequest extends ScheduleRequestBase {
        public List<FormEntry> mEntry;
        /**
         * Taken as given from the constructor and stored with the request; nothing in this class
         * reads it.
         */
        public List<String> mProxyList;

        /**
         * 构造函数
         *
         * @param url      请求地址
         * @param priority 请求的优先级
         * @param maxRetry 最大的任务尝试次数
         */
        public FormSubmitRequest(String url, List<FormEntry> entry, List<String> proxyList, YyHttpRequestPriority priority, int maxRetry) {
            mUrl = url;
            mProxyList = proxyList;
            mEntry = entry;
            mPriority = priority;
            mRetryCount = maxRetry;
        }
    }

    public static class CancelFormSubmitRequest extends CancelRequestBase {
        public CancelFormSubmitRequest(String url) {
            mUrl = url;
        }
    }

    public static class FormSubmitResult extends HttpResultBase {
        public String content;
    }
}
