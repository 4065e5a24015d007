/*
 * Shows one notification per call; tapping it starts RemoteService with the real intent, extra
 * intent and payload as extras. On API 26 and above it first creates the high-importance "default"
 * channel and builds on it, while older versions use the plain builder. The id counter advances
 * after every call, so notifications do not replace one another.
 */
package com.dallevex.mtp.pushsvc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallevex.mtp.push.R;
import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushNotificationCreator {
	public Context mContext = null;
	/**
	 * Used both as the notification id and as the PendingIntent request code; starts at 1 and
	 * grows by one per call, e.g. the second call uses 2.
	 */
	public int mMessageNotificationID = 1;
	
	public PushNotificationCreator(Context context)
	{
		mContext = context;
	}
	public static String CHANNEL_ID = "default";
	public static CharSequence CHANNEL_NAME = "自建通道消息";
	public void popUpNotification(String tickerText, String title, String message, Intent realIntent, byte[] notiPayLoad, Intent extraIntent) {
		// 创建一个NotificationManager的引用
		NotificationManager notificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);


		// The PendingIntent below uses the notification id as its request code. These extras
		// therefore stay with this notification's tap intent.
		Intent nextIntent = new Intent(mContext, RemoteService.class);
		nextIntent.putExtra("PushNotificationRealIntent", realIntent);
		nextIntent.putExtra("PushNotificationExtraIntent", extraIntent);
		nextIntent.putExtra("NotificationPayload", notiPayLoad);

		Notification.Builder builder;
		// Channels exist from API 26; below that the builder takes no channel id.
		if (android.os.Build.VERSION.SDK_INT >= 26) {
			NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
			builder = new Notification.Builder(mContext, CHANNEL_ID);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(notificationChannel);
			}
		} else {
			builder = new Notification.Builder(mContext);
		}

		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setTicker(tickerText);
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setWhen(System.currentTimeMillis());
		builder.setAutoCancel(true);

		// 设置PendingIntent
		builder.setContentIntent(PendingIntent.getService(mContext, mMessageNotificationID, nextIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

		Notification mNotification = builder.getNotification();
		mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Assigning rather than OR-ing makes sound the only default.
		mNotification.defaults = Notification.DEFAULT_SOUND;
		// 执行通知
		PushLog.inst().log("PushNotificationCreator popUpNotification start notify");
		if (notificationManager != null) {
			notificationManager.notify(mMessageNotificationID, mNotification);
		}
		// Advances even when notificationManager is null and nothing was shown.
		mMessageNotificationID++;
	}
}
