// Stand-in for the OPPO push SDK's SubscribeResult (com.coloros.mcssdk.mode), which no registry serves: one alias or tag and its id.
package com.coloros.mcssdk.mode;

public class SubscribeResult {

    public String content;
    public String subscribeId;
}
