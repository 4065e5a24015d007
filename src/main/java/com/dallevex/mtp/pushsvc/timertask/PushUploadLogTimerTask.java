package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

/**
 * TCP Push upload sdk logs task class
 * 
 */
public class PushUploadLogTimerTask extends PushTimerTask {

	/**
	 * Constructor
	 * @param interval   the time interval
	 * @param repeat     whether repeat
	 */
	public PushUploadLogTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService pushService) {
		// must add a task in!
		PushMessage httpMsg = new PushMessage();
		// The message is queued on every run, even when not on WiFi.
		httpMsg.msgType = PushMessage.PUSH_GET_LOG;
		httpMsg.msgBody = null;
		HttpTaskMgr.instance().addTask(httpMsg);

		NetUtil.ENetworkState netState = NetUtil.getNetworkState(pushService);
		if (netState != NetUtil.ENetworkState.WIFI) {
			PushLog.inst().log("PushUploadLogTimerTask.run, not wifi now");
			return;
		}
		PushLog.inst().log("PushUploadLogTimerTask.run, wifi now");
		// call http task manager to handle tasks
		HttpTaskMgr.instance().handleTasks();
		
		long nowTime = PushTimeCalculator.getCurrentTimeSecond();
		// The upload time is recorded only after tasks were handled on WiFi.
		pushService.getDB().updateCmdTimeTable("PushCmdUploadLog", nowTime, nowTime);
	}
}
