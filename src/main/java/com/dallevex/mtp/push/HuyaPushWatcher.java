/*
 * Singleton receiver for cast messages of type 1025501. Each matching PhonePushNotice is turned
 * into a PushEntity, reported with type 0, and handed on to a single registered receiver. init
 * stores the receiver and registers this watcher with HySignalListener for that type and class. If
 * init has not run, or was given null, notices are logged but neither reported nor forwarded.
 */
package com.dallevex.mtp.push;

import com.dallevex.red.model.PhonePushNotice;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.hychannellistener.HySignalListener;
import com.dallevex.mtp.push.hychannellistener.IPushWatcher;

public class HuyaPushWatcher implements IPushWatcher {
    public static final String TAG = "HuyaPushWatcher";

    private HuyaPushWatcher() {

    }

    public IPushReceiver mPushReceiver = null;

    /**
     * The holder class creates the instance on the first getInstance call; JVM class
     * initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        public static final HuyaPushWatcher instance = new HuyaPushWatcher();
    }

    public static HuyaPushWatcher getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Each call replaces the receiver and registers again with the signal listener.
     */
    public void init(IPushReceiver pushReceiver) {
        mPushReceiver = pushReceiver;
        // 1025501: phone push command
        HySignalListener.getInstance().regCastProto(this, 1025501, PhonePushNotice.class);
    }

    @Override
    public void onCastPush(int msgType, Object data) {
        // Both the message type and the data class must match; anything else is logged as an error
        // and dropped.
        if (msgType == 1025501 && data instanceof PhonePushNotice) {
            PhonePushNotice msg = (PhonePushNotice) data;

            MTPApi.LOGGER.info(TAG, "onCastPush,msg type:%s,PhonePushNotice:%s", msgType, msg);

            if (mPushReceiver != null) {
                // The delivery report uses the notice's push id as the token and is sent before
                // the entity is forwarded.
                HuyaPushHelper.addPushReport(0, msg.getLPushId());

                PushEntity pushEntity = HuyaPushHelper.getPushEntity(msg);

                // The channel passed on is always HUYA for messages arriving here.
                mPushReceiver.onPushMessageReceived(pushEntity, PushEnum.HUYA, msg.getLPushId());
            }
        } else {
            MTPApi.LOGGER.error(TAG, "onCastPush error, msg type:" + msgType);
        }
    }

    public interface IPushReceiver {
        void onPushMessageReceived(PushEntity entity, PushEnum channelType, long token);
    }

}
