// Stand-in for the Getui push SDK's GTCmdMessage (com.igexin.sdk.message), which no registry serves: a message from Getui.
package com.igexin.sdk.message;

public class GTCmdMessage {

    public String appid;
    public String clientId;
}
