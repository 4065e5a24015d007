/*
 * Keeps one record per named event in a TreeMap, so each event is recorded once with the time it
 * first happened and can later be flagged as reported. Callers collect pending records with
 * getAllUnreportedInfos and flag them with setAllInfosReported; both work on the same record
 * objects held in the map.
 */
package com.dallevex.mtp.pushsvc;

import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.util.Map;
import java.util.TreeMap;

public class PushInfoCollector {

	public static class PushInfoOnceOnly {
		public long mHappenTime;
		public String mDetail;
		public boolean mIsReported = false;
	}
	
	/**
	 * Keyed by event name such as "DBFailed"; the TreeMap keeps keys sorted, so snapshots list
	 * events in key order.
	 */
	public Map<String, PushInfoOnceOnly> mReportInfosOnceOnly = new TreeMap<String, PushInfoOnceOnly>();	

	public static PushInfoCollector mInstance = null;
	
	public static PushInfoCollector instance()
	{
		if(null == mInstance)
			mInstance = new PushInfoCollector();
		
		return mInstance;
	}
	
	public Map<String, PushInfoOnceOnly> getAllUnreportedInfos()
	{
		if(mReportInfosOnceOnly == null)
			return null;
		
		// The result is a new map but holds the same record objects, so changing a record through
		// it changes the stored one.
		Map<String, PushInfoOnceOnly> mapInfoTemp =  new TreeMap<String, PushInfoOnceOnly>();
		for(Map.Entry<String, PushInfoOnceOnly> entry: mReportInfosOnceOnly.entrySet())
		{
			if(entry != null && entry.getValue() != null)
			{
				String key = entry.getKey();
				Boolean bIsReported = entry.getValue().mIsReported;
				
				if(key != null && bIsReported != null && !bIsReported)
					mapInfoTemp.put(key,  entry.getValue());
				else
				{
					PushLog.inst().log("PushInfoCollector.getAllUnreportedInfos key already reported: " + key);
				}
			}
		}
		// Returns null rather than an empty map when nothing is pending.
		return mapInfoTemp.size() == 0? null : mapInfoTemp;
	}
	
	public void setAllInfosReported()
	{
		if(mReportInfosOnceOnly == null)
			return;
		
		for(Map.Entry<String, PushInfoOnceOnly> entry: mReportInfosOnceOnly.entrySet())
		{
			if(entry != null && entry.getValue() != null)
			{
				String key = entry.getKey();
				Boolean bIsReported = entry.getValue().mIsReported;
				
				if(key != null && bIsReported != null && !bIsReported)
				{
					entry.getValue().mIsReported = true;
					// Puts back the same object under its existing key, which replaces the value
					// without adding an entry.
					mReportInfosOnceOnly.put(key,  entry.getValue());
				}
				else
				{
					PushLog.inst().log("PushInfoCollector.setAllInfosReported key already exist: " + key);
				}
			}
		}
	}

	private void setInfoReported(String key)
	{
		if(mReportInfosOnceOnly == null || StringUtil.isNullOrEmpty(key))
			return;
		
		PushInfoOnceOnly pushInfoOnceOnly = mReportInfosOnceOnly.get(key);
		if(pushInfoOnceOnly != null)
		{
			if(!pushInfoOnceOnly.mIsReported)
			{
				pushInfoOnceOnly.mIsReported = true;
				mReportInfosOnceOnly.put(key, pushInfoOnceOnly);
			}
		}
	}
	
	private void insertInfoToReportOnceOnly(String key)
	{
		if(mReportInfosOnceOnly == null || StringUtil.isNullOrEmpty(key))
			return;
		
		// Later calls for a key already present are ignored, even after it was reported, so
		// mHappenTime keeps the first occurrence and the event is not reported twice.
		if(!mReportInfosOnceOnly.containsKey(key))
		{
			PushInfoOnceOnly pushInfoOnceOnly = new PushInfoOnceOnly();
			pushInfoOnceOnly.mHappenTime = PushTimeCalculator.getCurrentTimeSecond();
			mReportInfosOnceOnly.put(key, pushInfoOnceOnly);
		}
	}
	
	public void receiverBeDisabled()
	{
		PushLog.inst().log("PushInfoCollector.receiverBeDisabled enter");
		insertInfoToReportOnceOnly("ReceiverDisable");
	}

	public void dbErrorHappened()
	{
		PushLog.inst().log("PushInfoCollector.dbErrorHappened enter");
		insertInfoToReportOnceOnly("DBFailed");
	}
	
	public void fileErrorHappened()
	{
	}

}
