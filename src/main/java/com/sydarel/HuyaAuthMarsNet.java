/*
 * Connects the app to the long-link network service: init forwards three push URIs to HuyaAuth as
 * Base64 and reports link state, regMarsTrustInfo stores credentials then requests verification,
 * and sendMarsNet queues requests whose results go to a MarsCallBack. One shared instance comes
 * from getInstance.
 */
package com.sydarel;

import android.content.Context;
import android.util.Base64;

import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;
import com.dallevex.mtp.hyns.api.Request;
import com.sydarel.bean.RegInfo;

/**
 * 链接Mars请求的接口
 */

public class HuyaAuthMarsNet {
    public static HuyaAuthMarsNet mInstance;
    public MarsCallBack mCallBack = null;
    /**
     * Asked to re-register trust info each time the link reports connected, before the net type is
     * set.
     */
    public RegTrustInfoCallBack mTrustInfoCallBack = null;

    public static synchronized HuyaAuthMarsNet getInstance() {
        if (mInstance == null) {
            mInstance = new HuyaAuthMarsNet();
        }
        return mInstance;
    }

    /**
     * Every call adds one more push listener, so init should run once; pushes are not forwarded
     * before it runs.
     */
    public void init(final Context context, boolean supportMarsApp) {
        //监听push数据
        NS.get(NSLongLinkApi.class).addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(final NSLongLinkApi.HySignalMessage hySignalMessage) {
                if (hySignalMessage.iUri == 10220052 || hySignalMessage.iUri == 10220053 || hySignalMessage.iUri == 10220057) {
                    // The raw bytes travel to HuyaAuth as text; Base64.DEFAULT wraps lines, so the
                    // string may contain newlines.
                    String data_base64 = Base64.encodeToString(hySignalMessage.getSMsg(), android.util.Base64.DEFAULT);
                    HuyaAuth.getInstance().pushMessage(hySignalMessage.iUri, data_base64);
                }
            }

            @Override
            public void onLinkStateChange(int state) {
                // Any state other than connected sets net type 3; on connected, trust info is
                // registered first and then net type 4 is set.
                if (state != MtpMarsTransporter.LINK_STATE_CONNECTED) {
                    HuyaAuth.getInstance().setNetType(3);
                } else {
                    if (mTrustInfoCallBack != null) {
                        mTrustInfoCallBack.regTrustInfo();
                    }
                    HuyaAuth.getInstance().setNetType(4);
                }
            }
        });
    }

    /**
     * User info is stored before verification is requested, since verifyTokenIfNeed takes no token
     * itself; the callback receives only the success flag, not the message.
     */
    public void regMarsTrustInfo(RegInfo regInfo, final HuyaAuth.regTrustInfoRet callback) {
        //请于恰当的实际更新用户信息
        final NSUserInfoApi.NSUserInfo userInfo =
                new NSUserInfoApi.NSUserInfo.Builder().setUid(regInfo.getUid())
                        //业务为信任增加的信息..
                        .setToken(regInfo.getRegInfo())
                        .setTokenType(regInfo.getType()).build();
        //更新用户信息
        NS.get(NSUserInfoApi.class).updateUserInfo(userInfo);
        //用户态信任身份
        NS.get(NSVerifyApi.class).verifyTokenIfNeed(new NSVerifyApi.VerifyBizListener() {
            @Override
            public void onResult(boolean isSuccess, String msg) {
                if (callback != null) {
                    callback.regInfoRet(isSuccess);
                }
            }
        });
    }

    public void unRegMarsTrusInfo(long trustID) {
        NS.get(NSVerifyApi.class).unVerifyTokenIfNeed(new NSVerifyApi.VerifyBizListener() {
            @Override
            public void onResult(boolean isSuccess, String msg) {

            }
        });
    }

    /**
     * iUri becomes the command id and net the channel; the request is queued asynchronously, so
     * this returns before any response arrives.
     */
    public void sendMarsNet(int iUri, int net, String cgi, byte[] sMsg, final MarsCallBack marsCallBack) {
        Request.Builder builder = new Request.Builder();
        builder.cmdId(iUri);
        builder.body(sMsg);
        builder.channel(net);
        builder.cgi(cgi);
        Request request = builder.build();
        NS.get(NSLongLinkApi.class).newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(byte[] response, int resultCode, int innerCode) {
                        // Result code 0 counts as success and delivers the response bytes; any
                        // other code calls MarsFail, and innerCode is not looked at.
                        if (resultCode == 0) {
                            if (marsCallBack != null) {
                                marsCallBack.MarsCallBackResponse(response);
                            }
                        } else if (marsCallBack != null) {
                            marsCallBack.MarsFail();
                        }
                    }
                });
    }

    /**
     * Uses command id 3 and channel 3 with the shared mCallBack; if that is null, the result is
     * dropped.
     */
    public void sendNet(String cgi, byte[] sMsg) {
        sendMarsNet(3, 3, cgi, sMsg, mCallBack);
    }

    public interface MarsCallBack {
        void MarsCallBackResponse(byte[] cmdBack);

        void MarsFail();
    }
}
