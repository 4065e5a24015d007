/*
 * Decides on each run whether collected link-state data is due for upload by comparing the stored
 * "PushCmdUploadCollectionInfo" time (in seconds) with the configured reporting interval, which
 * falls back to one hour when the configured value is not larger. When the data is due, it uploads
 * and resets RTT only if the service state is StateConnected, then waits one reporting interval;
 * when not due, it checks again in 5 minutes. On the first run, with no stored time, it only
 * records the current time, so the first upload comes one interval later.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushConfigHelper;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

/**
 * TCP Push long link state collection data upload timer task class
 * 
 */
public class PushUploadCollectedStatesTimerTask extends PushTimerTask {
	/**
	 * Interval before the next check when it is not yet time to upload (5 minutes, in milliseconds)
	 */
	public static final int INTERVAL_BEFORE_FIRST_UPLOAD = 5 * 60 * 1000;
	/**
	 * Default upload interval (1 hour, in milliseconds)
	 */
	public static final int INTERVAL_PER_DAY = 60 * 60 * 1000;

	public PushUploadCollectedStatesTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService pushService) {
		PushDBHelper.PushCmdTime cmdTime = pushService.getDB().getCmdTime("PushCmdUploadCollectionInfo");
		long intervalOfReportingCollectionStates = PushConfigHelper.getInstance().getIntervalOfReportingCollectionStates();
		// A configured value of one hour or less, including zero or negative, is replaced by one
		// hour.
		if (intervalOfReportingCollectionStates > INTERVAL_PER_DAY) {
			PushLog.inst().log("PushUploadCollectedStatesTimerTask.run has config interval=" + intervalOfReportingCollectionStates);
			this.setInterval(intervalOfReportingCollectionStates);
		} else {
			intervalOfReportingCollectionStates = INTERVAL_PER_DAY;
		}
		
		// Time is compared in seconds and due when past 98% of the interval: 3600000 ms gives 3600
		// × 0.98 = 3528 s.
		if (cmdTime != null) {
			// compare with the last upload time (in seconds)
			if ((PushTimeCalculator.getCurrentTimeSecond() - cmdTime.mTime) > ((intervalOfReportingCollectionStates / 1000) * 0.98)) {
				if (pushService.getState() instanceof StateConnected) {
					PushLog.inst().log("PushUploadCollectedStatesTimerTask.run should upload now");
					pushService.uploadPushStatesToServer();
					pushService.resetRTT();
				} else {
					PushLog.inst().log("PushUploadCollectedStatesTimerTask.run should upload now, but tcp is not connected now.");
				}
				// Set even when not connected, so a skipped upload waits a full interval.
				// PushTimerWorker reads this interval to refill its slot 3.
				this.setInterval(intervalOfReportingCollectionStates);
			} else {
				PushLog.inst().log("PushUploadCollectedStatesTimerTask.run should not upload now, lastUploadTime=" + cmdTime.mTime);
				// Not yet due: check again in 5 minutes.
				this.setInterval(INTERVAL_BEFORE_FIRST_UPLOAD);
			}
		} else {
			// first take task, do not upload first! 
			PushLog.inst().log("PushUploadCollectedStatesTimerTask.run never upload before, will delay=3600000");
			this.setInterval(intervalOfReportingCollectionStates);
			long nowTime = PushTimeCalculator.getCurrentTimeSecond();
			// The current time is stored as both values, so the next due check measures from this
			// first run.
			pushService.getDB().updateCmdTimeTable("PushCmdUploadCollectionInfo", nowTime, nowTime);
		}
	}
}
