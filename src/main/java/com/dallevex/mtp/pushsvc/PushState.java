/*
 * Holds shared link status in one process-wide instance: how many link attempts failed, the last
 * access-point IP, and whether a connection is in progress.
 */
package com.dallevex.mtp.pushsvc;

import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushState {
	
	/**
	 * Volatile, so a write by one thread is seen by later reads in other threads; the count starts
	 * at 0 and resetLinkFailedTimes returns it there.
	 */
	public volatile Integer mLinkFailedTimes = 0;
	public volatile String mApIp = "";
	public volatile Boolean mLinkConnecting = false;
	
	public static PushState mInstance = null;
	
	public static PushState getInstance()
	{
		if(null == mInstance)
		{
			mInstance = new PushState();
		}
		return mInstance;
	}
	
	public int getLinkFailedTimes()
	{
		return mLinkFailedTimes;
	}
	
	public boolean isLinkConnecting()
	{
		return mLinkConnecting;
	}
	
	public void setLinkConnecting(boolean connecting)
	{
		mLinkConnecting = connecting;
	}
	
	public void increaseLinkFailedTimes()
	{
		PushLog.inst().log("PushState.increaseLinkFailedTimes failed times=" + (mLinkFailedTimes + 1));
		mLinkFailedTimes += 1;
	}
	
	public void resetLinkFailedTimes()
	{
		mLinkFailedTimes = 0;
	}
	
	public String getApIp()
	{
		return mApIp;
	}
	
	public void setApIp(String ip)
	{
		mApIp = ip;
	}
}
