/*
 * Gives Flutter navigation under the channel name "HXHFLRouter". openUrl passes the URL and its
 * parameter map to RedFlutterManager, and pop closes the current page. Each method replies success
 * without a value right after the manager call returns.
 */
package com.dallevex.red.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.red.flutter.RedFlutterManager;

import java.util.HashMap;

public class RedHFLRouterModule extends BaseFlutterNativeModule {

    @FlutterMethod
    public void openUrl(String url, HashMap<String, Object> params, FlutterResult result) {
        RedFlutterManager.openUrl(url, params);
        result.success();
    }

    @FlutterMethod
    public void pop(boolean animate, FlutterResult result) {
        RedFlutterManager.pop();
        result.success();
    }

    @Override
    public String getName() {
        return "HXHFLRouter";
    }
}
