package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Only deviceInfo is optional on the wire. It is skipped when null and read with false, while the
 * other four fields are always written and read with true.
 */
public final class WebThirdRegisterReq extends JceStruct implements Cloneable {
    static DeviceInfo cache_deviceInfo;
    static RequestHeader cache_header;
    static int cache_openType;
    static ProtoInfo cache_protoInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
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
        if (e.a(this.header, t.header) && e.a(this.protoInfo, t.protoInfo) && e.a(this.deviceInfo, t.deviceInfo) && e.a(this.openId, t.openId) && e.a(this.openType, t.openType)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0, and every call prints a stack trace.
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
     * header, protoInfo and openId are handed on even when they are null.
     */
    public void writeTo(d_2 ios) {
        ios.a(this.header, 0);
        ios.a(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            ios.a(this.deviceInfo, 2);
        }
        // Numbers 0 to 4 must match field for field with readFrom. Changing one side alone makes
        // them disagree.
        ios.c(this.openId, 3);
        ios.a(this.openType, 4);
    }

    public void readFrom(c_2 ios) {
        // Each placeholder is built once and then reused across all instances via its static
        // field.
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) ios.b(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) ios.b(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) ios.b(cache_deviceInfo, 2, false);
        this.openId = ios.a(3, true);
        // The current openType, which starts at 0, is passed in along with number 4.
        this.openType = ios.a(this.openType, 4, true);
    }

    public void display(StringBuilder sb, int l) {
        b_2 _os = new b_2(sb, l);
        _os.a(this.header, "header");
        _os.a(this.protoInfo, "protoInfo");
        _os.a(this.deviceInfo, "deviceInfo");
        _os.a(this.openId, "openId");
        _os.a(this.openType, "openType");
    }
}
