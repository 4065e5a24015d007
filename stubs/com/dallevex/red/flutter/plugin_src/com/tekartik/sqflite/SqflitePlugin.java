// Stand-in for the sqflite Flutter plugin's Android side (not served by any registry): registers
// its channel and answers where databases live; with no Dart side here, nothing opens one.
package com.dallevex.red.flutter.plugin_src.com.tekartik.sqflite;

import android.content.Context;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class SqflitePlugin implements MethodChannel.MethodCallHandler {
    private final Context context;
    private int logLevel = LogLevel.none;

    private SqflitePlugin(Context context) {
        this.context = context;
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        new MethodChannel(registrar.messenger(), "com.tekartik.sqflite")
                .setMethodCallHandler(new SqflitePlugin(registrar.context()));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getDatabasesPath":
                result.success(context.getDatabasePath("sqflite").getParent());
                break;
            case "debugMode":
            case "options":
                Integer level = LogLevel.getLogLevel(call);
                if (level != null) {
                    logLevel = level;
                }
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }
}
