/*
 * Exposes HYFLog's debug, info and error levels to Dart as the Log module, each logging the tag
 * and message and then reporting success.
 */
package com.dallevex.hybrid.flutter.modules;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

public class HYFLogModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "Log";
    }

    @FlutterMethod
    public void debug(String tag, String message, FlutterResult result) {
        // The message is passed as the format with no arguments, so a logger installed through
        // OAKFlutterSDK.setLogHandler uses it unformatted.
        HYFLog.debug(tag, message);
        result.success();
    }

    @FlutterMethod
    public void info(String tag, String message, FlutterResult result) {
        HYFLog.info(tag, message);
        result.success();
    }

    @FlutterMethod
    public void error(String tag, String message, FlutterResult result) {
        HYFLog.error(tag, message);
        result.success();
    }
}
