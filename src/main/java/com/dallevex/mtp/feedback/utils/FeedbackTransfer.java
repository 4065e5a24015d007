/*
 * Holds the process-wide feedback state in one shared instance: the init callback, the optional
 * custom-log provider and the executor that runAsync hands work to. The static pool is sized from
 * the CPU count, queues up to 128 tasks and lets even core threads expire after 30 idle seconds.
 * getInitCallback throws until setInitCallback has been called, so initialisation must come before
 * any code that reads the callback.
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IGetLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 内部使用类，外部请使用FeedbackManager
 */
public class FeedbackTransfer {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to 2..4; e.g. 8 CPUs give 4 and 2 CPUs give 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * For example, 8 CPUs give 17; threads beyond the core size start only once the 128-slot queue
     * is full.
     */
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final int KEEP_ALIVE_SECONDS = 30;

    public static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        // Numbering starts at 1 and the counter is shared by every thread this factory creates.
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };

    public static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);

    public static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            sPoolWorkQueue,
            sThreadFactory
    );

    static {
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) THREAD_POOL_EXECUTOR;
        // Idle core threads also die after KEEP_ALIVE_SECONDS, so the pool can shrink to zero
        // threads when unused.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    public FeedbackInitCallback mInitCallback;
    public IGetLog mLogs;
    /**
     * Defaults to the shared pool; setExecutor affects only runAsync calls made after it.
     */
    public Executor mExecutor = THREAD_POOL_EXECUTOR;

    public static final FeedbackTransfer sInstance = new FeedbackTransfer();

    public static FeedbackTransfer getInstance() {
        return sInstance;
    }


    /**
     * 设置feedback初始化回调
     */
    public void setInitCallback(FeedbackInitCallback callback) {
        mInitCallback = callback;
    }

    /**
     * 获取feedback初始化回调
     */
    public FeedbackInitCallback getInitCallback() {
        // Fails fast with an unchecked exception instead of returning null, so every getter in
        // FeedbackUtils that goes through here throws before init.
        if (mInitCallback == null) {
            throw new RuntimeException("should call FeedbackManager init method");
        }
        return mInitCallback;
    }

    /**
     * 设置业务提供回调日志文件接口
     */
    public void setCustomLogs(IGetLog logs) {
        this.mLogs = logs;
    }

    /**
     * 获取业务提供回调日志文件接口
     */
    public IGetLog getLogs() {
        // Null until setCustomLogs is called; LogHelper.handleCusomLogs checks for that.
        return this.mLogs;
    }

    public void runAsync(Runnable task){
        // With the shared pool busy and its queue full, ThreadPoolExecutor's default policy throws
        // RejectedExecutionException from this call.
        mExecutor.execute(task);
    }

    public void setExecutor(Executor executor){
        this.mExecutor = executor;
    }
}
