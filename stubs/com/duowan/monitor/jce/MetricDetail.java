// Stand-in for the monitoring SDK's metric (com.duowan.monitor.jce.MetricDetail): its name, time,
// dimensions, fields and extra log dimensions.
package com.duowan.monitor.jce;

import java.util.ArrayList;

public class MetricDetail {
    public String sMetricName;
    public long iTS;
    public ArrayList<Dimension> vDimension;
    public ArrayList<Field> vField;
    public ArrayList<Dimension> vExLog;

    public MetricDetail(String sMetricName, long iTS, ArrayList<Dimension> vDimension, ArrayList<Field> vField, ArrayList<Dimension> vExLog) {
        this.sMetricName = sMetricName;
        this.iTS = iTS;
        this.vDimension = vDimension;
        this.vField = vField;
        this.vExLog = vExLog;
    }

    public ArrayList<Dimension> getVDimension() {
        return vDimension;
    }
}
