// Stand-in for the UDB login SDK's LoginProxy (com.hysdkproxy), a sign-in service that can't be
// had. Each account call goes through the app's own HuyaAuth to the account server, which decides;
// its answer comes back to the added handlers as an auth event (message 110004), as the SDK's
// would. The ticket of the signed-in account is kept here, in memory and in preferences.
//
// The calls, as HuyaAuth sends them (JSON over the long link to cgi "/udb/<function>"); every
// answer has {"header":{"ret":0 for success,"description":why not,"extParam":{"uid":..} as text}}:
//   hysendLoginPhoneSms {mobile, codeDigit}                 send a login code to the phone
//   hyloginPhoneSms     {mobile, smscode}                   sign in (or up) with that code
//   hyanonymousLogin    {}                                  sign in as a new guest
//   hythirdLogin        {openType, accessToken, partnerUid, thirdAppkey, ...}   by another account
//   hycredLogin         {uid, token}                        sign in again with the kept ticket
//   hybindMobileSendSms {uid, token, mobile}, hybindMobileVerifySms {uid, token, mobile, smscode}
//   hybindNewSendSms, hybindNewVerifySms, hyunBindSendSms, hyunBindVerifySms: the same shapes
//   hylogout            {uid, token}
// A sign-in answer also has {"loginData":{"apploginData":{"uid":..,"cookie":{"biztoken":ticket}}}}.
package com.hysdkproxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hysdkproxy.proxydata.AuthEvent;
import com.sydarel.HuyaAuth;
import com.sydarel.HuyaAuthCallBack;
import com.sydarel.HuyaAuthMarsNet;
import com.sydarel.bean.LoginData;
import com.sydarel.bean.ReqLoginAnonymous;
import com.sydarel.bean.ReqLoginMobileSendSms;
import com.sydarel.bean.ReqLoginPhoneSms;
import com.sydarel.bean.ReqLoginThird;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ResLogin;
import com.sydarel.bean.ResponseHeander;
import com.sydarel.bean.ThirdLoginOption;
import com.sydarel.msg.MsgLoginAnonymous;
import com.sydarel.msg.MsgLoginThird;
import com.sydarel.util.HuyaUrlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginProxy {

    public static final int MSG_AUTH_RES = 110004;
    public static final int TOKEN_TYPE_BIZ = 1;

    private static final LoginProxy INSTANCE = new LoginProxy();

    private final List<HYHandler> mHandlers = new CopyOnWriteArrayList<>();
    private Context mContext;
    private String mAppTag;
    private boolean mHome;
    private long mUid;
    private String mToken;

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    public void setDeveloper(boolean developer) {
        HuyaAuth.getInstance().setDeveloper(developer);
    }

    public void setHome(boolean home) {
        mHome = home;
    }

    public void init(Context context, String appTag) {
        mContext = context.getApplicationContext();
        mAppTag = appTag;
        SharedPreferences prefs = prefs();
        mUid = prefs.getLong("uid", 0);
        mToken = prefs.getString("token", null);
        HuyaAuthMarsNet.getInstance().init(mContext, true);
    }

    public void addHandler(HYHandler handler) {
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeHandler(HYHandler handler) {
        mHandlers.remove(handler);
    }

    public void sendLoginPhoneSms(String phone) {
        ReqLoginMobileSendSms req = new ReqLoginMobileSendSms();
        req.mobile = phone;
        req.codeDigit = 6;
        send("hysendLoginPhoneSms", req, new AuthEvent.SendSmsEvent());
    }

    public void loginPhoneSms(String phone, String smsCode) {
        ReqLoginPhoneSms req = new ReqLoginPhoneSms();
        req.mobile = phone;
        req.smscode = smsCode;
        login("hyloginPhoneSms", req, new AuthEvent.LoginEvent());
    }

    public void loginHyAnonymouse() {
        MsgLoginAnonymous msg = new MsgLoginAnonymous();
        login(MsgLoginAnonymous.getCgi(), msg.getData(), new AuthEvent.AnonymousEvent());
    }

    public void thirdLogin(int openType, String accessToken, ThirdLoginOption option) {
        MsgLoginThird msg = new MsgLoginThird();
        ReqLoginThird req = msg.getData();
        req.openType = openType;
        req.accessToken = accessToken;
        if (option != null) {
            req.partnerUid = option.partnerUid;
            req.thirdAppkey = option.thirdAppkey;
            req.tokenSecret = option.tokenSecret;
            req.oauthUrl = option.oauthUrl;
            req.channel = option.channel;
        }
        login(MsgLoginThird.getCgi(), req, new AuthEvent.LoginEvent());
    }

    public void credLogin(long uid) {
        Map<String, Object> req = account(uid);
        login("hycredLogin", req, new AuthEvent.LoginEvent());
    }

    public void bindMobile_SendSms(long uid, String phone, int deliverType) {
        Map<String, Object> req = account(uid);
        req.put("mobile", phone);
        req.put("deliverType", deliverType);
        send("hybindMobileSendSms", req, new AuthEvent.SendSmsEvent());
    }

    public void bindMobile_VerifySms(long uid, String phone, String code, String countryCode) {
        Map<String, Object> req = account(uid);
        req.put("mobile", phone);
        req.put("smscode", code);
        req.put("countryCode", countryCode);
        send("hybindMobileVerifySms", req, new AuthEvent.VerifySmsCodeEvent());
    }

    public void bindNew_sendSms(long uid, String phone, int deliverType) {
        Map<String, Object> req = account(uid);
        req.put("mobile", phone);
        req.put("deliverType", deliverType);
        send("hybindNewSendSms", req, new AuthEvent.SendSmsEvent());
    }

    public void bindNew_verifySms(long uid, String phone, String code) {
        Map<String, Object> req = account(uid);
        req.put("mobile", phone);
        req.put("smscode", code);
        send("hybindNewVerifySms", req, new AuthEvent.VerifySmsCodeEvent());
    }

    public void unBind_sendSms(long uid, int deliverType) {
        Map<String, Object> req = account(uid);
        req.put("deliverType", deliverType);
        send("hyunBindSendSms", req, new AuthEvent.SendSmsEvent());
    }

    public void unBind_verifySms(long uid, String code) {
        Map<String, Object> req = account(uid);
        req.put("smscode", code);
        send("hyunBindVerifySms", req, new AuthEvent.VerifySmsCodeEvent());
    }

    public void loginOut() {
        if (mUid > 0) {
            HuyaAuth.getInstance().send(HuyaUrlUtil.getCgi("hylogout"), account(mUid), null);
        }
        keep(0, null);
    }

    public ResGetTicket getToken(long uid, String appId) {
        ResGetTicket ticket = new ResGetTicket();
        if (uid == mUid && mToken != null) {
            ticket.setUid(mUid);
            ticket.setToken(mToken);
            ticket.setTokenType(TOKEN_TYPE_BIZ);
        }
        return ticket;
    }

    public ResGetTicket getDefaultToken(String appId) {
        return mToken == null ? null : getToken(mUid, appId);
    }

    public String getH5InfoEx() {
        return "{\"uid\":" + mUid + ",\"token\":\"" + (mToken == null ? "" : mToken) + "\",\"tokenType\":"
                + TOKEN_TYPE_BIZ + ",\"appTag\":\"" + mAppTag + "\"}";
    }

    private Map<String, Object> account(long uid) {
        Map<String, Object> req = new HashMap<>();
        req.put("uid", uid);
        req.put("token", uid == mUid ? mToken : null);
        return req;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences("hysdkproxy", Context.MODE_PRIVATE);
    }

    private void keep(long uid, String token) {
        mUid = uid;
        mToken = token;
        if (mContext != null) {
            prefs().edit().putLong("uid", uid).putString("token", token).apply();
        }
    }

    /** A call whose answer is only a header. */
    private void send(String function, Object req, final AuthEvent.AuthBaseEvent event) {
        String cgi = function.startsWith("/") ? function : HuyaUrlUtil.getCgi(function);
        HuyaAuth.getInstance().send(cgi, req, new HuyaAuthCallBack<ResLogin>(ResLogin.class) {
            @Override
            public void hyCallBack(ResLogin response) {
                answer(response == null ? new AuthEvent.TimeoutEvent() : event,
                        response == null ? null : response.getHeader(), 0);
            }
        });
    }

    /** A call whose answer signs an account in. */
    private void login(String function, Object req, final AuthEvent.AuthBaseEvent event) {
        String cgi = function.startsWith("/") ? function : HuyaUrlUtil.getCgi(function);
        HuyaAuth.getInstance().send(cgi, req, new HuyaAuthCallBack<ResLogin>(ResLogin.class) {
            @Override
            public void hyCallBack(ResLogin response) {
                long uid = 0;
                if (response != null && response.getHeader() != null && response.getHeader().getRet() == 0) {
                    LoginData data = response.getLoginData();
                    if (data != null && data.getApploginData() != null) {
                        uid = data.getApploginData().uid;
                        String token = data.getApploginData().cookie == null
                                ? null : data.getApploginData().cookie.biztoken;
                        keep(uid, token);
                    }
                }
                answer(event, response == null ? null : response.getHeader(), uid);
            }
        });
    }

    private void answer(AuthEvent.AuthBaseEvent event, ResponseHeander header, long uid) {
        if (header == null) {
            event.uiAction = 1;
            event.errCode = -1;
            event.description = "TimeOut";
        } else {
            event.uiAction = header.getRet() == 0 ? 0 : 1;
            event.errCode = header.getRet();
            event.description = header.getDescription() != null ? header.getDescription() : header.getMessage();
            event.extParam = header.getExtParam();
        }
        event.uid = uid;
        final ProxyEventHandlerEx.ProxyLoginResNGEvent resEvent = new ProxyEventHandlerEx.ProxyLoginResNGEvent(event);
        // Handed on from the main thread, after what it is doing now: a screen that signs in as it
        // opens adds its handler when it resumes.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (HYHandler handler : mHandlers) {
                handler.sendMessage(Message.obtain(handler, MSG_AUTH_RES, resEvent));
            }
        });
    }
}
