package com.dallevex.data;

import java.util.ArrayList;

/**
 * One metric that an MTP module hands to MTPApi's monitor: its name, time, dimensions, numeric
 * fields and extra log entries.
 */
public class MonitorReqData {

    public String sMetricName;
    public long iTS;
    public ArrayList<DimensionWrapper> vDimension = new ArrayList<>();
    public ArrayList<FieldWrapper> vField = new ArrayList<>();
    public ArrayList<DimensionWrapper> vExLog = new ArrayList<>();

    public static class DimensionWrapper {
        public String sName;
        public String sValue;
    }

    public static class FieldWrapper {
        public String sName;
        public double fValue;
    }
}
