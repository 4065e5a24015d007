// Stand-in for the OPPO push SDK's PushAdapter (com.coloros.mcssdk.callback), which no registry serves: a callback whose methods do nothing until overridden.
package com.coloros.mcssdk.callback;

import com.coloros.mcssdk.mode.SubscribeResult;

import java.util.List;

public class PushAdapter {

    public void onRegister(int responseCode, String registerId) {
    }

    public void onUnRegister(int responseCode) {
    }

    public void onGetPushStatus(int responseCode, int status) {
    }

    public void onGetNotificationStatus(int responseCode, int status) {
    }

    public void onSetPushTime(int responseCode, String pushTime) {
    }

    public void onSetAliases(int responseCode, List<SubscribeResult> results) {
    }

    public void onUnsetAliases(int responseCode, List<SubscribeResult> results) {
    }

    public void onGetAliases(int responseCode, List<SubscribeResult> results) {
    }

    public void onSetTags(int responseCode, List<SubscribeResult> results) {
    }

    public void onUnsetTags(int responseCode, List<SubscribeResult> results) {
    }

    public void onGetTags(int responseCode, List<SubscribeResult> results) {
    }
}
