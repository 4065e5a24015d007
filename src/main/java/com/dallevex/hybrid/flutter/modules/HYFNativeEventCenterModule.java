/*
 * Ties an HYFlutterEventCenter to the lifetime of the NativeEventCenter module: onCreate builds it
 * on the module handler and registers the app's event classes, and onDestroy stops them. Dart's
 * listener and post calls are forwarded to that center, which exists only after onCreate.
 */
package com.dallevex.hybrid.flutter.modules;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;
import com.dallevex.hybrid.flutter.event.HYFlutterEventCenter;

import java.util.List;

public class HYFNativeEventCenterModule extends BaseFlutterNativeModule {

    public HYFlutterEventCenter mFlutterEventCenter;

    public HYFNativeEventCenterModule() {
    }

    @Override
    public String getName() {
        return "NativeEventCenter";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mFlutterEventCenter = new HYFlutterEventCenter(getModuleHandler());
        // getEvents returns null when no event registry is set, and register then does nothing.
        mFlutterEventCenter.register(getEvents());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.unregister();
        }
    }

    @FlutterMethod
    public void addEventListener(String event, FlutterResult result) {
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.addListener(event);
        }
        // Success is reported even when the center is missing, so Dart cannot tell whether the
        // listener was recorded.
        result.success();
    }

    @FlutterMethod
    public void removeEventListener(String event, FlutterResult result) {
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.removeListener(event);
        }
        result.success();
    }

    @FlutterMethod
    public void postEvent(String event, Object args, FlutterResult result) {
        if (mFlutterEventCenter != null) {
            // Native delivery goes straight to the event registry and does not consult the Dart
            // listener set.
            mFlutterEventCenter.dispatchEventToNative(event, args);
        }
        result.success();
    }

    public static List<Class<? extends BaseFlutterEvent>> getEvents() {
        IFlutterEventRegistry flutterEventRegistry = HYFlutter.getFlutterEventRegistry();
        if (flutterEventRegistry != null) {
            return flutterEventRegistry.events();
        }
        return null;
    }
}
