/*
 * Forwards an analytics event named by Flutter, together with its map of string parameters, to
 * StatisticsManager under the channel "HFLStatisticsModule". It then replies success without a
 * value and does no checks on the name or the map.
 */
package com.dallevex.red.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.red.aop.statistics.StatisticsManager;

import java.util.HashMap;

public class RedHFLStatisticsModule extends BaseFlutterNativeModule {

    @FlutterMethod
    public void report(String event, HashMap<String, String> params, FlutterResult result) {
        StatisticsManager.getInstance().onEvent(event, params);
        result.success();
    }

    @Override
    public String getName() {
        return "HFLStatisticsModule";
    }
}
