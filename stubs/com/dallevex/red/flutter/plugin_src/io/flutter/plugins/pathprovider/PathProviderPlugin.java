// Stand-in for the path_provider Flutter plugin's Android side (not served by any registry): on
// its channel it answers the app's directories as the plugin does.
package com.dallevex.red.flutter.plugin_src.io.flutter.plugins.pathprovider;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class PathProviderPlugin implements MethodChannel.MethodCallHandler {
    private final Context context;

    private PathProviderPlugin(Context context) {
        this.context = context;
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        new MethodChannel(registrar.messenger(), "plugins.flutter.io/path_provider")
                .setMethodCallHandler(new PathProviderPlugin(registrar.context()));
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getTemporaryDirectory":
                result.success(context.getCacheDir().getPath());
                break;
            case "getApplicationDocumentsDirectory":
                result.success(context.getDir("flutter", Context.MODE_PRIVATE).getPath());
                break;
            case "getApplicationSupportDirectory":
                result.success(context.getFilesDir().getPath());
                break;
            // Other calls, such as getStorageDirectory, get notImplemented in this stub, unlike
            // the path_provider plugin, which answers with the external storage directory.
            default:
                result.notImplemented();
        }
    }
}
