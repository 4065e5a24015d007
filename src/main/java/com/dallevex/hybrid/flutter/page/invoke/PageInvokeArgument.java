package com.dallevex.hybrid.flutter.page.invoke;

import com.dallevex.hybrid.flutter.core.FlutterResult;

import java.util.Map;

/**
 * A call from Dart to the page it runs in: module, func, params and the reply.
 */
public class PageInvokeArgument {

    public final String mModule;
    public final String mFunc;
    public final Map<String, Object> mParams;
    public final FlutterResult mResult;

    public PageInvokeArgument(String module, String func, Map<String, Object> params, FlutterResult result) {
        mModule = module;
        mFunc = func;
        mParams = params;
        mResult = result;
    }

    @Override
    public String toString() {
        return mModule + "." + mFunc + " " + mParams;
    }
}
