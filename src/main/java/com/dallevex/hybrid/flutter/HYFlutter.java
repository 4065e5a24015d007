/*
 * Holds process-wide configuration for the hybrid Flutter layer as public static fields, each with
 * a setter and getter: the Application, Flutter engine startup, and pluggable handlers for channel
 * results, exceptions, statistics, registries, network requests, the activity class and the
 * rendering cover. The result, exception and statistics handlers start out pointing at built-in
 * implementations that only log; the registries, request handler, activity class and cover creator
 * start as null until set. initialize has to run before getApplication is used.
 */
package com.dallevex.hybrid.flutter;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterExceptionHandler;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.core.IFlutterStatisticsReport;
import com.dallevex.hybrid.flutter.dev.StackFrame;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;
import com.dallevex.hybrid.flutter.ui.HYFlutterActivity;
import com.dallevex.hybrid.flutter.ui.HYFlutterView;
import com.dallevex.hybrid.flutter.utils.Assertions;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterMain;

public class HYFlutter {

    public static final String TAG = "HYFlutter";

    /**
     * Written only by initialize; getApplication passes it through Assertions.assertNotNull before
     * returning it.
     */
    public static Application sApplication;

    /**
     * Stores the application at once, then starts FlutterMain initialization on the main thread:
     * directly when already there, otherwise posted through ThreadCenter.mainHandler(), in which
     * case initialize returns before startup begins.
     */
    public static void initialize(@NonNull final Application app) {
        sApplication = app;
        HYFLog.info(TAG, "HYFlutter.initialize");
        // Comparing the current thread's Looper with the main Looper tells whether this is the
        // main thread; a thread with no Looper gets null here and takes the posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            FlutterMain.startInitialization(app);
            HYFLog.info(TAG, "FlutterMain.startInitialization");
        } else {
            ThreadCenter.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    FlutterMain.startInitialization(app);
                    HYFLog.info(TAG, "FlutterMain.startInitialization");
                }
            });
        }
    }

    public static Application getApplication() {
        Assertions.assertNotNull(sApplication);
        return sApplication;
    }


    //
    // 框架
    //

    // MethodChannel返回的错误回调，不设置的话，发生错误的话只打印错误信息
    public static final MethodChannel.Result RESULT_HANDLER = new MethodChannel.Result() {

        @Override
        public void success(@Nullable Object result) {
            HYFLog.debug("oak-flutter-sdk", "success,result=%s", result);
        }

        @Override
        public void error(String code, @Nullable String message, @Nullable Object details) {
            HYFLog.error("oak-flutter-sdk", "error,code=%s,message=%s,details=%s", code, message, details);
        }

        @Override
        public void notImplemented() {
            HYFLog.error("oak-flutter-sdk", "notImplemented");
        }
    };

    /**
     * Starts as RESULT_HANDLER; setResultHandler replaces it for every later getResultHandler
     * call, and the getter hands it back without wrapping.
     */
    public static MethodChannel.Result sResultHandler = RESULT_HANDLER;

    @NonNull
    public static MethodChannel.Result getResultHandler() {
        return sResultHandler;
    }

    public static void setResultHandler(@NonNull MethodChannel.Result resultHandler) {
        HYFlutter.sResultHandler = resultHandler;
    }

    // Flutter异常处理器，dart代码出现异常会收到error回调
    public static final FlutterExceptionHandler UNCAUGHT_EXCEPTION_HANDLER = new FlutterExceptionHandler() {
        // Only the title and error.getDartStack() are logged; the stackFrames array is not used by
        // this default.
        @Override
        public void dartException(String title, DartException error, StackFrame[] stackFrames) {
            HYFLog.error("oak-flutter-sdk", "[Dart]exception=\n%s\nstack=\n%s", title, error.getDartStack());
        }

        // Log.getStackTraceString renders the throwable with its cause chain, so the full native
        // trace is logged next to the thread.
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            HYFLog.error("oak-flutter-sdk", "[Native]thread=\n%s\nerror=\n%s", t, Log.getStackTraceString(e));
        }
    };

    /**
     * Same swap pattern as sResultHandler: the default only logs, and setFlutterExceptionHandler
     * replaces it for all later getter calls.
     */
    public static FlutterExceptionHandler sFlutterExceptionHandler = UNCAUGHT_EXCEPTION_HANDLER;

    @NonNull
    public static FlutterExceptionHandler getFlutterExceptionHandler() {
        return sFlutterExceptionHandler;
    }

    public static void setFlutterExceptionHandler(@NonNull FlutterExceptionHandler exceptionHandler) {
        HYFlutter.sFlutterExceptionHandler = exceptionHandler;
    }

    public static final IFlutterStatisticsReport STATISTICS_REPORT = new IFlutterStatisticsReport() {
        @Override
        public void reportWhiteScreen(FlutterWhiteScreenEntry entry) {
            HYFLog.info("oak-flutter-sdk", "reportWhiteScreen %s", entry.toString());
        }
    };

    public static IFlutterStatisticsReport sFlutterStatisticsReport = STATISTICS_REPORT;

    public static void setFlutterStatisticsReport(@NonNull IFlutterStatisticsReport statisticsReport) {
        HYFlutter.sFlutterStatisticsReport = statisticsReport;
    }

    /**
     * Because the field starts as STATISTICS_REPORT, the assertion here can meet null only if the
     * field itself was later set to null.
     */
    @NonNull
    public static IFlutterStatisticsReport getFlutterStatisticsReport() {
        Assertions.assertNotNull(sFlutterStatisticsReport, "HYFlutter.setFlutterStatisticsReport must be call");
        return sFlutterStatisticsReport;
    }

    /**
     * Has no default, so getFlutterModuleRegistry returns null until setFlutterModuleRegistry is
     * called and callers must check.
     */
    public static IFlutterModuleRegistry sFlutterModuleRegistry;

    public static void setFlutterModuleRegistry(@NonNull IFlutterModuleRegistry flutterModuleRegistry) {
        HYFlutter.sFlutterModuleRegistry = flutterModuleRegistry;
    }

    @Nullable
    public static IFlutterModuleRegistry getFlutterModuleRegistry() {
        return sFlutterModuleRegistry;
    }

    /**
     * Like the module registry, this stays null until its setter is called.
     */
    public static IFlutterEventRegistry sFlutterEventRegistry;

    public static void setFlutterEventRegistry(@NonNull IFlutterEventRegistry registry) {
        HYFlutter.sFlutterEventRegistry = registry;
    }

    @Nullable
    public static IFlutterEventRegistry getFlutterEventRegistry() {
        return sFlutterEventRegistry;
    }

    // Plugin的实现
    public static IFlutterPluginRegistry sFlutterPluginRegistry;

    public static void setFlutterPluginRegistry(@NonNull IFlutterPluginRegistry registry) {
        HYFlutter.sFlutterPluginRegistry = registry;
    }

    @Nullable
    public static IFlutterPluginRegistry getFlutterPluginRegistry() {
        return sFlutterPluginRegistry;
    }

    //
    // UI界面
    //

    // 网络请求Handler
    public static IFlutterRequestHandler sFlutterRequestHandler = null;

    public static void setFlutterRequestHandler(@NonNull IFlutterRequestHandler flutterRequestHandler) {
        HYFlutter.sFlutterRequestHandler = flutterRequestHandler;
    }

    @NonNull
    public static IFlutterRequestHandler getFlutterRequestHandler() {
        return sFlutterRequestHandler;
    }

    // 设置HYFlutterActivity的实现类，不设置使用默认的
    public static Class<? extends HYFlutterActivity> sFlutterActivity = null;

    /**
     * The stored class is read by HYFlutterRouter.createFlutterActivityIntent, which falls back to
     * HYFlutterActivity while this is null.
     */
    public static void setFlutterActivity(@NonNull Class<? extends HYFlutterActivity> flutterActivityCls) {
        HYFlutter.sFlutterActivity = flutterActivityCls;
    }

    @Nullable
    public static Class<? extends HYFlutterActivity> getFlutterActivity() {
        return HYFlutter.sFlutterActivity;
    }

    /**
     * Null until setRenderingProgressCoverCreator is called; the getter is marked nullable, so
     * readers must handle the unset case.
     */
    public static HYFlutterView.RenderingProgressCoverCreator sRenderingProgressCoverCreator = null;

    public static void setRenderingProgressCoverCreator(@NonNull HYFlutterView.RenderingProgressCoverCreator creator) {
        sRenderingProgressCoverCreator = creator;
    }

    @Nullable
    public static HYFlutterView.RenderingProgressCoverCreator getRenderingProgressCoverCreator() {
        return sRenderingProgressCoverCreator;
    }

}
