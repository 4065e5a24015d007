/*
 * Connects an app to the HYFlutter runtime: setup initializes HYFlutter with the application and
 * then applies whatever the optional config provides. The exception and SDK event handlers wrap
 * whatever HYFlutter held when they were set and call it first, while the log and Jce request
 * handlers replace the current one. Calling a setter again wraps or replaces again, so exception
 * and event handlers stack up across calls.
 */
package com.dallevex.hybrid.flutter.oak;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.FlutterWhiteScreenEntry;
import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterExceptionHandler;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.core.IFlutterStatisticsReport;
import com.dallevex.hybrid.flutter.core.JceError;
import com.dallevex.hybrid.flutter.dev.StackFrame;

import java.util.Map;

public final class OAKFlutterSDK {

    public static void setup(@NonNull Application application) {
        setup(application, null);
    }

    public static void setup(@NonNull Application application, @Nullable OAKFlutterConfig config) {
        HYFlutter.initialize(application);
        // Initialization runs before any handler is installed, and null config items are skipped,
        // so whatever HYFlutter held for them stays in place.
        if (config != null) {
            if (config.getExceptionHandler() != null) {
                setExceptionHandler(config.getExceptionHandler());
            }
            if (config.getLogHandler() != null) {
                setLogHandler(config.getLogHandler());
            }
            if (config.getSDKEventHandler() != null) {
                setSDKEventHandler(config.getSDKEventHandler());
            }
            if (config.getJceRequestHandler() != null) {
                setJceRequestHandler(config.getJceRequestHandler());
            }
            if (config.getFlutterModuleRegistry() != null) {
                HYFlutter.setFlutterModuleRegistry(config.getFlutterModuleRegistry());
            }
            if (config.getFlutterEventRegistry() != null) {
                HYFlutter.setFlutterEventRegistry(config.getFlutterEventRegistry());
            }
            if (config.getFlutterPluginRegistry() != null) {
                HYFlutter.setFlutterPluginRegistry(config.getFlutterPluginRegistry());
            }
            if (config.getFlutterActivity() != null) {
                HYFlutter.setFlutterActivity(config.getFlutterActivity());
            }
        }
    }

    public static void setExceptionHandler(@NonNull ExceptionHandler handler) {
        // Captured now, outside the wrapper, so the new handler chains onto the one current at
        // this call; a second call wraps this wrapper in turn.
        FlutterExceptionHandler flutterExceptionHandler = HYFlutter.getFlutterExceptionHandler();
        HYFlutter.setFlutterExceptionHandler(new FlutterExceptionHandler() {
            @Override
            public void dartException(String message, DartException e, StackFrame[] frames) {
                flutterExceptionHandler.dartException(message, e, frames);
                // The app handler gets the message and frames; the DartException object goes to
                // the previous handler alone.
                handler.exception(message, frames);
            }

            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                // Uncaught native exceptions are passed on to the previous handler and not to the
                // app's handler.
                flutterExceptionHandler.uncaughtException(thread, e);
            }
        });
    }

    /**
     * Replaces the logger outright. Tags are dropped, and a message with arguments passes through
     * String.format, so its placeholders must match the arguments.
     */
    public static void setLogHandler(@NonNull LogHandler handler) {
        HYFLog.setLogger(new HYFLog.ILogger() {
            @Override
            public void debug(String tag, String format, Object... args) {
                handler.log(Log.DEBUG, formatMessage(format, args));
            }

            @Override
            public void info(String tag, String format, Object... args) {
                handler.log(Log.INFO, formatMessage(format, args));
            }

            @Override
            public void error(String tag, String format, Object... args) {
                handler.log(Log.ERROR, formatMessage(format, args));
            }

            @Override
            public void print(int priority, String tag, String format, Object... args) {
                handler.log(priority, formatMessage(format, args));
            }
        });
    }

    private static String formatMessage(String format, Object... args) {
        // Null or empty arguments return the format untouched, so a literal percent sign survives;
        // with arguments, ("load %d ms", 120) gives "load 120 ms".
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void setSDKEventHandler(@NonNull SDKEventHandler handler) {
        IFlutterStatisticsReport flutterStatisticsReport = HYFlutter.getFlutterStatisticsReport();
        HYFlutter.setFlutterStatisticsReport(new IFlutterStatisticsReport() {
            @Override
            public void reportWhiteScreen(FlutterWhiteScreenEntry entry) {
                flutterStatisticsReport.reportWhiteScreen(entry);
                // Reported after the previous handler, under the event name kHFLOpenPageSucc, with
                // the entry's map as data.
                handler.event("kHFLOpenPageSucc", entry.toMap());
            }
        });
    }

    public static void setJceRequestHandler(JceRequestHandler handler) {
        // Replaces the request handler outright rather than chaining; each request is forwarded
        // with its params and id, and replies pass through unchanged.
        HYFlutter.setFlutterRequestHandler(new IFlutterRequestHandler() {
            @Override
            public void jceRequest(Map<String, Object> params, int requestId, JceCallback callback) {
                handler.request(params, requestId, new JceResponseHandler() {
                    @Override
                    public void onResponse(byte[] data) {
                        // HYFDataCenterModule's callback is marked @UiThread and asserts it runs
                        // on the UI thread, so the app handler should deliver responses there.
                        callback.onResponse(data);
                    }

                    @Override
                    public void onError(JceError error) {
                        callback.onError(error);
                    }
                });
            }
        });
    }
}
