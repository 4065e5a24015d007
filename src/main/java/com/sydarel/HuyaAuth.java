package com.sydarel;

import com.alibaba.fastjson.JSON;
import com.sydarel.util.HuyaUrlUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The account calls of the login SDK. Each request is sent as JSON to its cgi on the account server
 * over the long link (HuyaAuthMarsNet); the JSON answer is parsed into the callback's model class,
 * and a failed send gives the callback null.
 */
public class HuyaAuth {

    public static HuyaAuth mInstance;

    public boolean mDeveloper;
    /**
     * 4 while the long link is up, 3 otherwise.
     */
    public int mNetType = 3;
    public PushCallBack mPushCallBack;

    public static synchronized HuyaAuth getInstance() {
        if (mInstance == null) {
            mInstance = new HuyaAuth();
        }
        return mInstance;
    }

    public boolean isDeveloper() {
        return mDeveloper;
    }

    public void setDeveloper(boolean developer) {
        mDeveloper = developer;
    }

    public int getNetType() {
        return mNetType;
    }

    public void setNetType(int netType) {
        mNetType = netType;
    }

    /**
     * A message that the server pushed on the long link, Base64-encoded.
     */
    public void pushMessage(int iUri, String dataBase64) {
        if (mPushCallBack != null) {
            mPushCallBack.onPush(iUri, dataBase64);
        }
    }

    public void bindAuth(int type, String appId, String accessToken, String openId, int openType,
                         HuyaAuthCallBack callBack) {
        Map<String, Object> req = new HashMap<>();
        req.put("type", type);
        req.put("appId", appId);
        req.put("accessToken", accessToken);
        req.put("openId", openId);
        req.put("openType", openType);
        send(HuyaUrlUtil.getCgi("hybindAuth"), req, callBack);
    }

    public void unBindAuth(String unionId, String openId, int openType, HuyaAuthCallBack callBack) {
        Map<String, Object> req = new HashMap<>();
        req.put("unionId", unionId);
        req.put("openId", openId);
        req.put("openType", openType);
        send(HuyaUrlUtil.getCgi("hyunBindAuth"), req, callBack);
    }

    public void send(String cgi, Object req, final HuyaAuthCallBack callBack) {
        byte[] body = JSON.toJSONString(req).getBytes(StandardCharsets.UTF_8);
        HuyaAuthMarsNet.getInstance().sendMarsNet(3, 3, cgi, body, new HuyaAuthMarsNet.MarsCallBack() {
            @Override
            public void MarsCallBackResponse(byte[] cmdBack) {
                if (callBack != null) {
                    callBack.hyCallBackData(new String(cmdBack, StandardCharsets.UTF_8));
                }
            }

            @Override
            public void MarsFail() {
                if (callBack != null) {
                    callBack.hyCallBack(null);
                }
            }
        });
    }

    public interface regTrustInfoRet {
        void regInfoRet(boolean success);
    }

    public interface PushCallBack {
        void onPush(int iUri, String dataBase64);
    }
}
