// Stand-in for the Meizu push SDK's PushNotificationBuilder (com.meizu.cloud.pushsdk.notification), which no registry serves: the look of Meizu's notifications.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {

    public int statusBarIcon;

    public void setStatusBarIcon(int icon) {
        statusBarIcon = icon;
    }
}
