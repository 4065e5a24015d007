/*
 * Schedules a repeating wake-up alarm that broadcasts the action from
 * CommonHelper.getAlarmFilterStr, and registers a receiver for that action on the PushService that
 * only logs each tick. onStartCommand must come before onDestroy, which unregisters the receiver
 * that onStartCommand created.
 */
package com.dallevex.mtp.pushsvc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushKeepaliveMgr {

	public PushService mPushSvc = null;

	public AlarmReceiver mAlarmReceiver;

	/**
	 * Default period of 270 s, i.e. 270000 ms between alarms, with the first one a full period
	 * after onStartCommand.
	 */
	public static int PUSH_HEART_BEAT_IN_SECONDS = 270;

	public class AlarmReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			PushLog.inst().log("PushKeepaliveMgr mAlarmReceiver.onReceive enter");
		}
	}

	public PushKeepaliveMgr(PushService pushSvc) {
		mPushSvc = pushSvc;
	}

	public void onDestroy(){
		mPushSvc.unregisterReceiver(mAlarmReceiver);
	}

	public void onStartCommand() {
		// Each call makes and registers a fresh receiver; only the latest is held for onDestroy to
		// unregister.
		mAlarmReceiver = new AlarmReceiver();
		long triggerAtTime = System.currentTimeMillis() + PUSH_HEART_BEAT_IN_SECONDS * 1000;

		Intent alarmIntent = new Intent(CommonHelper.getAlarmFilterStr());
		PendingIntent pending = PendingIntent.getBroadcast(mPushSvc, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarm = (AlarmManager) mPushSvc.getSystemService(Context.ALARM_SERVICE);
		alarm.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, PUSH_HEART_BEAT_IN_SECONDS * 1000, pending);

		mPushSvc.registerReceiver(mAlarmReceiver, new IntentFilter(CommonHelper.getAlarmFilterStr()));
	}

	public void setAlarmDelay(int delayInSeconds){
		// delayInSeconds * 1000 is computed in int before widening, e.g. 60 gives 60000 ms; the
		// first firing and the period both use this delay.
		long triggerAtTime = System.currentTimeMillis() + delayInSeconds * 1000;

		Intent intent = new Intent();
		intent.setAction(CommonHelper.getAlarmFilterStr());

		// This intent matches by action only. It is the same PendingIntent as the action intent in
		// onStartCommand, so it replaces that alarm.
		PendingIntent pending = PendingIntent.getBroadcast(mPushSvc, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarm = (AlarmManager) mPushSvc.getSystemService(Context.ALARM_SERVICE);
		alarm.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, delayInSeconds * 1000, pending);
	}
}
