/*
 * Schedules one kind of HTTP request. It keeps a waiting queue per priority, a list of executing
 * tasks, and a pool with 3 core threads, up to 6 threads in total and room for 8 queued runnables.
 * onStart must run before any request arrives, because it creates all of these. schedule, cancel
 * and completion handling all run on the looper passed in. Each of them ends with
 * tryExecuteNextTask, which draws waiting tasks by weighted random choice across priorities while
 * the pool's own queue is empty. A failed task with retries left is retried; otherwise its result
 * goes to YyHttpServiceNotifier.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.mtp.push.ark.utils.IMLog;
import com.dallevex.mtp.push.ark.utils.NetworkMonitor;
import com.dallevex.mtp.push.ark.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class YyHttpServiceImpl implements NetworkMonitor.OnNetworkChange{
    public static final String TAG = "YyHttpServiceImpl";

    public Looper mLooper = null;
    public Class<?> mScheduleType = null;
    public Class<?> mCancelType = null;

    public BlockingQueue<Runnable> mWorkQueue = null;
    public YyHttpServiceExecutor mTaskExecutor = null;

    /**
     * A queue is created the first time a priority is used and is never removed, so empty queues
     * stay in the map.
     */
    public HashMap<YyHttpRequestWrapper.YyHttpRequestPriority, YyTaskQueue> mPriorityTaskQueueMap = null;
    /**
     * Holds tasks handed to the pool that the handler has not yet received back; schedule uses
     * this list to ignore duplicate requests.
     */
    public ArrayList<YyHttpTaskBase> mExecutingTaskList = null;
    /**
     * Scratch list that takeTask rebuilds and clears on every call.
     */
    public ArrayList<YyTaskQueue> mHitArrayList = null;
    public Random mRand = null;
    public YyHttpServiceImplHandler mHttpServiceHandler = null;

    public YyHttpServiceImpl(Looper looper, Class<?> type, Class<?> cType) {
        mLooper = looper;
        mScheduleType = type;
        mCancelType = cType;
    }

    public void onStart() {
        IMLog.verbose(TAG, "onStart");
        makeSureInit();
    }

    public void onStop() {
        IMLog.verbose(TAG, "onStop");
        // shutdown lets tasks already in the pool finish. Clearing the map drops every waiting
        // task.
        mTaskExecutor.shutdown();
        mPriorityTaskQueueMap.clear();
    }

    //==============================================================================================
    //调度相关
    //schedule            提交任务
    //tryExecuteNextTask  尝试执行任务
    //getEnqueueTask      获取排队中的任务
    //takeTask            按优先级权重取出任务
    //==============================================================================================
    private void schedule(YyHttpRequestWrapper.ScheduleRequestBase request) {
        IMLog.info(TAG, "%s.schedule", this);
        IMLog.info(TAG, "mUrl: %s", request.mUrl);
        IMLog.debug(TAG, "mPriority: %s", request.mPriority);
        IMLog.debug(TAG, "mRetryCount: %d", request.mRetryCount);
        IMLog.debug(TAG, "mContextObject: %s", request.mContextObject);

        YyTaskQueue queue = mPriorityTaskQueueMap.get(request.mPriority);
        if (queue == null) {
            queue = new YyTaskQueue(request.mPriority);
            mPriorityTaskQueueMap.put(request.mPriority, queue);
        }

        // A url that is already executing (with the same context, when one is given) is ignored.
        // Otherwise a task still waiting for that url is reused: it is moved to this request's
        // priority queue and given the new retry count and params, so no second task is created.
        if (getExecutingTask(request.mUrl, request.mContextObject) == null) {
            YyHttpTaskBase task = getEnqueueTask(request.mUrl);
            if (task == null) {
                task = YyHttpTaskBase.newHttpTask(request);
            } else {
                task.dequeue();
            }

            task.bindQueue(queue);
            task.enqueue();
            task.setRetryCount(request.mRetryCount);
            task.setUrlString(request.mUrl);
            task.setParams(request);

        } else {
            IMLog.verbose(this, "task is executing, ignore this request. %s", request.mUrl);
        }

        // Runs even when the request was ignored, so any free pool capacity still gets work.
        tryExecuteNextTask();
        IMLog.verbose(TAG, "download Exit:");
    }

    private void cancel(YyHttpRequestWrapper.CancelRequestBase request) {
        YyHttpTaskBase task = getEnqueueTask(request.mUrl);

        if (task != null) {
            task.dequeue();
            task.unbindQueue();
        }
    }

    /**
     * Scans every priority queue and returns the first waiting task with an equal url. The order
     * across priorities follows HashMap iteration and is not fixed.
     */
    private YyHttpTaskBase getEnqueueTask(String url) {
        for (YyTaskQueue queue : mPriorityTaskQueueMap.values()) {
            for (int i = 0; i < queue.getTaskList().size(); i++) {
                YyHttpTaskBase task = queue.getTaskList().get(i);
                if (task.getUrlString().equals(url)) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * With a context, both the url and the task's result context must match; without one, the url
     * alone decides. Executing tasks with a null or empty url are skipped.
     */
    private YyHttpTaskBase getExecutingTask(String url, Object context) {

        for (int i = 0; i < mExecutingTaskList.size(); i++) {
            YyHttpTaskBase task = mExecutingTaskList.get(i);
            String urlString = task.getUrlString();
            if (StringUtils.isNullOrEmpty(urlString)) {
                IMLog.error(this, "Null url in http request.");
                continue;
            }
            if (context != null) {
                if (context.equals(task.getResult().mContextObject)
                    && StringUtils.equal(urlString, url)) {
                    return task;
                }
            } else {
                if (StringUtils.equal(urlString, url)) {
                    return task;
                }
            }
        }
        return null;
    }

    private void tryExecuteNextTask() {
        IMLog.verbose(TAG, "tryExecuteNextTask Enter:");
        IMLog.debug(TAG, "mWorkQueue size: %d", mWorkQueue.size());

        // The loop stops once a submitted task stays in the pool's queue, for example the fourth
        // task while all three core threads are busy. A task that an idle thread picks up at once
        // leaves the queue empty, so the loop draws another.
        while (mWorkQueue.size() == 0) {
            YyHttpTaskBase task = takeTask();
            if (task == null) {
                IMLog.debug(TAG, "no task valid, break!");
                break;
            }

            IMLog.debug(TAG, "sumit task: %s", task);
            if (!mTaskExecutor.isShutdown()) {
                // With submit(task, task), the future's result is the task itself, which
                // afterExecute needs in order to post it back.
                mTaskExecutor.submit(task, task);
                IMLog.verbose(TAG, "mExecutingTaskList add:");
                mExecutingTaskList.add(task);
            } else {
                IMLog.error(TAG, "add task to mTaskExecutor" + task.toString());
            }
        }

        IMLog.verbose(TAG, "tryExecuteNextTask Exit:");
    }

    private YyHttpTaskBase takeTask() {
        IMLog.verbose(TAG, "takeTask Enter:");

        YyHttpTaskBase task = null;
        mHitArrayList.clear();
        int hitSum = 0;

        // Each non-empty queue is added once per unit of its weight. For example, non-empty
        // Default (2) and High (3) queues give a hitSum of 5 and five list slots, so High is drawn
        // with a chance of 3 in 5.
        for (YyTaskQueue queue : mPriorityTaskQueueMap.values()) {
            if (queue.getTaskList().size() > 0) {
                hitSum += queue.getPriority().getIntValue();
                for (int i = 0; i < queue.getPriority().getIntValue(); ++i) {
                    mHitArrayList.add(queue);
                }
            }
        }
        if (hitSum > 0) {
            //hitArrayList中随机Hit，拿到的就是自动就是带有权的了
            int randNum = mRand.nextInt(hitSum);
            YyTaskQueue hitQueue = mHitArrayList.get(randNum);
            // Always the head of the chosen queue, so tasks of one priority leave in list order.
            task = hitQueue.getTaskList().get(0);
            task.dequeue();
            IMLog.debug(TAG, "take away task: %s  from queue %s", task, hitQueue.getPriority());

            IMLog.verbose(TAG, "takeTask Exit0:");
        } else {
            IMLog.verbose(TAG, "takeTask Exit1:");
        }
        mHitArrayList.clear();

        return task;
    }

    @Override
    public void onConnecting(int type) {
        //ignore
    }

    private void makeSureInit() {
        // ThreadPoolExecutor starts threads beyond the 3 core threads only when this queue is full
        // and refuses a submit once it is full at 6 threads.
        mWorkQueue = new LinkedBlockingQueue<Runnable>(8);
        mTaskExecutor = new YyHttpServiceExecutor(3, 6, 30, TimeUnit.SECONDS, mWorkQueue);
        mPriorityTaskQueueMap = new HashMap<YyHttpRequestWrapper.YyHttpRequestPriority, YyTaskQueue>();
        mExecutingTaskList = new ArrayList<YyHttpTaskBase>();
        mHitArrayList = new ArrayList<YyTaskQueue>();

        mRand = new Random();

        // Built on mLooper, so completions are handled on the same thread that runs schedule and
        // cancel.
        mHttpServiceHandler = new YyHttpServiceImplHandler();
        mTaskExecutor.setServiceHandler(mHttpServiceHandler);
    }

    /* (非 Javadoc)
     * 网络连接时开始下载。
     *
     */
    @Override
    public void onConnected(int type) {
        // When a connection comes up, waiting tasks are drawn into the pool.
        tryExecuteNextTask();
    }

    /* (非 Javadoc)
     * 网络断开时忽略
     *
     */
    @Override
    public void onDisconnected(int type) {
        //ignore
    }

    public void onHandleRequest(Object request) {
        // Uses an exact class match rather than instanceof, so a subclass of either type is
        // ignored by this worker.
        if (request.getClass().equals(mScheduleType)) {
            schedule((YyHttpRequestWrapper.ScheduleRequestBase) request);
        }

        if (request.getClass().equals(mCancelType)) {
            cancel((YyHttpRequestWrapper.CancelRequestBase) request);
        }
    }

    public class YyHttpServiceImplHandler extends Handler {
        public static final String TAG = "YyHttpServiceHandler";

        public YyHttpServiceImplHandler() {
            super(YyHttpServiceImpl.this.mLooper);
        }


        /**
         * Reports the result, then refills the pool capacity this task freed.
         */
        private void doHandleMessageSuccess(YyHttpTaskBase task) {
            YyHttpServiceNotifier.notifyResult(task.getResult());
            tryExecuteNextTask();
        }

        private void doHandleMessageFail(YyHttpTaskBase task) {
            /// 错误事件处理

            /// 尝试重发
            if (task.getRetryCount() > 0) {
                IMLog.debug(TAG, "retry task %s",task);
                task.retry();
            } else {
                IMLog.debug(TAG, "discard task %s",task);
                YyHttpServiceNotifier.notifyResult(task.getResult());
            }
            tryExecuteNextTask();
        }

        @Override
        public void handleMessage(Message msg) {
            IMLog.verbose(TAG, "handleMessage Enter:");

            //pay attention to object cast
            YyHttpTaskBase task = (YyHttpTaskBase) msg.obj;
            IMLog.verbose(TAG, "mExecutingTaskList remove:");
            // Removed before the outcome is handled, so a later schedule for this url is no longer
            // treated as a duplicate.
            mExecutingTaskList.remove(task);

            // Any outcome other than Success, including No_Content, takes the failure path and may
            // be retried.
            if (task.getResult().mResult == HttpResultBase.Result.Success) {
                doHandleMessageSuccess(task);
            } else {
                doHandleMessageFail(task);
            }
            IMLog.verbose(TAG, "handleMessage Exit:");
        }
    };


}
