/*
 * Callback hooks for a received push token and push message; both bodies do nothing.
 */
package com.dallevex.mtp.pushsvc;

public class BroadcastAction {

    public void onTokenReceived(byte[] token){
        // no-op
    }

    public void onPushMessageReceived(long uri, byte[] msg){
        // no-op
    }

}
