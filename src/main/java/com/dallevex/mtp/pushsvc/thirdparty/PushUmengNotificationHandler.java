package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * A click on a Umeng notification: its own content goes to the app as a clicked notification.
 */
public class PushUmengNotificationHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        PushLog.inst().log("PushUmengNotificationHandler.dealWithCustomAction custom=" + msg.custom);
        NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "Umeng", msg.custom);
    }
}
