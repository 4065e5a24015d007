/*
 * Connects login between Flutter and the native app. Flutter either reads the current login flag
 * or asks for the native login screen, and in that case its callback is kept in a static field.
 * When a sticky LoginStatusEvent arrives on the main thread, a waiting callback gets a map with
 * "login" set to true and is then cleared, and the user's profile is refreshed in every case. The
 * EventBus registration happens in getName, the service is injected in onCreate, and onDestroy
 * unregisters.
 */
package com.dallevex.red.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.event.LoginStatusEvent;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RedHFLLoginModule extends BaseFlutterNativeModule {

    /**
     * Holds the callback from the most recent showLoginView call until it is answered. A later call replaces it, so
     * only the latest caller gets the login reply.
     */
    public static FlutterResult mResult;

    /**
     * True while a callback stored by showLoginView is still waiting for its reply.
     */
    public static boolean isReceiveLoginStatus() {
        return mResult != null;
    }

    @Inject
    public UserApiService mUserApiService;

    @Override
    public String getName() {
        // Because the subscriber is sticky, a LoginStatusEvent posted before this registration is
        // delivered as soon as it happens.
        EventBus.getDefault().register(this);
        return "HFLLoginModule";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RedApplication.getRedComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录成功广播
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginStatusEvent event) {
        RedLog.d("onLoginSuccessEvent");
        // Removing the sticky event stops it from being delivered again when another subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(event);
        // A false result leaves the callback waiting, so a later successful login can still answer
        // it.
        if (mResult != null && event.isResult()) {
            Map<String, Object> loginMap = new HashMap<>();
            loginMap.put("login", event.isResult());
            mResult.success(loginMap);
            // Clearing the field makes isReceiveLoginStatus false and keeps a second event from
            // answering the same callback twice.
            mResult = null;
        }
        // This runs for every event, including failed logins and events with no waiting caller.
        mUserApiService.refreshMyProfile();
    }

    /**
     * 判断是否登录
     */
    @FlutterMethod
    public void isLogined(FlutterResult result) {
        RedLog.d("isLogined");
        Map<String, Boolean> loginMap = new HashMap<>();
        loginMap.put("isLogined", UserUtils.isLogin());
        result.success(loginMap);
    }

    /**
     * 展示登录页面
     */
    @FlutterMethod
    public void showLoginView(FlutterResult result) {
        RedLog.d("showLoginView");
        // This overwrites any earlier waiting callback, and that earlier one then gets no reply.
        mResult = result;
        // No reply is sent here; it comes later from onLoginSuccessEvent.
        LoginActivity.start(RedApplication.getContext());
    }

}
