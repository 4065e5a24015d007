/*
 * Holds a request header, protocol info, optional device info, an openId string and an int
 * openType, and serialises them with the JCE tag scheme. writeTo emits tags 0 to 4 in field order,
 * and readFrom reads the same tags back. Header, protoInfo, openId and openType are read as
 * required, while deviceInfo at tag 2 is optional. The static cache_ fields give readFrom one
 * template instance per nested struct type, built on first use.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebThirdLoginReq extends JceStruct implements Cloneable {
    /**
     * Lazily built templates for the struct reads in readFrom, shared by every instance of this
     * class.
     */
    static DeviceInfo cache_deviceInfo;
    static RequestHeader cache_header;
    static int cache_openType;
    static ProtoInfo cache_protoInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    /**
     * Start as an empty string and 0, so a new instance already holds values for the required tags
     * 3 and 4.
     */
    public String openId = "";
    public int openType = 0;

    public String className() {
        return "wup.WebThirdLoginReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebThirdLoginReq";
    }

    public WebThirdLoginReq() {
    }

    public WebThirdLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String openId, int openType) {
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
        WebThirdLoginReq t = (WebThirdLoginReq) o;
        // openType goes through JceUtil.equals like the object fields; all five fields must match
        // for two requests to be equal.
        if (JceUtil.equals(this.header, t.header) && JceUtil.equals(this.protoInfo, t.protoInfo) && JceUtil.equals(this.deviceInfo, t.deviceInfo) && JceUtil.equals(this.openId, t.openId) && JceUtil.equals(this.openType, t.openType)) {
            return true;
        }
        return false;
    }

    /**
     * Gives 0 for every object and prints a stack trace each time it is called.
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
     * Only deviceInfo is null-checked because tag 2 is the one field readFrom treats as optional;
     * the other four are written without a check.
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
        // The true flag marks tag 0 as required for this read.
        this.header = (RequestHeader) ios.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) ios.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) ios.read(cache_deviceInfo, 2, false);
        this.openId = ios.readString(3, true);
        // The current openType, 0 on a new instance, is passed as the int value slot, and the
        // result replaces it.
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
