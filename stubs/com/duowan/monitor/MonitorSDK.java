// Stand-in for the monitoring SDK (com.duowan.monitor), a metrics service that can't be had. It
// keeps its config and log and runs each metric through the added filters; a metric that passes
// is logged, and reaches no server.
package com.duowan.monitor;

import android.content.Context;

import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.MetricDetail;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MonitorSDK {

    public static class MonitorConfig {
        public final Context context;
        public final String appId;
        public final String configUrl;
        public final String serviceUrl;
        public final UserInfoProvider userInfoProvider;

        public MonitorConfig(Context context, String appId, String configUrl, String serviceUrl, UserInfoProvider userInfoProvider) {
            this.context = context;
            this.appId = appId;
            this.configUrl = configUrl;
            this.serviceUrl = serviceUrl;
            this.userInfoProvider = userInfoProvider;
        }
    }

    private static volatile MonitorConfig sConfig;
    private static volatile ILog sLog;
    private static final List<MetricFilter> sFilters = new CopyOnWriteArrayList<>();

    public static void init(MonitorConfig config) {
        sConfig = config;
    }

    public static void setLog(ILog log) {
        sLog = log;
    }

    public static void addFilter(MetricFilter filter) {
        sFilters.add(filter);
    }

    /** A filter that returns false drops the metric. */
    public static void request(MetricDetail metric) {
        for (MetricFilter filter : sFilters) {
            if (!filter.doFilter(metric)) {
                return;
            }
        }
        ILog log = sLog;
        if (log != null) {
            log.d("MonitorSDK", "metric " + metric.sMetricName + (sConfig == null ? " before init" : " for " + sConfig.appId), null);
        }
    }
}
