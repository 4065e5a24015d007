// Stand-in for the monitoring SDK's metric field (com.duowan.monitor.jce.Field): a name and a
// measured value.
package com.duowan.monitor.jce;

public class Field {
    public String sName;
    public double fValue;

    public Field(String sName, double fValue) {
        this.sName = sName;
        this.fValue = fValue;
    }
}
