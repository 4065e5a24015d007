// Stand-in for the Umeng push SDK's UmengNotificationClickHandler (com.umeng.message), which no registry serves: handles a click on a notification; by default it does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
