// Stand-in for the Getui push SDK's GTNotificationMessage (com.igexin.sdk.message), which no registry serves: a message from Getui.
package com.igexin.sdk.message;

public class GTNotificationMessage {

    public String appid;
    public String clientId;
}
