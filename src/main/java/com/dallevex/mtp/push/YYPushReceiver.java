/*
 * Receives push events from YYPushMsgBroadcastReceiver and relays them to the callback registered
 * on HuyaPushSdk, and each override calls the superclass handler first. Message payloads are
 * decoded into a PushEntity by HuyaPushHelper. The integer or string channel is converted to a
 * PushEnum before forwarding. Arrivals and clicks are also reported with codes 0 and 1 against the
 * pushId, not the msgId.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.pushsvc.YYPushMsgBroadcastReceiver;

public class YYPushReceiver extends YYPushMsgBroadcastReceiver {

    public static final String TAG = "YYPushReceiver";

    @Override
    public void onAppBindRes(int resValue, String account, Context context) {
        super.onAppBindRes(resValue, account, context);
        // Bind and unbind results are logged and then passed through unchanged, including the raw
        // result code and account.
        MTPApi.LOGGER.info(TAG, "onAppBindRes res code:%s,account:%s", resValue, account);
        HuyaPushSdk.getInstace().getCallback().onAppBindRes(resValue, account, context);
    }

    @Override
    public void onAppUnbindRes(int resValue, String account, Context context) {
        super.onAppUnbindRes(resValue, account, context);
        MTPApi.LOGGER.info(TAG, "onAppUnbindRes res code:%s,account:%s", resValue, account);
        HuyaPushSdk.getInstace().getCallback().onAppUnbindRes(resValue, account, context);
    }

    @Override
    public void onNotificationArrived(long msgId, long pushId, byte[] payload, Context context, int channelType) {
        super.onNotificationArrived(msgId, pushId, payload, context, channelType);
        // The callback receives the decoded entity, not the raw payload bytes.
        PushEntity pushEntity = HuyaPushHelper.getPushEntity(payload);
        // 0: arrived report
        HuyaPushHelper.addPushReport(0, pushId);
        HuyaPushSdk.getInstace().getCallback().onNotificationArrived(msgId, pushId, pushEntity, context,PushEnum.pushChannelConvert(channelType));
    }

    @Override
    public void onNotificationClicked(long msgId, long pushId, byte[] payload, Context context, int channelType) {
        super.onNotificationClicked(msgId, pushId, payload, context, channelType);
        PushEntity pushEntity = HuyaPushHelper.getPushEntity(payload);
        // Title, alert and action are read from the decoded entity for the log line only.
        MTPApi.LOGGER.info(TAG, "onNotificationClicked, msg id:%d,title:%s,content:%s,action:%s", msgId, pushEntity.getTitle(), pushEntity.getAlert(), pushEntity.getAction());
        // 1: clicked report
        HuyaPushHelper.addPushReport(1, pushId);
        HuyaPushSdk.getInstace().getCallback().onNotificationClicked(msgId, pushId, pushEntity, context, PushEnum.pushChannelConvert(channelType));
    }

    @Override
    public void onPushMessageReceived(long msgId, long pushId, byte[] payload, Context context, int channelType) {
        super.onPushMessageReceived(msgId, pushId, payload, context, channelType);
        MTPApi.LOGGER.info(TAG, "onPushMessageReceived, msgId:%d", msgId);

        PushEntity pushEntity = HuyaPushHelper.getPushEntity(payload);
        // Only the payload, channel and pushId are forwarded; msgId and context are not.
        HuyaPushSdk.getInstace().getCallback().onPushMessageReceived(pushEntity, PushEnum.pushChannelConvert(channelType), pushId);
    }


    @Override
    public void onTokenReceived(String channel, byte[] token, boolean canReceiveMsg, Context context) {
        super.onTokenReceived(channel, token, canReceiveMsg, context);
        // The log is skipped for a null or empty token, but the token is still forwarded below in
        // either case. new String(token) decodes with the platform default charset, unlike
        // getTokenString's US-ASCII.
        if (token != null && token.length > 0) {
            MTPApi.LOGGER.debug(TAG,"onTokenReceived, type="+channel+" token="+new String(token));
        }
        IHuyaPushCallback callback = HuyaPushSdk.getInstace().getCallback();
        // Forwarding happens only when a callback has been set, and the string channel name is
        // mapped to a PushEnum by pushTypeConvert.
        if(callback!=null){
            callback.onTokenReceived(PushEnum.pushTypeConvert(channel),token,canReceiveMsg,context);
        }
    }

}
