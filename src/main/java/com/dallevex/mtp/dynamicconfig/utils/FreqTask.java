/*
 * Runs a callback repeatedly on a Handler, first after a start delay and then once per interval,
 * passing it a tag and a running count. start schedules mStartTask; after its first call,
 * mFreqTask reposts itself every interval until stop or release. Both runnables share isDoing,
 * mLastTime and count, and each re-checks the elapsed time so that a run that comes early reposts
 * itself for the remaining wait. The callback is held weakly, so once it is collected the doWork
 * calls stop while the ticks continue.
 */
package com.dallevex.mtp.dynamicconfig.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * </p> 方法必须在主线程中调用,s尽量放到handleMessage中异步调用 多次重复调用,按照最后设置的参数执行
 */
public class FreqTask {

    /**
     * Static, so every FreqTask posts to the same Handler, which by default runs on the main
     * thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    public boolean isDoing;
    public WeakReference<Callback> mCallback;
    public long mStartDelay;
    public long mInterval;
    public String mTag = "DEFAULT";
    public long mLastTime = 0;
    public int count = 0;

    public Runnable mStartTask = new Runnable() {

        @Override
        public void run() {
            // Returns without rescheduling once stop or release has cleared isDoing, which ends
            // the chain.
            if (!isDoing) {
                return;
            }
            long now = System.currentTimeMillis();
            long deltaTime = now - mLastTime;
            // Example: with startDelay 1000 and interval 500, started at time 0, doWork gets count
            // 0 near 1000 and count 1 near 1500; a run at 990 reposts itself after the missing 10
            // ms.
            if (deltaTime - mStartDelay >= 0) {
                mLastTime = now;
                if (checkCallback()) {
                    mCallback.get().doWork(mTag, count);
                }
                // count rises even when the callback is gone, so it counts ticks, not delivered
                // calls.
                count++;
                mHandler.postDelayed(mFreqTask, mInterval);
            } else {
                mHandler.postDelayed(mStartTask, mStartDelay - deltaTime);
            }

        }
    };

    public Runnable mFreqTask = new Runnable() {

        @Override
        public void run() {
            if (!isDoing) {
                return;
            }
            long now = System.currentTimeMillis();
            long detalTime = now - mLastTime;
            if (detalTime - mInterval >= 0) {
                mLastTime = now;
                if (checkCallback()) {
                    mCallback.get().doWork(mTag, count);
                }
                mHandler.postDelayed(mFreqTask, mInterval);
                count++;
            } else {
                mHandler.postDelayed(mFreqTask, mInterval - detalTime);
            }

        }
    };

    public static void setLaucher(Handler mHandler) {
        if (mHandler != null) {
            FreqTask.mHandler = mHandler;
        }
    }

    public FreqTask(long startDelay, long interval, Callback callback) {
        super();
        this.mStartDelay = startDelay;
        this.mInterval = interval;
        this.mCallback = new WeakReference<FreqTask.Callback>(callback);
    }

    public FreqTask(long startDelay, long interval) {
        super();
        this.mStartDelay = startDelay;
        this.mInterval = interval;
    }

    public FreqTask(long interval) {
        super();
        this.mInterval = interval;
    }

    public FreqTask(long interval, Callback callback) {
        super();
        this.mInterval = interval;
        this.mCallback = new WeakReference<FreqTask.Callback>(callback);
    }

    /**
     * <p/>
     * 启动FreqTask方法立刻返回,callback再mHandler中会被第一次调用,所以在startDelay之内不会被回调
     */
    public FreqTask start() {
        // mLastTime is set here so that mStartTask measures startDelay from this call.
        mLastTime = System.currentTimeMillis();
        isDoing = true;

        count = 0;
        mHandler.postDelayed(mStartTask, mStartDelay);
        return this;
    }


    public FreqTask stop() {
        mHandler.removeCallbacks(mStartTask);
        mHandler.removeCallbacks(mFreqTask);
        isDoing = false;
        count = 0;
        return this;
    }

    /**
     * </p>
     * release后,task会被置为无效化 再重新start可以解除无效化状态.
     * 必须重新调用setCallback()方法设置有效的Callback
     */
    public FreqTask release() {
        mHandler.removeCallbacks(mStartTask);
        mHandler.removeCallbacks(mFreqTask);
        isDoing = false;
        // Ticks after a later start still run but skip doWork until setCallback supplies a new
        // callback.
        mCallback = null;
        return this;
    }


    public FreqTask reset(long startDelay, long interval) {
        // Stops the task and changes only the timing; start must be called again to resume.
        stop();
        this.mStartDelay = startDelay;
        this.mInterval = interval;
        return this;
    }

    /**
     * Keeps the current start delay, which is 0 for tasks built without one.
     */
    public FreqTask reset(long interval) {
        stop();
        this.mInterval = interval;
        return this;
    }

    private boolean checkCallback() {
        if (mCallback != null && mCallback.get() != null) {
            return true;
        }
        return false;
    }


    public String getTag() {
        return mTag;
    }

    public FreqTask setTag(String tag) {
        // Null or empty tags are ignored, so the previous tag stays in place.
        if (!TextUtils.isEmpty(tag))
            this.mTag = tag;
        return this;
    }

    public FreqTask setCallback(Callback callback) {
        this.mCallback = new WeakReference<FreqTask.Callback>(callback);
        return this;
    }


    public interface Callback {
        public void doWork(String tag, int count);

    }

}
