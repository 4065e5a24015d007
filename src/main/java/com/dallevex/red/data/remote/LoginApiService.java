/*
 * Drives account login and phone binding through the LoginProxy singleton and reports results to
 * the caller's callbacks. Each entry method stores its callback in mLoginCallback or
 * mSimpleCallback and then sends a proxy request. The proxy's reply arrives later at mHyHandler,
 * which passes it to onEvent, and onEvent picks the callback by event type. Replies reach onEvent
 * only between onResume and onPause, which add and remove the handler, and onDestroy drops both
 * callbacks. Third-party authorization runs separately through HYLoginHelper and returns tokens
 * through a CommonCallBack, which thirdLogin can then exchange for an account login.
 */
package com.dallevex.red.data.remote;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.callback.CommonCallBack;
import com.dallevex.red.data.callback.LoginCallback;
import com.dallevex.red.data.callback.SimpleCallback;
import com.dallevex.red.data.model.LoginRequest;
import com.dallevex.red.data.model.LoginResponse;
import com.dallevex.red.data.response.SocialAuthResponse;
import com.dallevex.red.model.ErrorModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.LoginUtils;
import com.dallevex.red.utils.RequestUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UserUtils;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ThirdLoginOption;
import com.brisaria.login.HYLoginHelper;
import com.brisaria.login.LoginInfo;
import com.hysdkproxy.HYHandler;
import com.hysdkproxy.LoginEvent;
import com.hysdkproxy.LoginProxy;
import com.hysdkproxy.ProxyEventHandlerEx;
import com.hysdkproxy.proxydata.AuthEvent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginApiService extends BaseApiService {

    public static final String TAG = "LoginApiService";

    /**
     * Holds the callback of the most recent login request. Each login method overwrites it, so
     * only the latest caller hears the reply. It is cleared after a successful login or guest
     * login.
     */
    public LoginCallback mLoginCallback;
    /**
     * Shared by every SMS send and verify method, so a reply goes to whichever of them ran last.
     */
    public SimpleCallback mSimpleCallback;

    /**
     * Receives proxy replies once onResume registers it. It is built with the main looper.
     */
    public HYHandler mHyHandler = new HYHandler(Looper.getMainLooper()) {

        @MessageHandler(message = 110004)
        public void onAuthRes(LoginEvent.LoginResNGEvent event)
        {
            RedLog.d("HYHandler/onAuthRes");
            // Only events with uSrvResCode 4 are unwrapped, and their inner auth event goes to
            // onEvent. Events with any other code are ignored after the log line.
            if (event.uSrvResCode == 4) {
                ProxyEventHandlerEx.ProxyLoginResNGEvent proxyEvent = (ProxyEventHandlerEx.ProxyLoginResNGEvent)event;
                LoginApiService.this.onEvent(proxyEvent.event);
            }
        }

    };

    /**
     * Runs the application component's member injection on itself, so injected members are set
     * before the constructor returns.
     */
    @Inject
    public LoginApiService() {
        RedApplication.getRedComponent().inject(this);
    }

    /**
     * 第三方账号登录
     */
    public void thirdLogin(int loginType, SocialAuthResponse response, LoginCallback callback) {
        // The callback is stored before the request is sent, so a reply dispatched by onEvent
        // finds it.
        mLoginCallback = callback;
        ThirdLoginOption thirdLoginOption = new ThirdLoginOption();
        // LoginUtils.getOpenType maps the app login type and openId to the proxy's type. The same
        // thirdLoginOption object then goes to the proxy, so anything getOpenType sets on it is
        // sent along.
        int huYaLoginType = LoginUtils.getOpenType(loginType, response.getOpenId(), null, thirdLoginOption);
        LoginProxy.getInstance().thirdLogin(huYaLoginType, response.getAccessToken(), thirdLoginOption);
    }

    /**
     * 虎牙UDB账号登录,手机验证码登录
     */
    public void mobileLogin(String phone, String smsCode, LoginCallback callback) {
        mLoginCallback = callback;
        // The phone is formatted by StringUtils.apiSendPhone before sending, as in every
        // phone-based call here.
        LoginProxy.getInstance().loginPhoneSms(StringUtils.apiSendPhone(phone), smsCode);
    }

    /**
     * 登录校验
     */
    public Observable<LoginResponse> loginCheck(final int type, final String accessToken) {

        // The request is built now, but the call runs only when the returned Observable is
        // subscribed, on an io scheduler thread.
        LoginRequest request = RequestUtils.getLoginRequest(type, accessToken);

        return getApi().loginCheck(request)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户手机验证码，手机登录获取验证码
     */
    public void getMobileLoginSmsCode(String phone, SimpleCallback callback) {
        mSimpleCallback = callback;
        LoginProxy.getInstance().sendLoginPhoneSms(StringUtils.apiSendPhone(phone));
    }

    /**
     * 游客登录
     */
    public void guestLogin(LoginCallback callback) {
        mLoginCallback = callback;
        LoginProxy.getInstance().loginHyAnonymouse();
    }

    /**
     * 根据本地保存的uid凭证登录
     */
    public void credLogin(LoginCallback callback) {
        // When offline, no proxy call is made and mLoginCallback is left unchanged. The caller
        // gets onFailure with code -1 and the localized no-network tip, or nothing if callback is
        // null.
        if (NetUtil.isNetworkAvailable(RedApplication.getRedApplication())) {
            mLoginCallback = callback;
            // The uid comes from UserUtils.getUdbId, the same store that loginSuccess and
            // guestLoginSuccess write with setUdbId.
            long uid = UserUtils.getUdbId();
            LoginProxy.getInstance().credLogin(uid);
        } else {
            if (callback != null) {
                String tip = RedApplication.getRedApplication().getString(R.string.tips_net_not_available);
                ErrorModel errorModel = new ErrorModel(-1, tip);
                callback.onFailure(errorModel);
            }
        }
    }

    /**
     * 绑定手机，获取验证码
     *
     * @param phone    手机号
     * @param callback 回调
     */
    public void getBindMobileSmsCode(String phone, final SimpleCallback callback) {
        mSimpleCallback = callback;
        long uid = UserUtils.getUdbId();
        // Both the bind and bind-new send calls pass delivery type 0. Here the value is also
        // logged together with the uid.
        int deliverType = 0;
        RedLog.d("get bind mobile sms code, uid:" + uid + ",deliverType:" + deliverType);
        LoginProxy.getInstance().bindMobile_SendSms(uid, StringUtils.apiSendPhone(phone), deliverType);
    }

    /**
     * 绑定手机，验证验证码
     */
    public void verifyBindMobileSmsCode(String phone, String code, SimpleCallback callback) {

        mSimpleCallback = callback;
        long uid = UserUtils.getUdbId();
        String sPhone = StringUtils.apiSendPhone(phone);
        // The country code is passed as null, so the request carries only the stored uid, the
        // formatted phone and the code.
        String sCountryCode = null;

        LoginProxy.getInstance().bindMobile_VerifySms(uid, sPhone,  code, sCountryCode);
    }

    /**
     * 解绑手机号之后再绑定新手机号，获取验证码
     *
     * @param newPhone 新手机号
     * @param callback  回调
     */
    public void getBindNewMobileSmsCode(String newPhone, SimpleCallback callback) {
        mSimpleCallback = callback;
        long uid = UserUtils.getUdbId();
        int deliverType = 0;
        LoginProxy.getInstance().bindNew_sendSms(uid, StringUtils.apiSendPhone(newPhone), deliverType);
    }

    /**
     * 解绑手机号之后再绑定新手机号，验证验证码
     *
     * @param newPhone    新手机号
     * @param code        新手机号获取的验证码
     * @param callback 回调
     */
    public void verifyBindNewMobileSmsCode(String newPhone, String code, SimpleCallback callback) {
        mSimpleCallback = callback;
        long uid = UserUtils.getUdbId();
        LoginProxy.getInstance().bindNew_verifySms(uid, StringUtils.apiSendPhone(newPhone), code);
    }

    /**
     * 解绑手机号，获取验证码
     *
     * @param callback 回调
     */
    public void getUnbindMobileSmsCode(SimpleCallback callback) {
        mSimpleCallback = callback;
        long uid = UserUtils.getUdbId();
        // Unbinding needs no phone number: the request carries only the stored uid and delivery
        // type 0.
        LoginProxy.getInstance().unBind_sendSms(uid, 0);
    }

    /**
     * 解绑手机号，验证验证码
     *
     * @param code     解绑手机号获取的验证码
     * @param callback 回调
     */
    public void verifyUnbindMobileSmsCode(String code, SimpleCallback callback) {
        mSimpleCallback = callback;
        long uid = UserUtils.getUdbId();
        LoginProxy.getInstance().unBind_verifySms(uid, code);
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Only the proxy session is ended here. The stored uid, the user type and both callbacks
        // are not touched.
        LoginProxy.getInstance().loginOut();
    }

    public void onQqActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Forwards the activity result to UMShareAPI, so the share library can complete an
        // authorization started from that activity.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 调用第三方授权
     *
     * @param callback 授权回调
     */
    public void socialLogin(Activity activity, int loginType, CommonCallBack<SocialAuthResponse> callback) {
        // Converts the app's login type to the helper's LoginInfo.LoginType and delegates. The
        // original int is kept so the response can carry both.
        LoginInfo.LoginType huyLoginType = LoginUtils.getHuYaLoginType(loginType);
        socialLogin(activity, loginType, huyLoginType, callback);
    }

    /**
     * 微信退出
     */
    public void wechatLogout(Activity activity, final CommonCallBack callback) {
        RedLog.d(TAG, "wechat/logout/start");
        // The outcome is logged, toasted and passed to the callback when one is given.
        HYLoginHelper.logout(activity, LoginInfo.LoginType.TYPE_WE_CHAT, new HYLoginHelper.Callback() {
            @Override
            public void onAuthSuccess2(String accessToken, String openId, String unionId, String refreshToken, String expiration) {
                RedLog.d(TAG, "wechat/logout/success2");
                ToastUtils.showToast("wechat logout success 2");
                if (callback != null) {
                    callback.onResponse(null);
                }
            }

            @Override
            public void onAuthSuccess(String token, String openId) {
                RedLog.d(TAG, "wechat/logout/success1");
                ToastUtils.showToast("wechat logout success 1");
                if (callback != null) {
                    callback.onResponse(null);
                }
            }

            @Override
            public void onAuthFail(String errorMessage) {
                RedLog.d(TAG, "wechat errorMessage:" + errorMessage);
                ToastUtils.showToast("wechat logout failure");
                if (callback != null) {
                    // Failures reach the callback as code -1 with the helper's message.
                    callback.onError(-1, errorMessage);
                }
            }
        });
    }

    private void socialLogin(final Activity activity, final int loginType, final LoginInfo.LoginType huyLoginType, final CommonCallBack<SocialAuthResponse> callBack) {
        // The helper type's string form labels every log line. It is also stored in the
        // SocialAuthResponse as the huya login type.
        final String sHuyLoginType = huyLoginType.toString();
        RedLog.d(sHuyLoginType + "/login/start");
        HYLoginHelper.login(activity, huyLoginType, new HYLoginHelper.Callback() {
            @Override
            public void onAuthSuccess2(String accessToken, String openId, String unionId, String refreshToken, String expiration) {
                // Only this variant produces a result. It packs the app type, the helper type name
                // and all tokens into a SocialAuthResponse for socialLoginSuccess.
                SocialAuthResponse socialAuthResponse = new SocialAuthResponse(loginType, sHuyLoginType, accessToken, openId, unionId, refreshToken, expiration);
                socialLoginSuccess(socialAuthResponse, callBack);
            }

            @Override
            public void onAuthSuccess(String accessToken, String openId) {
                // The two-argument success only logs; the callback is never invoked from here.
                RedLog.d(sHuyLoginType + " login auth success 1, openId:" + openId);
            }

            @Override
            public void onAuthFail(String errorMessage) {
                RedLog.e(sHuyLoginType + " errorMessage:" + errorMessage);
                if (callBack != null) {
                    // Failures reach the callback as code -1 with the helper's message.
                    callBack.onError(-1, errorMessage);
                }
            }
        });
    }

    private void socialLoginSuccess(SocialAuthResponse socialAuthResponse, CommonCallBack<SocialAuthResponse> callBack) {
        String loginType = socialAuthResponse.getHuyaLoginType();
        String sMsg = loginType + " login auth success 2"
                + ", openId:" + socialAuthResponse.getOpenId() + ", unionId:" + socialAuthResponse.getUnionId()
                + ", expiration:" + socialAuthResponse.getExpiration();
        // The same message is written to both RedLog and the Android log before the callback gets
        // the response.
        RedLog.e(sMsg);
        Log.e(TAG, sMsg);
        if (callBack != null) {
            callBack.onResponse(socialAuthResponse);
        }
    }

    public void onResume() {
        RedLog.d("onResume");
        // While paused the handler is not registered, so onEvent sees no replies until the next
        // onResume adds it again.
        LoginProxy.getInstance().addHandler(mHyHandler);
    }

    public void onPause() {
        RedLog.d("onPause");
        LoginProxy.getInstance().removeHandler(mHyHandler);
    }

    public void onDestroy() {
        // After this, the null checks in onEvent drop any late reply instead of calling back into
        // a released owner.
        mLoginCallback = null;
        mSimpleCallback = null;
    }

    private void onEvent(AuthEvent.AuthBaseEvent event) {
        RedLog.d("udb回调event:" + event);
        // Every branch follows one dispatch rule: uiAction 0 means success, and any other value
        // means failure.
        if (event instanceof AuthEvent.LoginEvent) {
            AuthEvent.LoginEvent handleEvent = (AuthEvent.LoginEvent) event;
            if (handleEvent.uiAction == 0) {
                RedLog.d("login success");
                loginSuccess(handleEvent);
            } else {
                RedLog.d("login failure:" + handleEvent.description);
                ErrorModel errorModel = new ErrorModel(handleEvent);
                if (mLoginCallback != null) {
                    mLoginCallback.onFailure(errorModel);
                }
            }
        } else if (event instanceof AuthEvent.SendSmsEvent) {
            AuthEvent.SendSmsEvent handleEvent = (AuthEvent.SendSmsEvent) event;
            if (handleEvent.uiAction == 0) {
                RedLog.d("send sms success");
                if (mSimpleCallback != null) {
                    mSimpleCallback.onSuccess();
                }
            } else {
                RedLog.d("send sms failure");
                if (mSimpleCallback != null) {
                    // Send failures pass the description through StringUtils.filterNumber, while
                    // verify failures below pass it unchanged.
                    String errorMsg = StringUtils.filterNumber(handleEvent.description);
                    mSimpleCallback.onFailure(errorMsg);
                }
            }
        } else if (event instanceof AuthEvent.VerifySmsCodeEvent) {
            AuthEvent.VerifySmsCodeEvent handleEvent = (AuthEvent.VerifySmsCodeEvent) event;
            if (handleEvent.uiAction == 0) {
                RedLog.d("verify sms code success");
                if (mSimpleCallback != null) {
                    mSimpleCallback.onSuccess();
                }
            } else {
                RedLog.d("verify sms code failure");
                if (mSimpleCallback != null) {
                    mSimpleCallback.onFailure(handleEvent.description);
                }
            }
        } else if (event instanceof AuthEvent.TimeoutEvent) {
            // A timeout is reported to both the SMS callback and a pending login callback.
            RedLog.d("TimeOut");
            if (mSimpleCallback != null) {
                mSimpleCallback.onFailure("TimeOut");
            }
            if (mLoginCallback != null) {
                mLoginCallback.onFailure(new ErrorModel(-1, "TimeOut"));
            }
        } else if (event instanceof AuthEvent.AnonymousEvent) {
            // Guest login failures carry the event's own errCode, unlike the timeout branch, which
            // uses -1.
            AuthEvent.AnonymousEvent tmpEvent = (AuthEvent.AnonymousEvent) event;
            if (tmpEvent.uiAction == 0) {
                RedLog.d("anonymous login success");
                guestLoginSuccess(tmpEvent);
            } else {
                RedLog.d("anonymous login failure");
                if (mLoginCallback != null) {
                    ErrorModel errorModel = new ErrorModel(tmpEvent.errCode, tmpEvent.description);
                    mLoginCallback.onFailure(errorModel);
                }
            }
        }
    }

    /**
     * 登录成功
     */
    private void loginSuccess(AuthEvent.LoginEvent loginEvent) {
        // The uid and user type GENERAL are stored before onSuccess, so the callback can read
        // them. The callback is then cleared, so a repeated event does not fire it twice.
        long uid = Long.valueOf(loginEvent.getUid());
        UserUtils.setUdbId(uid);
        UserUtils.setUserType(Constants.UserType.GENERAL);
        RedLog.d("login/success/uid:" + uid);
        if (mLoginCallback != null) {
            mLoginCallback.onSuccess();
            mLoginCallback = null;
        }
    }

    /**
     * 游客登录成功
     */
    private void guestLoginSuccess(AuthEvent.AnonymousEvent anonymousEvent) {
        // Stores the uid, user type GUEST, and the token and token type returned directly by the
        // proxy for that uid. syncUdbIdToDB runs before onSuccess, and the callback is cleared
        // afterwards.
        if (mLoginCallback != null) {
            long uid = Long.valueOf(anonymousEvent.getUid());
            UserUtils.setUdbId(uid);
            UserUtils.setUserType(Constants.UserType.GUEST);
            ResGetTicket resGetTicket = LoginProxy.getInstance().getToken(uid, null);
            String token = resGetTicket.getToken();
            int tokenType = resGetTicket.getTokenType();
            UserUtils.setGuestToken(token);
            UserUtils.setGuestTokenType(tokenType);
            UserUtils.syncUdbIdToDB();
            mLoginCallback.onSuccess();
            mLoginCallback = null;
        }
    }
}
