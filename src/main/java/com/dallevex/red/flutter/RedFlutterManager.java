/*
 * Sets up the Flutter SDK once and routes URLs to it. initHuyaFlutter builds an OAKFlutterConfig
 * that wires crash reporting, logging, native modules, the JCE request handler, plugins and
 * RedFlutterActivity, then records in the singleton that setup is done; FlutterRouter calls it
 * before every open. tryOpenFlutterUrl and openUrl send "flutter"-host URLs to FlutterRouter and
 * other URLs to SchemeParser intents, on the UI thread. pop decides, when a Flutter page closes,
 * whether to just go back or restart at Home or Splash.
 */
package com.dallevex.red.flutter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;
import com.dallevex.hybrid.flutter.oak.LogHandler;
import com.dallevex.hybrid.flutter.oak.OAKFlutterConfig;
import com.dallevex.hybrid.flutter.oak.OAKFlutterSDK;
import com.dallevex.hybrid.flutter.oak.SDKEventHandler;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;
import com.dallevex.hybrid.flutter.utils.FlutterUriHelper;
import com.dallevex.red.RedApplication;
import com.dallevex.red.flutter.plugin_src.com.tekartik.sqflite.SqflitePlugin;
import com.dallevex.red.flutter.plugin_src.io.flutter.plugins.pathprovider.PathProviderPlugin;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.splash.SplashActivity;
import com.dallevex.red.utils.Scheduler;
import com.dallevex.red.utils.SchemeParser;
import com.dallevex.red.utils.UserUtils;

import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedFlutterManager {

    /**
     * Host that marks a URL as Flutter; isFlutterScheme compares against the same literal.
     */
    public static final String flutterAction = "flutter";

    /**
     * Set only after OAKFlutterSDK.setup returns, so if setup throws the flag stays false and the
     * next call tries again.
     */
    public boolean mHyFlutterSdkIsInit;

    public static RedFlutterManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public static void initHuyaFlutter() {
        if (getInstance().mHyFlutterSdkIsInit) {
            return;
        }
        RedApplication context = RedApplication.getRedApplication();
        OAKFlutterConfig config = OAKFlutterConfig.newBuilder(context)
                .setExceptionHandler(new RedHFLExceptionHandler())
                .setLogHandler(new LogHandler() {
                    @Override
                    public void log(int tag, String log) {
                        RedLog.d("flutter log:" + log);

                    }
                })
                .setSDKEventHandler(new SDKEventHandler() {
                    @Override
                    public void event(String eventName, Map<String, Object> params) {
                        RedLog.d("flutter eventName:" + eventName + ", info:" + params);
                    }
                })
                .setJceRequestHandler(new RedHFLNSHandler())
                .setFlutterModuleRegistry(new RedHFLModuleRegistry())
                .setFlutterEventRegistry(new IFlutterEventRegistry() {
                    @Override
                    public void receiveEvent(String event, Object arguments) {
                        RedLog.d("flutter receive event:" + event + ", params:" + arguments);
                    }

                    @Nullable
                    @Override
                    public List<Class<? extends BaseFlutterEvent>> events() {
                        // Returns null, so no event classes are registered; receiveEvent above
                        // only logs.
                        return null;
                    }
                })
                .setFlutterActivity(RedFlutterActivity.class)
                .setFlutterPluginRegistry(new IFlutterPluginRegistry() {
                    @Override
                    public void registerWith(PluginRegistry pluginRegistry) {
                        // Registers the bundled path_provider and sqflite plugins under their
                        // package-name keys.
                        PathProviderPlugin.registerWith(pluginRegistry.registrarFor("io.flutter.plugins.pathprovider"));
                        // 存储插件
                        SqflitePlugin.registerWith(pluginRegistry.registrarFor("com.tekartik.sqflite"));

                    }
                })
                .build();
        RedLog.d("init huya flutter engine");
        OAKFlutterSDK.setup(context, config);
        getInstance().mHyFlutterSdkIsInit = true;

    }

    /**
     * Holder idiom: the instance is created on first getInstance call, with the JVM's class
     * initialization making that creation thread-safe.
     */
    private static class SingletonHolder {
        public static final RedFlutterManager sInstance = new RedFlutterManager();
    }


    /**
     * Returns true only for a non-empty URL whose host is "flutter", after scheduling it through
     * openUrl with no params; null or empty input returns false and opens nothing.
     */
    public static boolean tryOpenFlutterUrl(String url) {
        boolean handled = false;
        if (!TextUtils.isEmpty(url)) {
            handled = isFlutterScheme(url);
            if (handled) {
                RedFlutterManager.openUrl(url,null);
            }
        }
        return handled;
    }

    /**
     * 跳转到flutter的地址, eg：hyaction://flutter?fl_pagename=Settings
     * @param url  hyaction://flutter?fl_pagename=Settings
     * @param params  参数 map
     */
    public static void openUrl(String url, HashMap<String, Object> params) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String lastSegment = uri.getLastPathSegment();
        Scheduler.getInstance().doOnUiThread(() -> {
            if (host != null && host.equals(flutterAction)) {
                Map<String, Object> map = FlutterUriHelper.toMapFromUri(uri);
                FlutterRouter.openPage(lastSegment, map);

            } else {
                // Non-flutter URLs are lowercased before intent parsing, so letter case anywhere
                // in the URL, query values included, is lost; nothing happens if no intent is
                // found or no activity is current.
                Intent intent = SchemeParser.getInstance().parseIntent(url.toLowerCase());
                if (intent != null) {
                    Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    //只判断主要的地址是不是flutter
    public static boolean isFlutterScheme(String urlStr) {
        Uri uri = Uri.parse(urlStr);
        if (uri != null && uri.getHost() != null && uri.getHost().equals("flutter")) {
            return true;
        }
        return false;
    }

    /**
     * 关闭flutter 页面之后，需要返回到，哪里去；如果是单独flutter进入，直接回到首页或者登录页；
     * 否则，回到上一个页面，即finish掉当前的activity;
     */
    public static void pop() {
        Scheduler.getInstance().doOnUiThread(() -> {
            Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
            if (activity != null) {
                // Becomes 1 when a placeholder Flutter activity is found and finished, which
                // triggers the restart at Splash below.
                int isNeedSplash = 0;
                // The Flutter page is the task root, so nothing sits behind it to return to;
                // finish it and start Home with the stack cleared, passing true when no login
                // token is stored.
                if (activity.isTaskRoot() && activity instanceof RedFlutterActivity) {

                    activity.finish();
                    HomeActivity.startAndClear(activity,TextUtils.isEmpty(UserUtils.getToken()));

                } else {
                    List<Activity> activityList = ActivityLifecycle.getInstance().getAllActivities();
                    // Placeholders are finished and Splash restarted only when two or fewer
                    // activities are alive, e.g. a RedPlaceHolderFlutterActivity under this page;
                    // with three or more, only the current activity is finished.
                    if (activityList != null && activityList.size() <= 2) {
                        for (Activity activity1 : activityList) {
                            if (activity1 instanceof RedPlaceHolderFlutterActivity) {
                                isNeedSplash = 1;
                                activity1.finish();
                            }
                        }
                    }
                    activity.finish();
                    if (isNeedSplash==1) {
                        SplashActivity.startAndClear(activity);

                    }

                }
            }
        });
    }

}
