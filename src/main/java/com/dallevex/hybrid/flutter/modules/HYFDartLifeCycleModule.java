/*
 * Handles two calls from the Flutter side under the module name DartLifeCycle. runApp looks up the
 * hosting view controller, records a launch-timing profile entry when a config exists, and tells
 * the Dart-side LifeCycleModule that the page will appear before replying success.
 * postFrameCallbacks only logs and replies.
 */
package com.dallevex.hybrid.flutter.modules;

import android.os.SystemClock;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.modules.dart.LifeCycleModule;

public class HYFDartLifeCycleModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "DartLifeCycle";
    }


    @FlutterMethod
    public void runApp(FlutterResult result){
        IFlutterViewController controller = this.getViewController();
        // Without a controller there is no page name, properties or identifier to report, so the
        // call fails with code -1 and does nothing else.
        if (null == controller) {
            result.error(-1, "controller is null");
            return;
        }

        HYFlutterConfig config = controller.getConfig();
        if (null != config) {
            config.setProfile("kHFLProfileKeyDartRun", SystemClock.elapsedRealtime());
        }
        getModuleHandler().getDartModule(LifeCycleModule.class).willAppear(
                controller.getPageName(),
                controller.getLaunchProperties(),
                controller.getIdentifier()
        );
        result.success();
    }

    @FlutterMethod
    public void postFrameCallbacks(FlutterResult result) {
        HYFLog.debug("VIPER", "postFrameCallbacks");
        result.success();
    }
}
