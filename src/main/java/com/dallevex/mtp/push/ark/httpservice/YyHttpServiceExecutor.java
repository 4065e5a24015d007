/*
 * Thread pool for HTTP tasks that reports each finished task back to a handler. After a task runs,
 * afterExecute takes the task out of its FutureTask and posts it to the worker's handler. That way
 * completion is processed on the worker's looper thread rather than on the pool thread.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Message;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class YyHttpServiceExecutor extends ThreadPoolExecutor {
    public final static String TAG = "YyHttpService";

    public YyHttpServiceImpl.YyHttpServiceImplHandler mServiceHandler = null;

    public YyHttpServiceExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        Log.v(TAG, "afterExecute Enter:");

        super.afterExecute(r, t);
        try {
            // This cast works because tasks are sent with submit(task, task), which wraps them in
            // a FutureTask whose result is the task itself. Any other runnable fails here and ends
            // in the catch.
            FutureTask<?> fT = (FutureTask<?>) r;
            // The future has already finished, so get returns at once. If the task threw, get
            // throws too and nothing is posted.
            YyHttpTaskBase taskBase = (YyHttpTaskBase) fT.get();

            if(mServiceHandler != null){
                Message msg = mServiceHandler.obtainMessage();
                msg.obj = taskBase;

                mServiceHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v(TAG, "afterExecute Exit:");
    }

    public void setServiceHandler(YyHttpServiceImpl.YyHttpServiceImplHandler serviceHandler){
        mServiceHandler = serviceHandler;
    }
}
