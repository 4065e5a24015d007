/*
 * Handles Umeng messages. Custom (pass-through) messages go straight to NotificationDispatcher.
 * Notification messages are parsed as JSON from msg.custom, checked against the push database by
 * their "msgid", and recorded there. Each is then either shown by the Umeng default handler or
 * passed to the dispatcher, depending on "notification_ctrl" and whether the app is in the
 * foreground. The shared mCalledMsgMap counts calls for messages that carry an image, so such a
 * message is recorded only on its second call. getNotification also reports each arrival to the
 * dispatcher before letting Umeng build the notification.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.app.Notification;
import android.content.Context;

import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Umeng 推送回调
 */
public class PushUmengPushReceiver extends UmengMessageHandler {
    /**
     * 记录被调用的消息id。msgId -> status   status=1调用一次，status=2调用两次时记录数据库
     */
    public ConcurrentHashMap<Long, Integer> mCalledMsgMap = new ConcurrentHashMap<Long, Integer>();

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        PushLog.inst().log("PushUmengPushReceiver.dealWithCustomMessage");
        // The raw custom string is forwarded unparsed, with no database check.
        NotificationDispatcher.getInstance().dispactherMsg(context, "Umeng", msg.custom);
    }

    /**
     * Synchronized on this handler, so concurrent calls run the map updates and the database
     * check-and-record sequence one at a time.
     */
    @Override
    synchronized public void dealWithNotificationMessage(Context context, UMessage msg) {
        PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage success");

        try {
            JSONObject payload = new JSONObject(msg.custom);
            // A missing or non-numeric "msgid" throws and ends in the catch block, so the message
            // is neither recorded nor shown.
            long msgID = payload.getLong("msgid");

            // Only messages with a non-empty image are counted: the first call stores 1, and any
            // later call stores 2.
            if (msg.img != null && !msg.img.equals("")) {
                if (!mCalledMsgMap.containsKey(msgID)) {
                    mCalledMsgMap.put(msgID, 1);
                } else {
                    mCalledMsgMap.put(msgID, 2);
                }
            }

            if (PushMgr.getInstace().getDB() != null) {
                // When checkMsgValidity returns false, the id is treated as already seen and the
                // method returns before any notification is shown.
                if (PushMgr.getInstace().getDB().checkMsgValidity(msgID)) {
                    // Recording needs a "payload" string. Without one, the message skips storage
                    // but still goes on to the display decision below.
                    if (payload.has("payload") && (payload.getString("payload") != null)) {
                        PushMessage msgObj = new PushMessage();
                        msgObj.msgID = msgID;
                        msgObj.msgBody = payload.getString("payload").getBytes();

                        // Example: an image message with msgid 42 has count 1 on its first call
                        // and is not recorded. A second call sets 2, records it and removes the
                        // entry. A message without an image never enters the map and is recorded
                        // on its first call.
                        if (mCalledMsgMap.containsKey(msgID)) {
                            if (mCalledMsgMap.get(msgID) == 2) {
                                PushMgr.getInstace().getDB().recordMsg(msgObj, true);
                                mCalledMsgMap.remove(msgID);
                            }
                        } else {
                            PushMgr.getInstace().getDB().recordMsg(msgObj, true);
                        }
                    }
                } else {
                    PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage db has the same msgid, filter the msg.");
                    return;
                }
            } else {
                // When PushMgr holds no database, a PushDBHelper is opened on the given context,
                // and the same validity and recording steps run against it.
                PushDBHelper mDB = new PushDBHelper(context);
                if (mDB.checkMsgValidity(msgID)) {
                    if (payload.has("payload") && (payload.getString("payload") != null)) {
                        PushMessage msgObj = new PushMessage();
                        msgObj.msgID = msgID;
                        msgObj.msgBody = payload.getString("payload").getBytes();

                        if (mCalledMsgMap.containsKey(msgID)) {
                            if (mCalledMsgMap.get(msgID) == 2) {
                                mDB.recordMsg(msgObj, true);
                                mCalledMsgMap.remove(msgID);
                            }
                        } else {
                            mDB.recordMsg(msgObj, true);
                        }
                    }
                } else {
                    PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage the same msgid is in db,  filter the msg.");
                    return;
                }
            }

            // isNull is true both for a missing key and for a JSON null, so either case falls back
            // to the default Umeng display.
            if (!payload.isNull("notification_ctrl")) {
                int notification_ctrl = payload.getInt("notification_ctrl");
                // With value 2, Umeng shows the notification only while the app is in the
                // background. In the foreground, the parsed payload object goes to the dispatcher
                // and no notification is shown here.
                if (2 == notification_ctrl) {
                    if (!PushMgr.getInstace().isForground) {
                        PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 but app is runningBackground, msgid = " + msgID);
                        super.dealWithNotificationMessage(context, msg);
                    } else {
                        NotificationDispatcher.getInstance().dispatcherNotification(context, "NotificationArrived", "Umeng", payload);
                        PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 and app is runningForeground, filter the msg, msgid = " + msgID);
                    }
                } else {
                    PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is not 2, notification_ctrl = " + notification_ctrl + ", msgid = " + msgID);
                    // Any other value, for example 0 or 1, shows the notification through the
                    // Umeng default.
                    super.dealWithNotificationMessage(context, msg);
                }
            } else {
                PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, has not notification_ctrl, msgid = " + msgID);
                super.dealWithNotificationMessage(context, msg);
            }
        } catch (Exception e) {
            // JSON errors and any other exception are only logged, and the notification is then
            // not shown.
            PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        // Every notification Umeng builds through this method is reported as arrived, with the raw
        // custom string, before the default builder runs.
        NotificationDispatcher.getInstance().dispatcherNotification(context, "NotificationArrived", "Umeng", uMessage.custom);
        return super.getNotification(context, uMessage);
    }

}
