// Stand-in for the Umeng push SDK's PushAgent (com.umeng.message), which no registry serves: it keeps the handlers the app sets; the Umeng server is not reached, so registering brings no device token.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent sInstance;

    public UmengMessageHandler messageHandler;
    public UmengNotificationClickHandler notificationClickHandler;
    public int displayNotificationNumber;
    public IUmengRegisterCallback registerCallback;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void register(IUmengRegisterCallback callback) {
        registerCallback = callback;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
