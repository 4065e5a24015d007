/*
 * Gives Flutter a set of unrelated native helpers under the name "SendMessage": app and H5 info,
 * number wording, toasts, status bar styling, closing the current screen and logging out. Actions
 * on the screen look up the foreground activity through ActivityLifecycle and skip the UI step
 * when there is none. They still reply success in that case. Each method answers its FlutterResult
 * exactly once.
 */
package com.dallevex.red.flutter.module;

import android.app.Activity;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.red.flutter.HFLSendMessageModule;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UserUtils;
import com.hysdkproxy.LoginProxy;

import com.jaeger.library.StatusBarUtil;

public class RedHFLSendMessageModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "SendMessage";
    }


    @FlutterMethod
    public void getAppInfo(FlutterResult result) {
        RedLog.d("flutter getAppInfo");
        result.success(PackageUtils.getAppInfo());
    }

    @FlutterMethod
    public void sendMessageToDart(FlutterResult result) {
        // Sends a fixed greeting the other way, to the Dart-side module reached through the module
        // handler, before answering this call with a fixed reply of its own.
        getModuleHandler().getDartModule(HFLSendMessageModule.class)
                .sendMessageToNative("Hello World From Dart");
        result.success("Hello World From Android");
        // This logs the result object itself, not the text that was sent back.
        RedLog.d("sendMessageToDart received msg:" + result);
    }

    @FlutterMethod
    public void getH5InfoEx(FlutterResult result) {
        result.success(LoginProxy.getInstance().getH5InfoEx());
        RedLog.d("getH5InfoEx received msg:" + result);
    }

    @FlutterMethod
    public void numberToChinese(int number, FlutterResult result) {
        // The int goes through unchanged, so the wording rules belong to
        // StringUtils.numberToChinese.
        result.success(StringUtils.numberToChinese(number));
    }

    @FlutterMethod
    public void popToNative(FlutterResult result) {
        Activity currentActivity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (null != currentActivity) {
            // This closes whichever activity ActivityLifecycle reports as current; with none,
            // nothing closes but success is still sent.
            currentActivity.finish();
        }
        result.success();
        RedLog.d("popToNative received msg:" + result);
    }

    @FlutterMethod
    public void logout(FlutterResult result) {
        // The SDK session is ended before the local user state is cleared, and Flutter is answered
        // before any navigation happens.
        SdkManager.getInstance().userLogout();
        UserUtils.logout();
        result.success("logout success");
        Activity currentActivity = ActivityLifecycle.getInstance().getCurrentActivity();
        // The login screen opens only when an activity is in the foreground; otherwise the user is
        // logged out with no change of screen.
        if (null != currentActivity) {
            LoginActivity.startAndClear(currentActivity);
        }
        RedLog.d("logout received msg:" + result);
    }


    @FlutterMethod
    public void setStatusBarTransparent(FlutterResult result) {
        RedLog.d("flutter setStatusBarTransparent");
        // Both calls below are skipped when there is no current activity.
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (null != activity) {
            StatusBarUtil.setTransparentForImageView(activity, null);
            StatusBarUtil.setLightMode(activity);
        }
        result.success();

    }


    @FlutterMethod
    public void showToast(String msg,  FlutterResult result) {
        ToastUtils.showToast(msg);
        RedLog.d("dart 调用 native 显示 toast:" + msg);
        result.success();
    }
}
