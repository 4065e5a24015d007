/*
 * Base for the push service's periodic tasks: it holds each task's interval, repeat flag and last
 * run time, and leaves the work to run, which receives the service. Only the interval is guarded
 * by a lock; setInterval may be called from within run, as the keep-alive task does.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;

public abstract class PushTimerTask {

    public Long mInterval;
    public long mLastActiveTime;    // 记录上次定时器执行时间
    public boolean mRepeat = false;
    private final Object mIntervalLock = new Object();

    public PushTimerTask(long interval, boolean repeat) {
        this.mInterval = interval;
        // Stays -1 until setLastActiveTime is first called.
        this.mLastActiveTime = -1;
        this.mRepeat = repeat;
    }

    public final long getInterval() {
        synchronized (mIntervalLock) {
            return mInterval;
        }
    }

    public final long getLastActiveTime() {
        return mLastActiveTime;
    }

    public final boolean getRepeat() {
        return mRepeat;
    }

    public void setInterval(long interval) {
        synchronized (mIntervalLock) {
            this.mInterval = interval;
        }
    }

    public final void setLastActiveTime(long time) {
        this.mLastActiveTime = time;
    }

    public abstract void run(PushService service);
}
