/*
 * Receives signal messages pushed over the long link and hands each one, decoded, to the watchers
 * registered for its uri. regCastProto subscribes a watcher to a uri together with the JCE class
 * used to decode it, and unRegCastProto removes all of a watcher's uris. onPush caps how many
 * pushes run at once with a shared counter. dispatch then decodes the bytes once and gives the
 * same object to every matching watcher.
 */
package com.dallevex.mtp.push.hychannellistener;

import android.os.SystemClock;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.List;
import java.util.Set;

public class HySignalListener implements NSLongLinkApi.PushListener {
    public static final String TAG = "HySignalListener";
    public DispatcherContainer<IPushWatcher, Integer, Class<? extends JceStruct>> mCastDispatcher;

    public static final long MAX_MESSAGE_COUNT = 1000L;
    //消息超出部分达到日志打印最小间隔会打印日志，避免过于频繁的日志打印
    public long mLastLogTime = 0L;
    public long mMaxMessageCount = MAX_MESSAGE_COUNT;
    public volatile long mMessageCount = 0L;
    public final Object mMessageCountLock = new Object();

    /**
     * Only raises the cap: any value at or below 1000 is ignored, so the limit never drops under
     * the default.
     */
    public void setMaxMessageCount(long count) {
        if (count <= MAX_MESSAGE_COUNT) {
            return;
        }
        mMaxMessageCount = count;
    }

    public static volatile HySignalListener sInstance;

    /**
     * Double-checked locking; sInstance is volatile, so a thread that sees it non-null also sees
     * it fully built.
     */
    public static HySignalListener getInstance() {
        if (sInstance == null) {
            synchronized (HySignalListener.class) {
                if (sInstance == null) {
                    sInstance = new HySignalListener();
                }
            }
        }
        return sInstance;
    }

    public HySignalListener() {
        mCastDispatcher = new DispatcherContainer<>();
    }

    public void init() {
        MTPApi.LOGGER.debug(TAG, "init");
        NS.get(NSLongLinkApi.class).addPushListener(this);
    }

    @Override
    public void onLinkStateChange(int state) {
    }

    @Override
    public void onPush(NSLongLinkApi.HySignalMessage hyMsg) {
        // Unlocked quick check that skips work when over the cap; dropped pushes log at most once
        // per ten seconds of uptime.
        if (mMessageCount > mMaxMessageCount) {
            long timeNow = SystemClock.uptimeMillis();
            if (timeNow - mLastLogTime > 10 * 1000) {
                mLastLogTime = timeNow;
                MTPApi.LOGGER.debug(TAG, "onPush max count return %d", mMessageCount);
            }
            return;
        }
        // Re-check under the lock, since another thread may have raised the count after the quick
        // check. With a cap of 1000, up to 1001 pushes can run at once.
        synchronized (mMessageCountLock) {
            if (mMessageCount > mMaxMessageCount) {
                return;
            }
            ++mMessageCount;
        }
        try {
            int uri = hyMsg.getIUri();
            MTPApi.LOGGER.debug(TAG, "onPush uri = %s, groupId = %s", uri, hyMsg.getSGroupId());
            dispatch(uri, hyMsg.getSMsg());
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "onPush errorMsg = %s", e);
        }
        // Reached even after a failed dispatch because exceptions are caught above, so the count
        // tracks only pushes still in flight.
        synchronized (mMessageCountLock) {
            --mMessageCount;
        }
    }

    private void dispatch(int uri, byte[] msg) {
        boolean has = mCastDispatcher.getAllKeys().contains(uri);
        if (!has) {
            MTPApi.LOGGER.debug(TAG, "onCastPush drop data, because of unSubscribe, uri %d", uri);
            return;
        }
        MTPApi.LOGGER.debug(TAG, "onCastPush uri %d", uri);
        JceStruct req = null;
        Class<? extends JceStruct> clazz = mCastDispatcher.getExtra(uri);
        // Without a registered class the watchers get a null payload; with one, a failed decode
        // drops the message for every watcher.
        if (clazz != null) {
            try {
                req = clazz.newInstance();
                JceInputStream jceInp = new JceInputStream(msg);
                req.readFrom(jceInp);
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, e);
            }
            if (req == null) {
                MTPApi.LOGGER.warn(TAG, "unknown proto Jce , sub uri = %d", uri);
                return;
            }
        }
        List<IPushWatcher> watchers = mCastDispatcher.getDispatchers(uri);
        for (IPushWatcher watcher : watchers) {
            watcher.onCastPush(uri, req);
        }
    }

    public void regCastProto(IPushWatcher who, int type, Class<? extends JceStruct> clazz) {
        MTPApi.LOGGER.debug(TAG, "regCastProto watcher %s msgType = %d, clazz = %s", (who == null ? "null" : who.toString()), type, (clazz == null ? "null" : clazz.toString()));
        mCastDispatcher.subscribe(who, type, clazz);
    }

    public void unRegCastProto(IPushWatcher who) {
        // copy the keys first, unSubscribe removes them from this same set
        Set<Integer> set = mCastDispatcher.getDispatcherKeys(who);
        Integer[] array = set.toArray(new Integer[0]);
        for (int type : array) {
            mCastDispatcher.unSubscribe(who, type);
        }
    }
}
