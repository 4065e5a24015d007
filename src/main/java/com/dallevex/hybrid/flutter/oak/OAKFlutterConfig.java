/*
 * Holds the settings OAKFlutterSDK.setup applies to HYFlutter: the application context, handlers
 * for exceptions, logs, SDK events and Jce requests, the module, event and plugin registries, and
 * the Flutter activity class. Builder, created by newBuilder with the application, collects them
 * through chained setters, and build copies each field into a new config. Any item left unset
 * stays null, and setup then leaves the matching HYFlutter setting as it was.
 */
package com.dallevex.hybrid.flutter.oak;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;
import com.dallevex.hybrid.flutter.ui.HYFlutterActivity;

public class OAKFlutterConfig {

    /**
     * The Application given to newBuilder; setup takes its own Application argument and does not
     * read this field.
     */
    public Context mContext;

    public ExceptionHandler mExceptionHandler;

    public LogHandler mLogHandler;

    public SDKEventHandler mSDKEventHandler;

    public JceRequestHandler mJceRequestHandler;

    public IFlutterModuleRegistry mFlutterModuleRegistry;

    public IFlutterEventRegistry mFlutterEventRegistry;

    public IFlutterPluginRegistry mFlutterPluginRegistry;

    public Class<? extends HYFlutterActivity> mFlutterActivity;

    /**
     * Copies references at build time, so setters called on the builder afterwards do not change a
     * config already built, while the handler and registry objects themselves are shared.
     */
    private OAKFlutterConfig(Builder builder) {
        this.mContext = builder.mContext;
        this.mExceptionHandler = builder.mExceptionHandler;
        this.mLogHandler = builder.mLogHandler;
        this.mSDKEventHandler = builder.mSDKEventHandler;
        this.mJceRequestHandler = builder.mJceRequestHandler;
        this.mFlutterModuleRegistry = builder.mFlutterModuleRegistry;
        this.mFlutterEventRegistry = builder.mFlutterEventRegistry;
        this.mFlutterPluginRegistry = builder.mFlutterPluginRegistry;
        this.mFlutterActivity = builder.mFlutterActivity;
    }

    public Context getContext() {
        return mContext;
    }

    public ExceptionHandler getExceptionHandler() {
        return mExceptionHandler;
    }

    public LogHandler getLogHandler() {
        return mLogHandler;
    }

    public SDKEventHandler getSDKEventHandler() {
        return mSDKEventHandler;
    }

    public JceRequestHandler getJceRequestHandler() {
        return mJceRequestHandler;
    }

    public IFlutterModuleRegistry getFlutterModuleRegistry() {
        return mFlutterModuleRegistry;
    }

    public IFlutterEventRegistry getFlutterEventRegistry() {
        return mFlutterEventRegistry;
    }

    public IFlutterPluginRegistry getFlutterPluginRegistry() {
        return mFlutterPluginRegistry;
    }

    public Class<? extends HYFlutterActivity> getFlutterActivity() {
        return mFlutterActivity;
    }

    public static Builder newBuilder(Application application) {
        return new Builder(application);
    }

    /**
     * Fields are public and may be set directly as well as through the setters; build reads them
     * as they stand at that moment.
     */
    public static class Builder {

        public Context mContext;

        public ExceptionHandler mExceptionHandler;

        public LogHandler mLogHandler;

        public SDKEventHandler mSDKEventHandler;

        public JceRequestHandler mJceRequestHandler;

        public IFlutterModuleRegistry mFlutterModuleRegistry;

        public IFlutterEventRegistry mFlutterEventRegistry;

        public IFlutterPluginRegistry mFlutterPluginRegistry;

        public Class<? extends HYFlutterActivity> mFlutterActivity;

        private Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Each setter overwrites the previous value and returns the same builder, so calls can be
         * chained and the last call for a field wins.
         */
        public Builder setExceptionHandler(@NonNull ExceptionHandler exceptionHandler) {
            this.mExceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setLogHandler(@NonNull LogHandler logHandler) {
            this.mLogHandler = logHandler;
            return this;
        }

        public Builder setSDKEventHandler(@NonNull SDKEventHandler sdkEventHandler) {
            this.mSDKEventHandler = sdkEventHandler;
            return this;
        }

        public Builder setJceRequestHandler(@NonNull JceRequestHandler jceRequestHandler) {
            this.mJceRequestHandler = jceRequestHandler;
            return this;
        }

        public Builder setFlutterModuleRegistry(@NonNull IFlutterModuleRegistry flutterModuleRegistry) {
            this.mFlutterModuleRegistry = flutterModuleRegistry;
            return this;
        }

        public Builder setFlutterEventRegistry(@NonNull IFlutterEventRegistry flutterEventRegistry) {
            this.mFlutterEventRegistry = flutterEventRegistry;
            return this;
        }

        public Builder setFlutterPluginRegistry(@NonNull IFlutterPluginRegistry flutterPluginRegistry) {
            this.mFlutterPluginRegistry = flutterPluginRegistry;
            return this;
        }

        public Builder setFlutterActivity(Class<? extends HYFlutterActivity> activity) {
            this.mFlutterActivity = activity;
            return this;
        }

        /**
         * Can be called more than once; each call returns a separate config holding the builder's
         * current values.
         */
        public OAKFlutterConfig build() {
            return new OAKFlutterConfig(this);
        }
    }
}
