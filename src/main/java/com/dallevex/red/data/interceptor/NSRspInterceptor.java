/*
 * Receives every successful or failed reply from the WupProtocol layer and reacts only to
 * successful replies from the "red_ui" servant. A failed loginCheck reply posts a
 * RefreshTokenEvent on the default EventBus. Any other reply is reduced to a result code, read
 * directly from a CommonResponse or by reflection from a nested CommonResponse field. Code -2013
 * logs the user out and opens the login screen, and code -4000 posts the same refresh event. Error
 * replies are only logged.
 */
package com.dallevex.red.data.interceptor;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.GetRecommendUserResponse;
import com.dallevex.red.data.model.LoginResponse;
import com.dallevex.red.event.RefreshTokenEvent;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.utils.Scheduler;
import com.dallevex.red.utils.UserUtils;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * NS 协议请求的响应回包，可以拦截这里做一些处理，比如：token失效自动登录，未登录弹登录框等
 */
public class NSRspInterceptor implements WupProtocol.OnRspListener {

    public static final String RED_SERVANT_NAME = "red_ui";
    public static final String LOGIN_CHECK = "loginCheck";

    @Override
    public void onBizSuccess(String servantName, String funcName, Object rsp) {

        // A null or empty servant name, or any servant other than RED_SERVANT_NAME, is ignored
        // completely, not even logged.
        if (!TextUtils.isEmpty(servantName)) {
            if (servantName.equals(RED_SERVANT_NAME)) {
                // A loginCheck reply whose object is not a LoginResponse does not match here, so
                // it falls into the result-code branch below.
                if (LOGIN_CHECK.equals(funcName) && rsp instanceof LoginResponse) {
                    LoginResponse response = (LoginResponse) rsp;
                    boolean isLoginSuccess = response.getLoginResult().isLoginSuccess;
                    if (!isLoginSuccess) {
                        RedLog.d("loginCheck 检查 isLoginSuccess 状态失败，发送验证登陆的event");
                        sendRefreshTokenEvent();
                    }
                } else {
                    // Any reply from which no code can be read yields 0, which reaches the default
                    // case and triggers nothing.
                    int responseCode = getResCode(rsp);
                    switch (responseCode) {
                        // Clears the local login first, then opens the login screen from whatever
                        // activity is current. The answer comes on the network thread, and the
                        // logout clears Glide's memory, which only the main thread may do.
                        case -2013://user_not_login
                            Scheduler.getInstance().doOnUiThread(() -> {
                                UserUtils.logout();
                                LoginActivity.startAndClear(ActivityLifecycle.getInstance().getCurrentActivity());
                            });
                            break;
                        case -4000://refresh token
                            // A -4000 code and a failed loginCheck lead to the same event, so
                            // subscribers cannot tell the two causes apart.
                            sendRefreshTokenEvent();
                            break;
                        default:
                            break;
                    }
                }

                // Logged for every red_ui success after the code handling, including replies that
                // caused a logout.
                RedLog.d("[网络请求] 成功回包 servantName:" + servantName + ", funcName：" + funcName + "\nrsp:" + rsp);
            }
        }
    }

    private void sendRefreshTokenEvent() {
        // Posted on the calling thread through the default bus, so it only reaches subscribers
        // registered on EventBus.getDefault().
        EventBus.getDefault().post(new RefreshTokenEvent());
    }

    /**
     * 获取 code 码
     */
    private int getResCode(Object rsp) {
        // Stays 0 when rsp is null, when the field is missing or not accessible, or when the
        // nested CommonResponse is null.
        int resultCode = 0;
        if (null != rsp) {
            if (rsp instanceof CommonResponse) {
                resultCode = ((CommonResponse) rsp).getResult();
                RedLog.d("response code" + resultCode);
            } else {
                //rsp非CommonResponse，使用反射获取code
                try {
                    // getDeclaredField looks only at fields declared on this exact runtime class,
                    // not inherited ones. A missing field throws NoSuchFieldException, which is
                    // logged, and 0 is returned.
                    Class rspClazz = rsp.getClass();
                    // GetRecommendUserResponse 查找 commonResult 字段，其他 rsp 查找 result 字段
                    Field field = rsp instanceof GetRecommendUserResponse ? rspClazz.getDeclaredField("commonResult") : rspClazz.getDeclaredField("result");
                    if (field == null) return 0;
                    // No setAccessible call is made, so a field this class cannot access throws
                    // IllegalAccessException, which is caught, and the code stays 0.
                    CommonResponse commonResult = (CommonResponse) field.get(rsp);
                    if (commonResult != null) {
                        resultCode = commonResult.getResult();
                        RedLog.d("反射获取到的response code:" + commonResult.getResult());
                    }
                } catch (NoSuchFieldException e) {
                    RedLog.e(e);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultCode;
    }

    @Override
    public void onBizError(String servantName, String funcName, int errorCode) {
        // Transport or business errors never trigger logout or token refresh; only successful
        // replies carry the codes checked above.
        RedLog.d("[网络请求] 失败回包 servantName:" + servantName + ", funcName：" + funcName + "\n错误码:" + errorCode);
    }

}
