/*
 * Bundles a request header, protocol info, optional device info, an openId and an int openType,
 * and encodes them with JCE tags 0 to 4. writeTo emits them in tag order and null-checks only
 * deviceInfo. readFrom reads every tag as required except tag 2, which matches that check. Nested
 * structs are read through static template instances that are created the first time readFrom
 * needs them.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebThirdRegisterReq extends JceStruct implements Cloneable {
    /**
     * Per-class templates for readFrom's struct reads, built once and reused by every later read.
     */
    static DeviceInfo cache_deviceInfo;
    static RequestHeader cache_header;
    static int cache_openType;
    static ProtoInfo cache_protoInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    /**
     * Defaults of an empty string and 0 give the required tags 3 and 4 a value even when the
     * no-argument constructor is used.
     */
    public String openId = "";
    public int openType = 0;

    public String className() {
        return "wup.WebThirdRegisterReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebThirdRegisterReq";
    }

    public WebThirdRegisterReq() {
    }

    public WebThirdRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String openId, int openType) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.openId = openId;
        this.openType = openType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WebThirdRegisterReq t = (WebThirdRegisterReq) o;
        // All five fields, the int openType included, are compared with JceUtil.equals, and every
        // one must match.
        if (JceUtil.equals(this.header, t.header) && JceUtil.equals(this.protoInfo, t.protoInfo) && JceUtil.equals(this.deviceInfo, t.deviceInfo) && JceUtil.equals(this.openId, t.openId) && JceUtil.equals(this.openType, t.openType)) {
            return true;
        }
        return false;
    }

    /**
     * Every call returns 0 and prints a stack trace first.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * header, protoInfo, openId and openType are written without a null check, in step with the
     * required flags in readFrom; only deviceInfo may be left out.
     */
    public void writeTo(JceOutputStream ios) {
        ios.write(this.header, 0);
        ios.write(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            ios.write(this.deviceInfo, 2);
        }
        ios.write(this.openId, 3);
        ios.write(this.openType, 4);
    }

    public void readFrom(JceInputStream ios) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) ios.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) ios.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        // Passing false lets tag 2 be absent, which is the case writeTo produces when deviceInfo
        // is null.
        this.deviceInfo = (DeviceInfo) ios.read(cache_deviceInfo, 2, false);
        this.openId = ios.readString(3, true);
        // The existing openType is passed as the value slot for the int read and is overwritten by
        // the result.
        this.openType = ios.read(this.openType, 4, true);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.header, "header");
        ds.display(this.protoInfo, "protoInfo");
        ds.display(this.deviceInfo, "deviceInfo");
        ds.display(this.openId, "openId");
        ds.display(this.openType, "openType");
    }
}
