/*
 * Watches successful responses from the red_ui servant and posts a RefreshTokenEvent on the
 * default EventBus when the login needs checking again. For loginCheck calls that return a
 * LoginResponse, it fires when the login result is not successful. For every other call it reads a
 * result code and fires when that code is -4000. Error callbacks are only logged.
 */
package com.dallevex.red.data.interceptor;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.LoginResponse;
import com.dallevex.red.event.RefreshTokenEvent;
import com.dallevex.red.sdk.RedLog;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听 red_ui 的返回结果，登录失效时发送刷新token的event
 */
public class CommonInterceptor implements WupProtocol.OnRspListener {

    public static final String LOGIN_CHECK = "loginCheck";
    public static final String RED_SERVANT_NAME = "red_ui";

    @Override
    public void onBizSuccess(String servantName, String funcName, Object rsp) {
        // Responses from any other servant, or with a null or empty name, return early without
        // logging.
        if (TextUtils.isEmpty(servantName)
                || !servantName.equals(RED_SERVANT_NAME)) {
            return;
        }

        // A loginCheck call whose response is not a LoginResponse falls through to the result-code
        // check.
        if (LOGIN_CHECK.equals(funcName) && rsp instanceof LoginResponse) {
            if (!((LoginResponse) rsp).getLoginResult().isLoginSuccess) {
                RedLog.d("loginCheck 检查 isLoginSuccess 状态失败，发送验证登陆的event");
                sendRefreshTokenEvent(); // 刷新token
            }
        } else {
            if (getResCode(rsp) == -4000) {
                sendRefreshTokenEvent(); // 刷新token
            }
        }
        RedLog.d("servantName：" + servantName + ", funcName：" + funcName + ", rsp：" + rsp);
    }

    /**
     * Returns 0 when no code can be read: a null response, no result field, an inaccessible field,
     * or a null field value.
     */
    private int getResCode(Object response) {
        if (response == null) {
            return 0;
        }

        int resCode = 0;

        if (response instanceof CommonResponse) {
            resCode = ((CommonResponse) response).getResult();
            RedLog.d("response code" + resCode);
        } else { // 针对不同返回值情况
            Class<?> clazz = response.getClass();
            try {
                // getDeclaredField searches only fields declared by the response's own class, not
                // inherited ones.
                Field result = clazz.getDeclaredField("result");
                CommonResponse commonResponse = (CommonResponse) result.get(response);
                if (commonResponse != null) {
                    resCode = commonResponse.getResult();
                    RedLog.d("反射获取到的response code:" + commonResponse.getResult());
                }
            } catch (NoSuchFieldException e) {
                RedLog.e(e);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // For example, a response whose result field holds a CommonResponse with result -4000
        // returns -4000, which posts the event.
        return resCode;
    }

    @Override
    public void onBizError(String servantName, String funcName, int resCode) {
        // Errors only log here and never post a refresh event.
        RedLog.e("servantName：" + servantName + ", funcName：" + funcName + ", code：" + resCode);
    }

    private void sendRefreshTokenEvent() {
        // Each qualifying response posts a new event, so repeated failures post repeated events.
        EventBus.getDefault().post(new RefreshTokenEvent());
    }
}
