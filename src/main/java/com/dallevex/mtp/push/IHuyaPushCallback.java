package com.dallevex.mtp.push;

import android.content.Context;

/**
 * The app's side of the push SDK: tokens, bind results, and messages arrived, shown and clicked,
 * from any channel.
 */
public interface IHuyaPushCallback extends HuyaPushWatcher.IPushReceiver {

    void onTokenReceived(PushEnum type, byte[] token, boolean isChannelResp, Context context);

    void onSetTagRes(int code, Context context);

    void onDelTagRes(int code, Context context);

    void onAppBindRes(int code, String taskId, Context context);

    void onAppUnbindRes(int code, String taskId, Context context);

    void onNotificationArrived(long msgId, long taskId, PushEntity pushEntity, Context context, PushEnum type);

    void onNotificationClicked(long msgId, long taskId, PushEntity pushEntity, Context context, PushEnum type);
}
