/*
 * Tunes the keepalive ping interval, in milliseconds, from ping successes, screen state and
 * access-point IP changes. With the screen on, or before enough successes, getPingInterval gives
 * 30 s. With the screen off, each success after the fourth lengthens the interval by one step up
 * to the maximum and pushes the new period to PushService. setApIP restarts probing on an IP
 * change and steps back on a reconnect to the same IP. setPushService must be called first;
 * otherwise the PowerManager lookup throws, is caught, and the screen-on interval is used.
 */
package com.dallevex.mtp.pushsvc;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class PushPingMgr {

	public String mApIP;

	// ping interval in milli-second
	public long mPingIntervalScreenOn;
	public long mMinPingInterval;
	public long mMaxPingInterval;
	public long mCurPingInterval;

	public long mPingIntervalStep;
	public long mPingSuccTimes;

	// ping interval probing flag
	public boolean mProbingPingInterval;

	// ping interval back off when in non-probing phase
	public long mPingBackOffWhenNotProbing;

	public long mStablePingInterval;

	public boolean mStartProbingPingInterval;

	/**
	 * getPingInterval uses the probed value from the fourth success on, while
	 * increasePingSuccTimes lengthens it only from the fifth.
	 */
	public long minIntervalPingTimes = 4;
	public int mReconnectTimes;
	public int mMaxReconnectTimes = 3;

	public PushService mPushService = null;

	public static PushPingMgr mInstance = null;

	public static PushPingMgr getInstance()
	{
		if(null == mInstance)
		{
			mInstance = new PushPingMgr();
		}
		return mInstance;
	}

	public PushPingMgr()
	{
		mApIP = null;
		mPingIntervalScreenOn = 30 * 1000;

		mMinPingInterval = 30 * 1000;
		mMaxPingInterval = 270 * 1000;
		mCurPingInterval = mMinPingInterval;
		mPingIntervalStep = 10 * 1000;
		mPingSuccTimes = 0;
		mProbingPingInterval = true;
		mPingBackOffWhenNotProbing = 10 * 1000;
		mStablePingInterval = -1;
		mReconnectTimes = 0;
		mMaxReconnectTimes = 3;
		mStartProbingPingInterval = false;
	}

	public long getPingInterval()
	{
		try
		{
			PowerManager pm = (PowerManager)mPushService.getSystemService(Context.POWER_SERVICE);
			if(pm.isScreenOn())
			{
				return mPingIntervalScreenOn;
			}
			else
			{
				if(mPingSuccTimes >= minIntervalPingTimes)
				{
					if(!mProbingPingInterval)
					{
						// Once probing stops, one back-off below the current interval but not
						// below the minimum, e.g. 270000 - 10000 = 260000.
						long lastPingInterval = mCurPingInterval - mPingBackOffWhenNotProbing;
						return (lastPingInterval < mMinPingInterval)? mMinPingInterval : lastPingInterval;
					}
					else
					{
						return mCurPingInterval;
					}
				}
				else
				{
					return mPingIntervalScreenOn;
				}
			}
		}
		catch(Exception e)
		{
			PushLog.inst().log("PushPingMgr.getPingInterval, error: " + StringUtil.exception2String(e));
			return mPingIntervalScreenOn;
		}
	}

	public void increasePingSuccTimes()
	{
		// Counted before the try block, so the count grows even when the screen check throws.
		mPingSuccTimes++;

		// Any stable value recorded by setApIP is cleared by the next success.
		if(mStablePingInterval != -1)
		{
			mStablePingInterval = -1;
		}

		try
		{
			PowerManager pm = (PowerManager)mPushService.getSystemService(Context.POWER_SERVICE);
			if(mPingSuccTimes > minIntervalPingTimes && mProbingPingInterval && !pm.isScreenOn())
			{
				mStartProbingPingInterval = true;
				// With the defaults, success n (n > 4) gives 30000 + 10000*(n-4); the 28th success
				// reaches 270000, ends probing and records it as stable.
				long tempPingInterval = mCurPingInterval + mPingIntervalStep;
				if(tempPingInterval >= mMaxPingInterval)
				{
					mProbingPingInterval = false;
					mCurPingInterval = mMaxPingInterval;
					mStablePingInterval = mCurPingInterval;
				}
				else
				{
					mCurPingInterval = tempPingInterval;
				}

				if(mCurPingInterval != mMaxPingInterval)
				{
					mPushService.screenOffReceivePongChangePingTimerTaskPeriod(mCurPingInterval);
				}
				else
				{
					// At the maximum the service gets one back-off less, 260000 by default,
					// matching what getPingInterval returns once probing has stopped.
					mPushService.screenOffReceivePongChangePingTimerTaskPeriod(mCurPingInterval - mPingBackOffWhenNotProbing);
				}
			}
			else
			{
				Log.v("test","PushPingMgr.increasePingSuccTimes, will not increase, mPingSuccTimes=" + mPingSuccTimes +
						", mProbingPingInterval=" + mProbingPingInterval + ", screen on=" + pm.isScreenOn());
			}
		}
		catch(Exception e)
		{
			PushLog.inst().log("PushPingMgr.increasePingSuccTimes, error: " + StringUtil.exception2String(e));
		}
	}

	public boolean isCurrentPingIntervalMax()
	{
		return mCurPingInterval == mMaxPingInterval;
	}

	public boolean isProbingPingInterval()
	{
		return mProbingPingInterval;
	}

	public boolean maxReconnectTimes()
	{
		return mReconnectTimes >= mMaxReconnectTimes;
	}

	public void setApIP(String nowApIp)
	{
		// A first IP, or any call while the stored IP is null, is only stored; tuning reacts from
		// the next non-null value on.
		if(nowApIp != null && mApIP != null)
		{
			if(!nowApIp.equals(mApIP))
			{
				PushLog.inst().log("PushPingMgr.setApIP ap ip changed");

				// The previous step, if not below the minimum, is kept as the stable interval
				// before the reset, e.g. 100000 gives 90000.
				long lastPingInterval = mCurPingInterval - mPingIntervalStep;
				if(lastPingInterval >= mMinPingInterval)
				{
					mStablePingInterval = lastPingInterval;
				}

				//reset ping interval tuning flag, and current ping interval, when the ap ip changes
				mProbingPingInterval = true;
				mStartProbingPingInterval = false;
				mPingSuccTimes = 0;
				mCurPingInterval = mMinPingInterval;
			}
			else if(nowApIp.equals(mApIP))
			{
				// Same IP is taken as a reconnect: probing stops, the count checked by
				// maxReconnectTimes grows, and the interval steps back one step but not below the
				// minimum, e.g. 40000 becomes 30000.
				mProbingPingInterval = false;
				mReconnectTimes++;

				long lastPingInterval = mCurPingInterval - mPingIntervalStep;
				if(lastPingInterval >= mMinPingInterval)
				{
					mStablePingInterval = lastPingInterval;
				}

				PushLog.inst().log("PushPingMgr.setApIP ap ip not changed lastPingInterval=" + lastPingInterval + ", mMinPingInterval=" + mMinPingInterval+
						", mCurPingInterval=" + mCurPingInterval);
				mCurPingInterval = (lastPingInterval > mMinPingInterval)? lastPingInterval : mMinPingInterval;
			}
			else
			{
				PushLog.inst().log("PushPingMgr.setApIP, ap ip=" + mApIP + ", mCurPingInterval=" + mCurPingInterval);
			}
		}
		mApIP = nowApIp;
	}

	public void setMinPing(long minPingInterval)
	{
		// Only later clamps use the new minimum; mCurPingInterval is left as it is.
		mMinPingInterval = minPingInterval;
	}

	public void setPingStep(long pingStep)
	{
		mPingIntervalStep = pingStep;
	}

	public boolean startProbingPingInterval()
	{
		return mStartProbingPingInterval;
	}


	public void setPushService(PushService pushService)
	{
		mPushService = pushService;
	}
}
