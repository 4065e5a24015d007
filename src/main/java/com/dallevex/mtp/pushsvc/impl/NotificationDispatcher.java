/*
 * Turns incoming push messages, tokens and notification events into broadcasts to the host app,
 * and records messages and notifications in the push database. Each broadcast uses an action
 * derived from the app key and is restricted to the app's own package. The message and
 * notification entry points read msgid, pushid and payload from JSON or a map, with missing values
 * defaulting to 0 or an empty string. They send the broadcast first, then record through PushMgr's
 * database or, when that is null, a newly created PushDBHelper. The string overloads and
 * dispatcherToken hold the instance lock; the JSONObject and map overloads do not.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDispatcher {

    /**
     * Created eagerly. It is public, so callers can use it directly or through getInstance.
     */
    public static final NotificationDispatcher ourInstance = new NotificationDispatcher();

    public static NotificationDispatcher getInstance() {
        return ourInstance;
    }

    /**
     * Maps a channel name to the integer sent as the ChannelType extra, matching case-sensitively.
     * The seven known names give 0 or a single power of two; any other name gives -1. A null type
     * throws NullPointerException.
     */
    private int getIntValueFromChannelType(String type) {
        if (type.equals("Xiaomi")) {
            return 1;
        } else if (type.equals("HUAWEI")) {
            return 2;
        } else if (type.equals("Umeng")) {
            return 4;
        } else if (type.equals("OPPO")) {
            return 32;
        } else if (type.equals("Meizu")) {
            return 16;
        } else if (type.equals("Yypush")) {
            return 0;
        } else if (type.equals("Vivo")) {
            return 64;
        } else {
            return -1;
        }
    }

    /**
     * Returns 0 when the key is absent or its value cannot be converted to a long; the
     * JSONException is only printed.
     */
    private long getLongFromJsonObject(JSONObject obj,String key) {
        long ret = 0;
        if (obj.has(key)) {
            try {
                ret   = obj.getLong(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Returns an empty string for a missing key or an unreadable value, so callers can call
     * getBytes on the result directly.
     */
    private String getStringFromJsonObject(JSONObject obj,String key) {
        String ret   = "";
        if (obj.has(key)) {
            try {
                ret  = obj.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Map values are text, so they are parsed here. For example, "12a" prints the parse error and
     * gives 0. A key mapped to null also ends in NumberFormatException and gives 0.
     */
    private long getLongFromMap(Map<String,String> map,String key) {
        long ret = 0;
        if (map.containsKey(key)) {
            try {
                ret   = Long.parseLong(map.get(key));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Parses the text under the instance lock and delegates. Malformed JSON is logged and returns
     * false, and no broadcast is sent.
     */
    public synchronized boolean dispactherMsg(Context context, String msgType, String jsonString) {
        try{
            return dispactherMsg(context, msgType, new JSONObject(jsonString));
        }
        catch(JSONException e){
            PushLog.inst().log("dispatcher msg (" + jsonString + ") error: " + StringUtil.exception2String(e));
            return false;
        }
    }

    /**
     * Parses the text under the instance lock and delegates. Malformed JSON is only logged, and no
     * broadcast or record follows.
     */
    public synchronized  void dispatcherNotification(Context context,
                                                      String broadcastType,
                                                      String channelType,
                                                      String jsonString)
    {
        try{
            dispatcherNotification(context,broadcastType,channelType, new JSONObject(jsonString));
        }
        catch(JSONException e){
            PushLog.inst().log("dispatcher notification (" + jsonString + ") error: " + StringUtil.exception2String(e));
        }
    }

    public synchronized void dispatcherToken(Context context,String type,String token) {
        PushLog.inst().log("NotificationDispatcher.dispatcherToken, token from " + type);
        try {
            String appKey = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));
            // The action is derived from the app key, so the host's receiver must register that
            // same action. The token travels as bytes, tagged with its source type.
            Intent intent = new Intent(appKey);
            intent.setPackage(context.getApplicationContext().getPackageName());
            intent.putExtra("token_key_v1",token.getBytes());
            intent.putExtra("RealTokenType",type);
            context.sendBroadcast(intent);

            // The second broadcast, on the token-receiver action, goes out only for types outside
            // the three excluded here.
            if(!type.equals("GeTui") && !type.equals("Umeng") && !type.equals("Yypush")) {
                Intent intentThirdParty = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                intentThirdParty.setPackage(context.getApplicationContext().getPackageName());
                intentThirdParty.putExtra("ThirdPartyToken",token.getBytes());
                context.sendBroadcast(intentThirdParty);
            }

            // Persistence uses a different exclusion set. "Mix" gets the second broadcast above
            // but is not stored here, while "Umeng" skips that broadcast but is stored under its
            // own key.
            if (!type.equals("GeTui") && !type.equals("Yypush") && !type.equals("Mix")) {
                if (PushMgr.getInstace().getDB() != null) {
                    if (!type.equals("Umeng")) {
                        PushLog.inst().log("NotificationDispatcher.dispatcherToken addOrUpdateThirdpartyToken type:" + type + ", token:" + token);
                        PushMgr.getInstace().getDB().addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushToken", token);
                    } else {
                        PushLog.inst().log("NotificationDispatcher.dispatcherToken addOrUpdateUmengToken type:" + type + ", token:" + token);
                        PushMgr.getInstace().getDB().addOrUpdateStrKey2StrVal("DBKeyThirdPartyUmengToken", token);
                    }
                }
                else {
                    // With no database from PushMgr, a new helper on the given context writes the
                    // value.
                    PushDBHelper db = new PushDBHelper(context);
                    if (!type.equals("Umeng")) {
                        PushLog.inst().log("NotificationDispatcher.dispatcherToken initDb addOrUpdateThirdpartyToken type:" + type + ", token" + token);
                        db.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushToken", token);
                    } else {
                        PushLog.inst().log("NotificationDispatcher.dispatcherToken initDb addOrUpdateUmengToken type:" + type + ", token" + token);
                        db.addOrUpdateStrKey2StrVal("DBKeyThirdPartyUmengToken", token);
                    }
                }
            }

        }
        catch (Exception e) {
            // Failures, such as a null token or type, are only logged. Broadcasts that already
            // went out are not undone.
            PushLog.inst().log("NotificationDispatcher.dispatcherToken exception:"+e.toString());
        }
    }

    /**
     * Uses the message type itself as the channel name, both for ChannelType and for the record.
     * The payload goes in the "payload" extra, next to MsgType.
     */
    public boolean dispactherMsg(Context context,String msgtype,JSONObject json) {
        try{
            long msgid                   = getLongFromJsonObject(json,"msgid");
            String payload               = getStringFromJsonObject(json,"payload");
            long pushid                  = getLongFromJsonObject(json,"pushid");
            PushLog.inst().log("NotificationDispatcher.dispactherMsg from json msgid=" + msgid + ", msgtype = " + msgtype);
            String appKey = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));
            Intent intent                = new Intent(appKey);
            intent.putExtra("MsgType",msgtype);
            intent.putExtra("payload",payload.getBytes());
            intent.putExtra("MsgID",msgid);
            intent.putExtra("ChannelType", getIntValueFromChannelType(msgtype));
            intent.putExtra("PushID", pushid);
            intent.setPackage(context.getApplicationContext().getPackageName());
            // The broadcast comes before the record, so a database failure still leaves the host
            // notified; the method then returns false.
            context.sendBroadcast(intent);

            if (PushMgr.getInstace().getDB() != null) {
                // Operation code 2 is recorded for every message sent through here.
                PushMgr.getInstace().getDB().recordNotification(msgtype, 2, pushid, msgid);
            } else {
                PushDBHelper db = new PushDBHelper(context);
                db.recordNotification(msgtype, 2, pushid, msgid);
            }
            return true;
        }
        catch (Exception e) {
            PushLog.inst().log("dispatcher msg (" + json.toString() + ") error: " + StringUtil.exception2String(e));
            return false;
        }
    }

    /**
     * Extracts fields as dispactherMsg does, but takes the channel from channelType and puts the
     * payload in NotificationPayload, next to the broadcast type.
     */
    public void dispatcherNotification(Context context,
                                               String broadcastType,
                                               String channelType,
                                               JSONObject json)
    {
        try{
            long msgid                   = getLongFromJsonObject(json,"msgid");
            String payload               = getStringFromJsonObject(json,"payload");
            long pushid                  = getLongFromJsonObject(json,"pushid");
            PushLog.inst().log("NotificationDispatcher.dispatcherNotification from json msgid=" + msgid + " broadcast type = "+ broadcastType + ", channeltype = " + channelType + ", pushid = " + pushid + ", payload = " + payload);
            String appKey = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));
            Intent intent                = new Intent(appKey);
            intent.putExtra("PushBroadcastType",broadcastType);
            intent.putExtra("NotificationPayload",payload.getBytes());
            intent.putExtra("MsgID",msgid);
            intent.putExtra("PushID",pushid);
            intent.putExtra("ChannelType",getIntValueFromChannelType(channelType));
            intent.setPackage(context.getApplicationContext().getPackageName());
            // Lets the broadcast reach receivers in a package that is in the stopped state. The
            // map overload below does not add this flag.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.sendBroadcast(intent);

            // Only an exact "NotificationArrived" records 2. Any other type records 4; for
            // example, "ClickedNotificationMsgID" from the vendor activities records 4.
            long operType = broadcastType.equals("NotificationArrived")? 2:4;
            if (PushMgr.getInstace().getDB() != null) {
                PushMgr.getInstace().getDB().recordNotification(channelType, operType, pushid, msgid);
            } else {
                PushDBHelper db = new PushDBHelper(context);
                db.recordNotification(channelType, operType, pushid, msgid);
            }
        }
        catch (Exception e) {
            PushLog.inst().log("dispatcher msg (" + json.toString() + ") error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Has no try block, so exceptions from building the broadcast, sending it or recording it
     * reach the caller.
     */
    public void dispatcherNotification(Context context,
                                               String broadcastType,
                                               String channelType,
                                               Map<String,String> map)
    {

        long msgid                   = getLongFromMap(map,"msgid");
        long pushid                  = getLongFromMap(map,"pushid");
        // A missing payload becomes an empty string so getBytes below has a value.
        String payload               = map.containsKey("payload") ? map.get("payload") : "";
        PushLog.inst().log("NotificationDispatcher.dispatcherNotification from Map msgid=" + msgid  + " broadcast type = "+ broadcastType + ", channeltype = " + channelType + ", pushid = " + pushid + ", payload = " + payload);
        String appKey = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));
        Intent intent                = new Intent(appKey);
        intent.putExtra("PushBroadcastType",broadcastType);
        intent.putExtra("NotificationPayload",payload.getBytes());
        intent.putExtra("MsgID",msgid);
        intent.putExtra("PushID",pushid);
        intent.putExtra("ChannelType",getIntValueFromChannelType(channelType));
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent);

        long operType = broadcastType.equals("NotificationArrived")? 2:4;
        if (PushMgr.getInstace().getDB() != null) {
            PushMgr.getInstace().getDB().recordNotification(channelType, operType, pushid, msgid);
        } else {
            PushDBHelper db = new PushDBHelper(context);
            db.recordNotification(channelType, operType, pushid, msgid);
        }
    }
}
