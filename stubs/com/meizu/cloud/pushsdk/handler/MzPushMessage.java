// Stand-in for the Meizu push SDK's MzPushMessage (com.meizu.cloud.pushsdk.handler), which no registry serves: a notification message and the app's own content in it.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {

    private final String selfDefineContentString;

    public MzPushMessage(String selfDefineContentString) {
        this.selfDefineContentString = selfDefineContentString;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
