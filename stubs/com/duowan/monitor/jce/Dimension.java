// Stand-in for the monitoring SDK's metric dimension (com.duowan.monitor.jce.Dimension): a name
// and a text value.
package com.duowan.monitor.jce;

public class Dimension {
    public String sName;
    public String sValue;

    public Dimension(String sName, String sValue) {
        this.sName = sName;
        this.sValue = sValue;
    }
}
