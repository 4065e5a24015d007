// Stand-in for the monitoring SDK's metric filter (com.duowan.monitor.core.MetricFilter): sees and
// may change each metric; false drops it.
package com.duowan.monitor.core;

import com.duowan.monitor.jce.MetricDetail;

public interface MetricFilter {
    boolean doFilter(MetricDetail metric);
}
