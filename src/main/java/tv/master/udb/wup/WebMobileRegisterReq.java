package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Registration request made of the header, proto and device blocks plus mobile, password, smsCode
 * and sessionData, numbered 0 to 6. header, protoInfo and mobile are the fields read with true.
 */
public final class WebMobileRegisterReq extends JceStruct
        implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String password = "";
    public String smsCode = "";
    public String sessionData = "";

    public String className() {
        return "wup.WebMobileRegisterReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebMobileRegisterReq";
    }

    public WebMobileRegisterReq() {
    }

    public WebMobileRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String password, String smsCode, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        WebMobileRegisterReq webMobileRegisterReq = (WebMobileRegisterReq) object;
        // All seven fields take part in equality, so it must be kept in step with writeTo when
        // fields change.
        return e.a(this.header, webMobileRegisterReq.header) && e.a(this.protoInfo, webMobileRegisterReq.protoInfo) && e.a(this.deviceInfo, webMobileRegisterReq.deviceInfo) && e.a(this.mobile, webMobileRegisterReq.mobile) && e.a(this.password, webMobileRegisterReq.password) && e.a(this.smsCode, webMobileRegisterReq.smsCode) && e.a(this.sessionData, webMobileRegisterReq.sessionData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if super.clone throws while assertions are disabled.
     */
    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(d_2 out) {
        // header, protoInfo and mobile are written even when null. deviceInfo, password, smsCode
        // and sessionData are skipped when null, which is the same set readFrom reads with false.
        out.a(this.header, 0);
        out.a(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            out.a(this.deviceInfo, 2);
        }
        out.c(this.mobile, 3);
        if (this.password != null) {
            out.c(this.password, 4);
        }
        if (this.smsCode != null) {
            out.c(this.smsCode, 5);
        }
        if (this.sessionData != null) {
            out.c(this.sessionData, 6);
        }
    }

    @Override
    public void readFrom(c_2 in) {
        // Each cache_ template is created on the first readFrom and shared by all instances.
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) in.b(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        // Unlike ThirdBindMobileReq, protoInfo here is always written and read with true.
        this.protoInfo = (ProtoInfo) in.b(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) in.b(cache_deviceInfo, 2, false);
        // The string reads replace each field outright, so the "" initial values last only until
        // readFrom runs.
        this.mobile = in.a(3, true);
        this.password = in.a(4, false);
        this.smsCode = in.a(5, false);
        this.sessionData = in.a(6, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        b_2 formatter = new b_2(stringBuilder, level);
        formatter.a(this.header, "header");
        formatter.a(this.protoInfo, "protoInfo");
        formatter.a(this.deviceInfo, "deviceInfo");
        formatter.a(this.mobile, "mobile");
        formatter.a(this.password, "password");
        formatter.a(this.smsCode, "smsCode");
        formatter.a(this.sessionData, "sessionData");
    }
}
