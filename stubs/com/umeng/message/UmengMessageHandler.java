// Stand-in for the Umeng push SDK's UmengMessageHandler (com.umeng.message), which no registry serves: handles a message; by default a notification message becomes a plain notification with its title and text.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        getNotification(context, msg);
    }

    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context, "umeng")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .build();
    }
}
