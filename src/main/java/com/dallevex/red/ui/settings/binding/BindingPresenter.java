/*
 * Binds or unbinds a third-party social account for the signed-in user. Each of the three public
 * binding methods routes into thirdPartAccountAuth, which runs a social login through
 * mLoginApiService from the hosting activity. After authorization it calls bindAuth or unbindAuth,
 * which send the credentials to the auth singleton, and handlerBind turns the server's response
 * header into a per-type success or a shared failure callback on the view. The constructor injects
 * both services and registers itself with the view. The view must be a Fragment, and for unbinding
 * it must be a BindingFragment. The lifecycle hooks are forwarded to mLoginApiService.
 */
package com.dallevex.red.ui.settings.binding;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.red.Constants;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.callback.CommonCallBack;
import com.dallevex.red.data.remote.LoginApiService;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.data.response.SocialAuthResponse;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.LoginUtils;
import com.sydarel.HuyaAuth;
import com.sydarel.HuyaAuthCallBack;
import com.sydarel.bean.ResBindAuth;
import com.sydarel.bean.ResUnBindAuth;
import com.sydarel.bean.ResponseHeander;

import javax.inject.Inject;

public class BindingPresenter extends BindingContract.Presenter {

    @Inject
    public LoginApiService mLoginApiService;

    @Inject
    public UserApiService mUserApiService;

    public BindingContract.View mBindignView;
    public String TAG = BindingPresenter.class.getSimpleName();

    /**
     * Injection runs first so both service fields are set before the view can call back through
     * setPresenter.
     */
    public BindingPresenter(BindingContract.View bindignView) {
        RedApplication.getRedComponent().inject(this);

        mBindignView = bindignView;
        mBindignView.setPresenter(this);
    }

    @Override
    public void bindingUnbindWeChat(boolean isBinding) {
        thirdPartAccountAuth(Constants.LoginType.WE_CHAT, isBinding);
    }

    @Override
    public void bindingUnbindingQQ(boolean isBinding) {
        thirdPartAccountAuth(Constants.LoginType.QQ, isBinding);
    }

    @Override
    public void bindingUnbindingWeibo(boolean isBinding) {
        thirdPartAccountAuth(Constants.LoginType.WEIBO, isBinding);
    }

    /**
     * QQ authorization returns its result through the activity, so the result is handed to
     * mLoginApiService together with the fragment's current activity, which is null if the
     * fragment is detached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity = ((Fragment) mBindignView).getActivity();
        mLoginApiService.onQqActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        mLoginApiService.onDestroy();
    }

    @Override
    public void onPause() {
        mLoginApiService.onPause();
    }

    @Override
    public void onResume() {
        mLoginApiService.onResume();
    }

    /**
     * The same social login serves both directions; isBinding only decides which server call
     * follows. On error no server call is made, and the view gets bindingFailure or
     * unBindingFailure with the SDK message.
     */
    private void thirdPartAccountAuth(final int loginType, final boolean isBinding) {
        FragmentActivity activity = ((Fragment) mBindignView).getActivity();
        mLoginApiService.socialLogin(activity, loginType,
                new CommonCallBack<SocialAuthResponse>() {
                    @Override
                    public void onResponse(SocialAuthResponse socialAuthResponse) {
                        if (isBinding) {
                            Log.e(TAG, "绑定：" + loginType);
                            bindAuth(socialAuthResponse, loginType);
                        } else {
                            Log.e(TAG, "解除绑定：" + loginType);
                            unbindAuth(socialAuthResponse, loginType);
                        }
                        Log.e(TAG, "获取到的授权信息：" + socialAuthResponse.toString());
                    }

                    @Override
                    public void onError(int code, String message) {
                        RedLog.d("第三方授权失败，loginType:" + loginType);
                        Log.e(TAG, "第三方授权失败，longinType:" + loginType);
                        if (isBinding) {
                            mBindignView.bindingFailure(message);
                        } else {
                            mBindignView.unBindingFailure(message);
                        }
                    }
                });
    }

    /**
     * Sends the access token and openId from the authorization, plus the open type that
     * LoginUtils.getOpenType maps from loginType. The reply header always goes to handlerBind with
     * isBinding set to true.
     */
    private void bindAuth(SocialAuthResponse socialAuthResponse, final int loginType) {
        HuyaAuth huyaAuth = HuyaAuth.getInstance();
        huyaAuth.bindAuth(1, null, socialAuthResponse.getAccessToken(),
                socialAuthResponse.getOpenId(), LoginUtils.getOpenType(loginType),
                new HuyaAuthCallBack<ResBindAuth>(ResBindAuth.class) {
                    @Override
                    public void hyCallBack(ResBindAuth resBindAuth) {
                        ResponseHeander heander = resBindAuth.getHeader();
                        handlerBind(heander, loginType, true);
                    }
                });
    }

    /**
     * 解除绑定
     */
    private void unbindAuth(SocialAuthResponse socialAuthResponse, final int loginType) {
        // A null unionId or openId becomes an empty string, so the log lines and the server call
        // never receive null for these values.
        String unionIdLogin = (socialAuthResponse.getUnionId() == null) ? "" : socialAuthResponse.getUnionId();
        Log.e(TAG, "授权获取到的unionId:" + unionIdLogin);
        // The unionId sent to the server comes from BindingFragment's binding list, not from this
        // authorization. This cast fails if the view is any other class.
        String unionIdBind = ((BindingFragment) mBindignView).getWechatUnionId();
        Log.e(TAG, "绑定列表获取到的unionId:" + unionIdBind);

        String newOpenId = (socialAuthResponse.getOpenId() == null) ? "" : socialAuthResponse.getOpenId();
        Log.e(TAG, "longinType:" + loginType + "，解除绑定时传入的unionid：" + unionIdBind + ", openid:" + newOpenId);

        HuyaAuth huyaAuth = HuyaAuth.getInstance();
        huyaAuth.unBindAuth(unionIdBind, newOpenId, LoginUtils.getOpenType(loginType),
                new HuyaAuthCallBack<ResUnBindAuth>(ResUnBindAuth.class) {
                    @Override
                    public void hyCallBack(ResUnBindAuth resUnBindAuth) {
                        ResponseHeander heander = resUnBindAuth.getHeader();
                        handlerBind(heander, loginType, false);
                    }
                });
    }

    /**
     * 处理绑定第三方信息的回调
     */
    private void handlerBind(ResponseHeander heander, int loginType, boolean isBinding) {
        String operateInfo;
        if (isBinding) {
            operateInfo = "绑定";
        } else {
            operateInfo = "解除绑定";
        }

        // A ret of 0 means success. The switch then calls the success method for QQ, WE_CHAT or
        // WEIBO, and any other loginType is only logged. A non-zero ret passes getDescription, not
        // getMessage, to the view. Both paths end by refreshing the profile through
        // mUserApiService.
        if (heander.getRet() == 0) {
            String msg = operateInfo + "成功：" + heander;
            RedLog.d(msg);
            Log.e(TAG, msg);

            switch (loginType) {
                case Constants.LoginType.QQ:
                    if (isBinding) {
                        mBindignView.bindingQQSuccess();
                    } else {
                        mBindignView.unBindingQQSuccess();
                    }
                    break;
                case Constants.LoginType.WE_CHAT:
                    if (isBinding) {
                        mBindignView.bindingWeChatSuccess();
                    } else {
                        mBindignView.unBindingWeChatSuccess();
                    }
                    break;
                case Constants.LoginType.WEIBO:
                    if (isBinding) {
                        mBindignView.bindingWeiboSuccess();
                    } else {
                        mBindignView.unBindingWeiboSuccess();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Example: a failed unbind with ret 5 logs "解除绑定失败, ret：5，message：…", followed by both
            // the message and the description.
            String errorMsg = operateInfo + "失败, ret：" + heander.getRet() + "，message：" + heander.getMessage() + ", message：" + heander.getDescription();
            RedLog.d(errorMsg);
            Log.e(TAG, errorMsg);
            if (isBinding) {
                mBindignView.bindingFailure(heander.getDescription());
            } else {
                mBindignView.unBindingFailure(heander.getDescription());
            }
        }
        //刷新个人资料
        mUserApiService.refreshMyProfile();
    }
}
