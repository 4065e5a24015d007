/*
 * Runs a list of PushTimerTask objects from one java.util.Timer whose one-shot TimerTask posts a
 * message to a main-looper Handler, so the task work runs on the main thread. On each tick,
 * onTimer runs every task whose interval (less 2%) has passed since its last active time, drops
 * finished one-shot tasks, merges tasks queued by addTaskInTask, then schedules the next tick. The
 * next delay is the smallest entry of a six-slot countdown array, where each slot is tied by index
 * to one task class and refilled from that class's current interval when it runs out. The two
 * screen/pong methods shift slot 2, change the keep-alive tasks' interval and reschedule the
 * pending tick. start must be called to begin the cycle.
 */
package com.dallevex.mtp.pushsvc.timertask;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Push timer worker.
 * 
 */
public class PushTimerWorker {
	/**
	 * Message "what" value; onTimer ignores any other value.
	 */
	public static final int HANDLER_FLAG = 123454321;
	public static final long TIMER_INTERVAL = 1000;// 1 second
	/**
	 * Delay in ms of the tick last scheduled by onTimer, start or the pong method;
	 * reCalculateAllTimerTasksExecuteNeedTime subtracts it from every slot, so it must equal the
	 * delay that actually elapsed.
	 */
	public long timerIntervalFlag = 1000;
	/**
	 * Countdown per task class in ms, indexed as in getCurrentTimerTaskInterval. With the
	 * constructor's values the first tick after start comes after 5000 ms, the smallest entry.
	 */
	public long[] timerTaskExecuteNeedTime = new long[6];
	/**
	 * Wall time at which onTimer scheduled the pending tick;
	 * screenFromOnToOffReCalculateNextTimerPeriod uses it to work out how much of that tick's
	 * delay has passed.
	 */
	public long timerStartTime = 0;
	public PushService mPushService = null;
	/**
	 * True only once onTimer has scheduled the next tick; it is cleared on entry, so a failed
	 * onTimer leaves it false.
	 */
	public boolean bIsCalculatedStartTime = false;
	
	public ArrayList<PushTimerTask> mTaskList = new ArrayList<PushTimerTask>();
	/**
	 * Tasks queued during a tick; they join mTaskList only after the run loop, because adding to
	 * mTaskList while it is iterated would throw ConcurrentModificationException.
	 */
	public ArrayList<PushTimerTask> mTaskToAddList = new ArrayList<PushTimerTask>();
	/**
	 * Scratch list of one-shot tasks that ran this tick, removed after the loop for the same
	 * reason.
	 */
	public ArrayList<PushTimerTask> mTaskToRemovedList = new ArrayList<PushTimerTask>();
	// kick off handler
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		// Delivers ticks on the main looper, so every task's run executes on the main thread.
		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				onTimer(msg.what);
			}
		}
	};
	
	/**
	 * The Timer thread only posts messages; each TimerTask fires once and a new one is built for
	 * every tick.
	 */
	public Timer mTimer = new Timer();
	public TimerTask mTimerTask = new TimerTask() {

		@Override
		public void run() {
			// Only this first TimerTask names the timer thread; the replacements built later do
			// not.
			Thread.currentThread().setName("YY_Push_Timer");
			// posted to handler
			Message msg = mHandler.obtainMessage();
			msg.what = HANDLER_FLAG;
			mHandler.sendMessage(msg);
		}
	};

	/**
	 * Constructor
	 * @param pushService  the push service object
	 */
	public PushTimerWorker(PushService pushService) {
		// Each slot starts with its own delay, so the tasks do not all come due on the first tick.
		mPushService = pushService;
		timerTaskExecuteNeedTime[0] = 60000L;
		timerTaskExecuteNeedTime[1] = 60000L;
		timerTaskExecuteNeedTime[2] = 30000L;
		timerTaskExecuteNeedTime[3] = 5000L;
		timerTaskExecuteNeedTime[4] = 1800000L;
		timerTaskExecuteNeedTime[5] = 1800000L;
	}

	/**
	 * Called by handler.
	 */
	private void  onTimer( int flag) {
		// print a timer log here!
		PushLog.inst().log("PushTimerWorker.onTimer, currentTimerPeriod is = " + timerIntervalFlag);
		// Cleared first so that, if this tick fails before scheduling the next one, the screen-off
		// method will not cancel or reschedule.
		bIsCalculatedStartTime = false;
		switch (flag) {
			case HANDLER_FLAG:
				if (mTaskList != null) {
					synchronized (mTaskList) {
						try {
							// check
							if (mTaskList != null && (mTaskList.size() > 0 || mTaskToAddList.size() > 0)) {
								// When both lists are empty the run steps are skipped, but the
								// next tick is still scheduled below.
								long curTime = PushTimeCalculator.getCurrentTimeMillis();
								if (mTaskToRemovedList == null) {
									mTaskToRemovedList = new ArrayList<PushTimerTask>();
								} else {
									mTaskToRemovedList.clear();
								}

								for (PushTimerTask task : mTaskList) {
									// The 0.98 factor lets a tick that arrives slightly early
									// still run the task: with interval 60000 it runs once 58800
									// ms have passed since its last active time.
									if (task != null && ((curTime - task.getLastActiveTime()) >= (task.getInterval() * 0.98))) {
										try {
											// A failing task is logged and the loop goes on; it
											// still gets a new active time and, if one-shot, is
											// removed.
											task.run(mPushService);
										} catch (Exception e) {
											PushLog.inst().log("PushTimerWorker.onTimer, task=" + task.getClass().getName() + " error: " + StringUtil.exception2String(e));
										}
										task.setLastActiveTime(curTime);
										if (!task.getRepeat()) {
											mTaskToRemovedList.add(task);
										}
									} else if (curTime < task.getLastActiveTime()) {
										// The clock went back past the task's last run; resetting
										// the base keeps the task from waiting out the jump.
										PushLog.inst().log("PushTimerWorker.onTimer, " + task.getClass().getName() + " current time < last active time");
										task.setLastActiveTime(curTime);
									}
								}

								// handle removed list
								for (PushTimerTask task : mTaskToRemovedList) {
									boolean res = mTaskList.remove(task);
									if (!res) {
										PushLog.inst().log("PushTimerWorker.onTimer, remove task=" + task.getClass().getName() + " failed");
									}
								}
								mTaskToRemovedList.clear();

								// handle add list!
								for (PushTimerTask task : mTaskToAddList) {
									// Queued tasks carry the active time set when they were
									// queued, so they first run a full interval after that.
									boolean res = mTaskList.add(task);
									if (!res) {
										PushLog.inst().log("PushTimerWorker.onTimer, add task=" + task.getClass().getName() + " failed");
									}
								}
								mTaskToAddList.clear();
							}
							
							// re kick off timer here!
							// reschedule
							mTimerTask = new TimerTask() {
								@Override
								public void run() {
									Message msg = mHandler.obtainMessage();
									msg.what = HANDLER_FLAG;
									mHandler.sendMessage(msg);
								}
							};
							// reCalculate to choose the smallest timer kick off period! 
							reCalculateAllTimerTasksExecuteNeedTime();
							// Counting down first uses the old timerIntervalFlag. Example: slots
							// {60000,60000,30000,5000,1800000,1800000} with flag 5000 become
							// {55000,55000,25000,0→interval of slot 3's task,…}, and the minimum
							// becomes the new delay.
							timerIntervalFlag = calculateRealTimerPeriod();
							// kick off
							mTimer.schedule(mTimerTask, timerIntervalFlag);
							timerStartTime = PushTimeCalculator.getCurrentTimeMillis();
							bIsCalculatedStartTime = true;
						} catch (Exception e) {
							// No next tick is scheduled on this path, and bIsCalculatedStartTime
							// stays false.
							PushLog.inst().log("PushTimerWorker.onTimer, error: " + StringUtil.exception2String(e));
						}
					}
				}				
				break;
			default:
				break;
		}
	}
	
	/**
	 * Add timer task.
	 * @param task  the task need to add
	 */
	public void addTask(PushTimerTask task) {
		// The task's active time is set to now, so its first run comes one interval after adding.
		// Calling this from inside a task run would change mTaskList while onTimer iterates it;
		// addTaskInTask avoids that.
		if (task != null && mTaskList != null) {
			PushLog.inst().log("PushTimerWorker.addTask enter, task=" + task.getClass().getName() + ", interval=" + task.getInterval() + ", repeat=" + task.getRepeat());
			synchronized (mTaskList) {
				if (mTaskList != null) {
					task.setLastActiveTime(PushTimeCalculator.getCurrentTimeMillis());
					mTaskList.add(task);
				}
			}
		}
	}
	
	/**
	 * Add signal task in task.
	 * @param task  the task need to be add
	 */
	public void addTaskInTask(PushTimerTask task) {
		// Queues the task for onTimer to merge after its run loop.
		if (task != null && mTaskToAddList != null) {
			PushLog.inst().log("PushTimerWorker.addTaskInTask enter, task=" + task.getClass().getName() + ", interval=" + task.getInterval() + ", repeat=" + task.getRepeat());
			synchronized (mTaskToAddList) {
				if (mTaskToAddList != null) {
					task.setLastActiveTime(PushTimeCalculator.getCurrentTimeMillis());
					mTaskToAddList.add(task);
				}
			}
		}
	}
	
	/**
	 * Calculates real time period.
	 */
	public long calculateRealTimerPeriod() {
		// The result is the smallest slot value, capped at 30 minutes.
		long realTimerPeroid = 30 * 60 * 1000;// default max take task period
		for (int i = 0; i < timerTaskExecuteNeedTime.length; i++) {
			if (timerTaskExecuteNeedTime[i] < realTimerPeroid) {
				realTimerPeroid = timerTaskExecuteNeedTime[i];
			}
		}
		return realTimerPeroid;
	}
	
	/**
	 * Get current timer task interval.
	 * @param taskID         the task id
	 * @param pushTimerTasks the task list
	 */
	public long getCurrentTimerTaskInterval(int taskID, ArrayList<PushTimerTask> pushTimerTasks) {
		// Returns 1000 when no task of the slot's class is listed, so that slot refills to one
		// second; if several match, the last one's interval wins.
		long period = 1000;
		for (PushTimerTask task : pushTimerTasks) {
			if (taskID == 0 && task != null ) {
				String taskName = task.getClass().getName();
				if (taskName.equals("com.dallevex.mtp.pushsvc.timertask.PushSendInfoToNativeTimerTask")) {
					period = task.getInterval();
				}
			} else if (taskID == 1 && task != null ) {
				String taskName = task.getClass().getName();
				if (taskName.equals("com.dallevex.mtp.pushsvc.timertask.PushStateCollectionTimerTask")) {
					period = task.getInterval();
				}
			} else if (taskID == 2 && task != null ) {
				String taskName = task.getClass().getName();
				if (taskName.equals("com.dallevex.mtp.pushsvc.timertask.PushLinkKeepAliveTimerTask")) {
					period = task.getInterval();
				}
			} else if (taskID == 3 && task != null ) {
				String taskName = task.getClass().getName();
				if (taskName.equals("com.dallevex.mtp.pushsvc.timertask.PushUploadCollectedStatesTimerTask")) {
					period = task.getInterval();
				}
			} else if (taskID == 4 && task != null ) {
				String taskName = task.getClass().getName();
				if (taskName.equals("com.dallevex.mtp.pushsvc.timertask.PushCheckNetAccessTimerTask")) {
					period = task.getInterval();
				}
			} else if (taskID == 5 && task != null ) {
				String taskName = task.getClass().getName();
				if (taskName.equals("com.dallevex.mtp.pushsvc.timertask.PushLinkMonitorTimerTask")) {
					period = task.getInterval();
				}
			}
		}
		return period;
	}
	
	/**
	 * Have this kind of tak.
	 * @param taskClassName the task class name
	 */
	public boolean hasThisKindOfTask(String taskClassName) {
		// Matches the exact class name; subclasses do not count.
		if (taskClassName == null) {
			return false;
		}
		boolean bHas = false;
		synchronized (mTaskList) {
			for (PushTimerTask task : mTaskList) {
				if (task.getClass().getName().equals(taskClassName)) {
					bHas = true;
					break;
				}
			}
		}
		return bHas;
	}
	
	/**
	 * Have this kind of tak not myself.
	 * @param pushTimerTask  the timer task
	 */
	public boolean hasThisKindOfTaskNotMyself(PushTimerTask pushTimerTask) {
		// Same check as hasThisKindOfTask, but the reference test skips the given instance itself.
		if (pushTimerTask == null) {
			return false;
		}
		boolean bHas = false;
		synchronized (mTaskList) {
			for (PushTimerTask task : mTaskList) {
				if (task.getClass().getName().equals(pushTimerTask.getClass().getName()) && task != pushTimerTask) {
					bHas = true;
					break;
				}
			}
		}
		return bHas;
	}
	
	/**
	 * Re calculate all timer tasks execute need time.
	 */
	public void reCalculateAllTimerTasksExecuteNeedTime() {
		// Example: slot 2 at 30000 and flag 5000 gives 25000; once a slot reaches 0 or less it
		// refills from its task class's current interval.
		for (int i = 0; i < timerTaskExecuteNeedTime.length; i++) {
			timerTaskExecuteNeedTime[i] -= timerIntervalFlag;
			if (timerTaskExecuteNeedTime[i] <= 0) {
				timerTaskExecuteNeedTime[i] = getCurrentTimerTaskInterval(i, mTaskList);
			}
		}
	}
	
	/**
	 * Removes this kind of task.
	 * @param taskClassName  the task class name
	 */
	public void removeThisKindOfTask(String taskClassName) {
		// Removes through the iterator, so every task of that class goes, not only the first.
		PushLog.inst().log("PushTimerWorker.removeThisKindOfTask enter, task=" + taskClassName);
		if (taskClassName == null) {
			return;
		}
		if (mTaskList != null) {
			synchronized (mTaskList) {
				if (mTaskList != null) {
					for (Iterator<PushTimerTask> it = mTaskList.iterator(); it.hasNext();) {
						PushTimerTask task = it.next();
						if (task != null && (task.getClass().getName()).equals(taskClassName)) {
							PushLog.inst().log("PushTimerWorker.removeThisKindOfTask do remove");
							it.remove();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Screen from on to off re calculate next timer period.
	 * @param pingTaskPeriod  the ping task period
	 */
	public void screenFromOnToOffReCalculateNextTimerPeriod(long pingTaskPeriod) {
		// Periods of 30 seconds or less change nothing. If slot 2 equals the keep-alive interval
		// it has just been refilled and is set to the new period; otherwise a longer period adds
		// the difference, e.g. interval 30000, slot 12000, new 60000 gives 42000. A shorter period
		// leaves the slot as it is.
		if (pingTaskPeriod > 30 * 1000) {
			long currentExcuteTime = PushTimeCalculator.getCurrentTimeMillis();
			// calculate next kick off period;
			if (timerTaskExecuteNeedTime[2] == getCurrentTimerTaskInterval(2, mTaskList)) {
				// haven't been executed previously!                          
				timerTaskExecuteNeedTime[2] = pingTaskPeriod;
			} else if (pingTaskPeriod > getCurrentTimerTaskInterval(2, mTaskList)) {
				// already has been executed previously!
				timerTaskExecuteNeedTime[2] += (pingTaskPeriod - getCurrentTimerTaskInterval(2, mTaskList));
			}
				
			// When the last onTimer did not finish scheduling, the pending tick and its timing are
			// left alone.
			if (bIsCalculatedStartTime == true) {
				// cancle current timer period and set to be new pingTaskPeriod
				mTimerTask.cancel();
				// reschedule
				mTimerTask = new TimerTask() {
					// New instance, since the cancelled TimerTask cannot be scheduled again.
					@Override
					public void run() {
						Message msg = mHandler.obtainMessage();
						msg.what = HANDLER_FLAG;
						mHandler.sendMessage(msg);
					}
				};
				// reCalculate to choose the smallest timer kick off period! 
				timerIntervalFlag = calculateRealTimerPeriod();
				// Elapsed time since the tick was scheduled is cut to whole seconds and taken off
				// the new delay: flag 30000 and 12345 ms elapsed give a delay of 18000.
				if ((currentExcuteTime - timerStartTime) >= 0) {
					if (timerIntervalFlag > 0) {
						// kick off
						if (timerIntervalFlag - (currentExcuteTime - timerStartTime) / TIMER_INTERVAL * TIMER_INTERVAL > 0) {
							mTimer.schedule(mTimerTask, timerIntervalFlag - (currentExcuteTime - timerStartTime) / TIMER_INTERVAL * TIMER_INTERVAL);
						} else {
							mTimer.schedule(mTimerTask, timerIntervalFlag);
							PushLog.inst().log("PushTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod, timerStartTime is calculated, but would not happen this, usedtime = " + (currentExcuteTime - timerStartTime) + ", timerIntervalFlag = " + timerIntervalFlag);
						}
					}
				} else {
					// A negative elapsed time means the clock moved back, so the full period is
					// used.
					mTimer.schedule(mTimerTask, timerIntervalFlag);
					PushLog.inst().log("PushTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod, timerStartTime is calculated, but would not happen this, usedtime < 0, usedtime = " + (currentExcuteTime - timerStartTime) + ", timerIntervalFlag = " + timerIntervalFlag);
				}
				
			}
			
			// change all ping task's period
			for (PushTimerTask task : mTaskList) {
				// Keep-alive intervals change only after slot 2 was computed, because
				// getCurrentTimerTaskInterval(2, …) reads the old interval.
				if (task != null ) {
					String taskName = task.getClass().getName();
					if (taskName.equals("com.dallevex.mtp.pushsvc.timertask.PushLinkKeepAliveTimerTask")) {
						task.setInterval(pingTaskPeriod);
					}
				}
			}
		}		
	}
	
	/**
	 * Screen off receive pong re calculate next timer period.
	 * @param pingTaskPeriod  the ping task period
	 */
	public void screenOffReceivePongReCalculateNextTimerPeriod(long pingTaskPeriod) {
		// Cancels the pending tick at once and shifts slot 2 by the change in period, floored at
		// 0: slot 10000, interval 30000, new 90000 gives 70000; slot 20000, interval 60000, new
		// 40000 gives 0, and the next tick is then scheduled with no delay.
		if (pingTaskPeriod > 30 * 1000) {
			// cancle current timer period and set to be new pingTaskPeriod
			mTimerTask.cancel();
			// reschedule
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					Message msg = mHandler.obtainMessage();
					msg.what = HANDLER_FLAG;
					mHandler.sendMessage(msg);
				}
			};
			// calculate next kick off period;
			timerTaskExecuteNeedTime[2] = Math.max(0, timerTaskExecuteNeedTime[2] + (pingTaskPeriod - getCurrentTimerTaskInterval(2, mTaskList)));
			
			// cancel current whole timer and re kick off it with smallest period!
			timerIntervalFlag = calculateRealTimerPeriod();
			// kick off
			mTimer.schedule(mTimerTask, timerIntervalFlag);
			// change all ping task's period
			for (PushTimerTask task : mTaskList) {
				if (task != null) {
					String taskName = task.getClass().getName();
					if (taskName.equals("com.dallevex.mtp.pushsvc.timertask.PushLinkKeepAliveTimerTask")) {
						// As in the screen-off method, this follows the slot update, which read
						// the old interval.
						task.setInterval(pingTaskPeriod);
					}
				}
			}
		} else {
			PushLog.inst().log("PushTimerWorker.ReceivePongChangePingTaskInterval, pingtaskperiod = " + pingTaskPeriod);
		}		
	}
	
	/** 
	 * Start timer.
	 */
	public void start() {
		// Schedules only the first tick; onTimer schedules each one after it.
		PushLog.inst().log("PushTimerWorker.start enter, sdk ver=" + Build.VERSION.SDK);
		timerIntervalFlag = calculateRealTimerPeriod();
		PushLog.inst().log("PushTimerWorker.onTimer, FirstTimerPeriod = " + timerIntervalFlag);
		mTimer.schedule(mTimerTask, timerIntervalFlag);
	}
	
	/**
	 * Stop timer.
	 */
	public void stop() {
		PushLog.inst().log("PushTimerWorker.stop enter");
	}
}
