/*
 * Holds process-wide identity values (uid, UA string, guid), turns incoming notices or JSON
 * payloads into PushEntity objects, and sends push report events to the server. addPushReport
 * reads these identity fields and the app id from the HuyaPushSdk singleton. The setters and
 * HuyaPushSdk.build should therefore run before any report is sent; otherwise reports carry 0,
 * empty strings and a null app id. The result of each report request arrives asynchronously
 * through an NSCallback and is only logged.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.dallevex.red.model.PhonePushNotice;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.push.wup.AddPushReport;
import com.dallevex.mtp.push.wup.PushWupUi;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;

public class HuyaPushHelper {
    public static final String TAG = "HuyaPushHelper";

    /**
     * Volatile so a value written on one thread is seen by readers on other threads; stays 0 or ""
     * until the setters run.
     */
    public static volatile long sUid = 0L;
    public static volatile String sHuYaUA = "";
    public static volatile String sGuid = "";

    /**
     * The processName argument is ignored; the check depends only on the context.
     */
    @Deprecated
    public static boolean isChannelProcess(Context context, String processName) {
        return isChannelProcess(context);
    }

    public static boolean isChannelProcess(Context context) {
        return PushMgr.isChannelServiceProcess(context);
    }

    public static long getUid() {
        return sUid;
    }

    public static void setUid(long uid) {
        sUid = uid;
    }

    public static String getHuyaUa() {
        return sHuYaUA;
    }

    public static void setHuYaUA(String huyaUA) {
        sHuYaUA = huyaUA;
    }

    public static String getGuid() {
        return sGuid;
    }

    public static void setGuid(String guid) {
        sGuid = guid;
    }

    /**
     * Copies the notice field by field; the action is read from the public sAction field while the
     * others come from getters.
     */
    public static PushEntity getPushEntity(PhonePushNotice msg) {
        PushEntity pushEntity = new PushEntity();
        pushEntity.setAction(msg.sAction);
        pushEntity.setAlert(msg.getSAlert());
        pushEntity.setImageUrl(msg.getSImageUrl());
        pushEntity.setTitle(msg.getSTitle());
        pushEntity.setTraceid(msg.getSTraceId());
        pushEntity.setType(msg.getINoticeType());
        return pushEntity;
    }

    /**
     * Bytes are decoded with the platform default charset before JSON parsing.
     */
    public static PushEntity getPushEntity(byte[] message) {
        return getPushEntity(new String(message));
    }

    /**
     * When parsing yields null, the failure is logged and an empty PushEntity is returned, so this
     * method never returns null.
     */
    public static PushEntity getPushEntity(String message) {
        PushEntity pushEntity = JsonUtils.parseJson(message, PushEntity.class);
        if (pushEntity == null) {
            MTPApi.LOGGER.error(TAG, "getPushEntity error");
            pushEntity = new PushEntity();
        }
        return pushEntity;
    }

    /**
     * Sends a one-element event list holding the report type and the push id (passed as token),
     * and returns at once because the request is only enqueued.
     */
    public static void addPushReport(final int type, final long token) {
        ArrayList<PushReportEvent> events = new ArrayList<>();
        PushReportEvent ev = new PushReportEvent();
        ev.setIType(type);
        ev.setLPushId(token);
        events.add(ev);
        // Identity is taken at call time, so a later change to uid, UA or guid does not affect
        // reports already built; the AuthToken is freshly constructed with no arguments.
        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstace().getAppId(), HuyaPushHelper.getUid(), HuyaPushHelper.getHuyaUa(), HuyaPushHelper.getGuid(), new AuthToken());
        NS.get(PushWupUi.class).addPushReportEvent(AddPushReport.getAddPushReportEventReq(events, bizUserId))
                .enqueue(new NSCallback<AddPushReportEventRsp>() {

            @Override
            public void onResponse(NSResponse<AddPushReportEventRsp> nsResponse) {
                // On success, the server's message is logged together with the report type and
                // token.
                MTPApi.LOGGER.info(TAG, "addPushReportEventAction success,token type:%s,token:%s," + "message:%s", type, token, nsResponse.getData().getSMessage());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "addPushReportEventAction error,token type:" + type + "," + "token:" + token, e);
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error(TAG, "addPushReportEventAction cancelled,token type:%s,token:%s", type, token);
            }
        });
    }
}
