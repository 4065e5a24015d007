/*
 * Keeps the latest push token for each push channel and binds those tokens to the current user on
 * the server through PushWupUi, or unbinds them all at once. saveAndSyncToken and syncAllToken
 * first copy uid, guid and UA from a UserIdBean into HuyaPushHelper. setMobilePushTokenInfo and
 * unbindAllToken then read the user identity back from there when they build each BizUserId.
 * mTokenMap is the shared state: saveAndSyncToken fills it, syncAllToken replays it and
 * unbindAllToken sends all its entries in one delete request. Server replies arrive asynchronously
 * and are only logged.
 */
package com.dallevex.mtp.push;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.push.wup.AddPushToken;
import com.dallevex.mtp.push.wup.DelPushToken;
import com.dallevex.mtp.push.wup.PushWupUi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class TokenSyncHelper {

    public static final String TAG = "TokenSyncHelper";

    /**
     * Maps each channel to the numeric token type sent in bind and unbind requests; ten channels
     * are listed, and the codes jump from 9 to 12.
     */
    public static final HashMap<PushEnum, Integer> mTokenSdkToServerMap = new HashMap<>();


    static {
        mTokenSdkToServerMap.put(PushEnum.YY, 1);
        mTokenSdkToServerMap.put(PushEnum.HUAWEI, 2);
        mTokenSdkToServerMap.put(PushEnum.UMENG, 3);
        mTokenSdkToServerMap.put(PushEnum.MIX, 4);
        mTokenSdkToServerMap.put(PushEnum.GETUI, 5);
        mTokenSdkToServerMap.put(PushEnum.OPPO, 6);
        mTokenSdkToServerMap.put(PushEnum.MEIZU, 7);
        mTokenSdkToServerMap.put(PushEnum.XIAOMI, 8);
        mTokenSdkToServerMap.put(PushEnum.JIGUANG, 9);
        mTokenSdkToServerMap.put(PushEnum.VIVO, 12);
    }

    /**
     * A second token for the same channel replaces the first. Entries are never removed here, so
     * tokens stay after unbindAllToken and the next syncAllToken sends them again.
     */
    public static HashMap<PushEnum, byte[]> mTokenMap = new HashMap<>();


    /**
     * US-ASCII is a charset every Java platform must support, so the catch branch is not expected
     * to run; if it did, the empty default would be returned. A null token throws from the String
     * constructor.
     */
    public static String getTokenString(byte[] token) {
        String tokenString = "";
        try {
            tokenString = new String(token, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            MTPApi.LOGGER.error(TAG, e);
        }
        return tokenString;
    }

    /**
     * A channel missing from the map falls back to 1, so such a token is sent with the same type
     * code as the first entry.
     */
    public static int getTokenType(PushEnum pushEnum) {
        if (mTokenSdkToServerMap.containsKey(pushEnum)) {
            return mTokenSdkToServerMap.get(pushEnum);
        }
        return 1;
    }

    public static void printTokenInfo(String source, byte[] token) {
        String tokenString = getTokenString(token);
        MTPApi.LOGGER.info(TAG, "token received," + "syncTokenInfo,token type:" + source + ", token = " + tokenString);
    }


    public static void saveAndSyncToken(Context context, PushEnum pushEnum, byte[] token, UserIdBean userIdBean) {
        // The user fields are stored before the condition, so unbindAllToken and later binds see
        // them even when this call sends nothing.
        HuyaPushHelper.setUid(userIdBean.lUid);
        HuyaPushHelper.setGuid(userIdBean.sGuid);
        HuyaPushHelper.setHuYaUA(userIdBean.sHuyaUa);
        mTokenMap.put(pushEnum, token);
        // The bind is skipped only when uid is 0 and guid is non-empty. For example, uid 0 with
        // guid "g1" only stores the token, while uid 0 with an empty guid, or any nonzero uid,
        // sends it. A stored token can be sent later by syncAllToken.
        if (0L != userIdBean.lUid || TextUtils.isEmpty(userIdBean.sGuid)) {
            setMobilePushTokenInfo(context, getTokenType(pushEnum), token);
        }
    }

    /**
     * Builds the request from whatever identity HuyaPushHelper holds at call time, with an empty
     * AuthToken, and enqueues it without waiting, so callers must set uid, guid and UA first. Each
     * outcome only logs, and a failed bind is not retried here.
     */
    public static void setMobilePushTokenInfo(Context context, final int type, final byte[] yyPushToken) {
        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstace().getAppId(), HuyaPushHelper.getUid(),
                HuyaPushHelper.getHuyaUa(), HuyaPushHelper.getGuid(), new AuthToken());
        NS.get(PushWupUi.class).addPushTokenBinding(AddPushToken.getAddPushTokenBindingReq(context, type, yyPushToken, bizUserId)).enqueue(new NSCallback<AddPushTokenBindingRsp>() {
            @Override
            public void onResponse(NSResponse<AddPushTokenBindingRsp> response) {
                MTPApi.LOGGER.info(TAG, "setMobilePushTokenInfo success,token type:%s,token:%s,message:%s", type, getTokenString(yyPushToken), response.getData().getSMessage());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "setMobilePushTokenInfo error,token type:" + type + ",token:" + getTokenString(yyPushToken), e);
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error(TAG, "setMobilePushTokenInfo cancelled,token type:%s,token:%s", type, getTokenString(yyPushToken));
            }
        });
    }

    /**
     * 同步所有移动推送token
     */
    public static void syncAllToken(Context context, UserIdBean userIdBean) {
        HuyaPushHelper.setUid(userIdBean.lUid);
        HuyaPushHelper.setGuid(userIdBean.sGuid);
        HuyaPushHelper.setHuYaUA(userIdBean.sHuyaUa);
        // Uses the same gate as saveAndSyncToken, then sends one separate bind request per stored
        // channel; an empty map sends nothing.
        if (0L != userIdBean.lUid || TextUtils.isEmpty(userIdBean.sGuid)) {
            for (PushEnum pushEnum : mTokenMap.keySet()) {
                byte[] token = mTokenMap.get(pushEnum);
                setMobilePushTokenInfo(context, getTokenType(pushEnum), token);
            }
        }
    }


    /**
     * 解绑所有移动推送token，并清空uid
     */
    public static void unbindAllToken() {
        MTPApi.LOGGER.info(TAG, "unbindAllToken");
        // The old uid is read before it is reset to 0, so the delete request still names the user
        // whose tokens were bound. The reset happens even when there is nothing to unbind.
        long uid = HuyaPushHelper.getUid();
        HuyaPushHelper.setUid(0L);

        if (mTokenMap.isEmpty()) {
            MTPApi.LOGGER.info(TAG, "unbindAllToken,but token map is empty");
            return;
        }
        // All stored tokens go into a single request, each as its type code plus its ASCII string.
        ArrayList<PushToken> pushTokens = new ArrayList<>();
        for (PushEnum pushEnum : mTokenMap.keySet()) {
            PushToken pushToken = new PushToken();
            pushToken.setIType(getTokenType(pushEnum));
            pushToken.setSToken(getTokenString(mTokenMap.get(pushEnum)));
            pushTokens.add(pushToken);
        }

        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstace().getAppId(), uid,
                HuyaPushHelper.getHuyaUa(), HuyaPushHelper.getGuid(), new AuthToken());

        NS.get(PushWupUi.class).delPushTokenBinding(DelPushToken.getDelPushTokenBindingReq(pushTokens, bizUserId))
                .enqueue(new NSCallback<DelPushTokenBindingRsp>() {
                    @Override
                    public void onResponse(NSResponse<DelPushTokenBindingRsp> response) {
                        MTPApi.LOGGER.info(TAG, "unbindMobilePushToken success,message:%s", response.getData().getSMessage());
                    }

                    @Override
                    public void onError(NSException e) {
                        MTPApi.LOGGER.error(TAG, "unbindMobilePushToken failed", e);
                    }

                    @Override
                    public void onCancelled() {
                        MTPApi.LOGGER.info("unbindMobilePushToken canceled");
                    }
                });
    }

}
