/*
 * A native module that Dart calls as PageInvoking.invoke. It wraps module, func, params and the
 * result into a PageInvokeArgument and passes it to the view controller of the page it runs in.
 */
package com.dallevex.hybrid.flutter.modules;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;

/**
 * Passes Dart's calls to the page it runs in (its action bar, ...): module.func with params.
 */
public class HYFPageInvokingModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "PageInvoking";
    }

    @FlutterMethod
    public void invoke(String module, String func, Object params, FlutterResult result) {
        IFlutterViewController controller = getViewController();
        // With no page there is nothing to run the call, so Dart gets error -1.
        if (controller == null) {
            result.error(-1, "controller is null");
            return;
        }
        // Params that are not a map arrive as an empty map. Success is sent right after invoke
        // returns, whatever the page did with the result it was handed.
        controller.invoke(new PageInvokeArgument(module, func, FlutterHelper.safelyConvertToMap(params), result));
        result.success();
    }
}
