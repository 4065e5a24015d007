/*
 * Wires the MTPApi service slots to working implementations. Each static init method first sets up
 * a backing library (the logger, MonitorSDK, DebugUtils or the device-id SDK) and then registers a
 * small adapter with MTPApi. Every adapter only forwards calls to the library set up in the same
 * method. The nested classes keep no state apart from the application reference.
 */
package com.dallevex.mtp.api.impl;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.DebugApi;
import com.dallevex.mtp.api.DidApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.mtp.deviceid.HuyaDidSdk;
import com.dallevex.mtp.deviceid.HuyaDidSdkBuilder;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.logwrapper.KLogImpl;
import com.dallevex.mtp.utils.DebugUtils;
import com.dallevex.mtp.push.ark.utils.FP;

import java.io.File;
import java.util.ArrayList;

public class DefaultMtpInitializer {

    public static void initContext(Application application) {
        MTPApi.setContextApi(new DefaultContextGetter(application));
    }

    public static void initLogger(Context context, String logDir, int logLevel) {
        // Fall back to the external files "log" directory when no directory is given
        String logConfigDir = FP.empty(logDir)
                ? context.getExternalFilesDir("") + File.separator + "log"
                : logDir;
        KLog.init(context.getApplicationContext(), logConfigDir);
        KLog.setLogLevel(logLevel);
        KLog.setSysLogEnabled(true);

        MTPApi.setLogger(new KLogImpl());
    }

    public static void initMonitor(MonitorSDK.MonitorConfig config) {
        MonitorSDK.init(config);
        // MonitorSDK is configured before the adapter is registered, because DefaultMonitorImpl
        // passes every call straight to it.
        MTPApi.setMonitorApi(new DefaultMonitorImpl());
    }

    public static void initDebugger(boolean isDebug){
        DebugUtils.setDebuggable(isDebug);
        MTPApi.setDebugger(new DefaultDebuggerImpl());
    }

    public static void initDid(Context context){
        // build() only creates the singleton when none exists, so an instance built earlier with a
        // client or an old OAID is kept. After this line getInstance() is non-null, which the init
        // call on the next line needs.
        new HuyaDidSdkBuilder().build();
        HuyaDidSdk.getInstance().init(context);
        MTPApi.setDidApi(new DefaultDidImpl());
    }

    static class DefaultContextGetter implements ContextApi{
        public Application mAppContext;

        public DefaultContextGetter(@NonNull Application app) {
            mAppContext = app;
        }

        @Override
        public Application getApplication() {
            return mAppContext;
        }

        @Override
        public Context getApplicationContext() {
            return mAppContext;
        }
    }

    static class DefaultMonitorImpl implements MonitorApi {

        @Override
        public void execute(Runnable command) {
            MonitorThread.execute(command);
        }

        @Override
        public void executeDelayed(Runnable command, long delay) {
            MonitorThread.postDelayed(command, delay);
        }

        /**
         * Copies the wrapper lists, in order, into the monitor library's Dimension and Field types
         * and sends them as one MetricDetail. Extra log entries reuse the name/value Dimension
         * type. All three lists in requestParam are iterated without a check, so each must be
         * non-null.
         */
        @Override
        public void request(MonitorReqData requestParam) {
            ArrayList<Dimension> dimensions = new ArrayList<>();
            ArrayList<Field> fields = new ArrayList<>();
            ArrayList<Dimension> exLogs = new ArrayList<>();

            for (MonitorReqData.DimensionWrapper wrapper : requestParam.vDimension) {
                dimensions.add(new Dimension(wrapper.sName, wrapper.sValue));
            }
            for (MonitorReqData.FieldWrapper wrapper : requestParam.vField) {
                fields.add(new Field(wrapper.sName, wrapper.fValue));
            }
            for (MonitorReqData.DimensionWrapper wrapper : requestParam.vExLog) {
                exLogs.add(new Dimension(wrapper.sName, wrapper.sValue));
            }

            MonitorSDK.request(new MetricDetail(requestParam.sMetricName, requestParam.iTS,
                    dimensions, fields, exLogs));
        }
    }

    static class DefaultDebuggerImpl implements DebugApi {

        @Override
        public void crashIfDebug(String message, Object... args) {
            DebugUtils.crashIfDebug(message, args);
        }

        @Override
        public void crashIfDebug(Throwable throwable, String message, Object... args) {
            DebugUtils.crashIfDebug(throwable, message, args);
        }

        /**
         * Works as an assertion: nothing happens when expression is true. When it is false, the
         * message goes to the two-argument overload, which hands it to DebugUtils.
         */
        @Override
        public void crashIfDebug(boolean expression, String message, Object... args) {
            if(expression){
                return;
            }
            crashIfDebug(message, args);
        }
    }

    static class DefaultDidImpl implements DidApi {

        /**
         * Needs initDid to have run, because getInstance() stays null until the builder has built
         * the singleton. The result can still be null right after init, before the identifier
         * library has answered.
         */
        @Override
        public String getOaid() {
            return HuyaDidSdk.getInstance().getOaid();
        }
    }


}
