/*
 * Gives the MTP layer what it needs from the app: the application and its context, a RedLog
 * logger, and a MonitorApi. The MonitorApi runs tasks on MonitorThread and forwards metric
 * requests to MonitorSDK. init sets the context API before the monitor API.
 */
package com.dallevex.red.sdk;

import android.app.Application;
import android.content.Context;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.red.RedApplication;

import java.util.ArrayList;

import javax.inject.Inject;

public class MtpSdk implements ISdk {

    @Inject
    public MtpSdk() {
    }

    @Override
    public void init() {
        initContextApi();
        initMonitorApi();
    }

    @Override
    public void updateWhenLogin() {

    }

    @Override
    public void reset() {

    }

    private void initContextApi() {
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return RedApplication.getRedApplication();
            }

            @Override
            public Context getApplicationContext() {
                return RedApplication.getContext();
            }
        });
        MTPApi.setLogger(new RedLog());
    }

    private void initMonitorApi() {
        MTPApi.setMonitorApi(new MonitorApi() {
            @Override
            public void execute(Runnable runnable) {
                MonitorThread.execute(runnable);
            }

            @Override
            public void executeDelayed(Runnable runnable, long delayMillis) {
                // The delay is in milliseconds and is passed unchanged to MonitorThread.
                MonitorThread.postDelayed(runnable, delayMillis);
            }

            @Override
            public void request(MonitorReqData reqData) {
                // Converts the MTP request into MonitorSDK types. Each dimension, field and
                // extra-log wrapper becomes its own Dimension or Field, in the same order. The
                // three lists, together with the metric name and timestamp, form one MetricDetail.
                ArrayList<Dimension> dimensions = new ArrayList<>();
                ArrayList<Field> fields = new ArrayList<>();
                ArrayList<Dimension> exLogs = new ArrayList<>();

                // An empty input list gives an empty output list.
                for (MonitorReqData.DimensionWrapper d : reqData.vDimension) {
                    dimensions.add(new Dimension(d.sName, d.sValue));
                }

                for (MonitorReqData.FieldWrapper f : reqData.vField) {
                    fields.add(new Field(f.sName, f.fValue));
                }

                // Extra logs reuse the Dimension type, copying name and value just like the
                // dimensions.
                for (MonitorReqData.DimensionWrapper e : reqData.vExLog) {
                    exLogs.add(new Dimension(e.sName, e.sValue));
                }
                MetricDetail metricDetail = new MetricDetail(reqData.sMetricName, reqData.iTS, dimensions, fields, exLogs);
                MonitorSDK.request(metricDetail);
            }
        });
    }
}
