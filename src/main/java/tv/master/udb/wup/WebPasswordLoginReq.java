package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Password login request with fields 0 to 5. header, protoInfo, user and password are written
 * unconditionally and read with true. deviceInfo is skipped when null, and needCookie is always
 * written but read with false.
 */
public final class WebPasswordLoginReq extends JceStruct
        implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String user = "";
    public String password = "";
    /**
     * Starts true and is passed as the current value into the read of field 5.
     */
    public boolean needCookie = true;

    public String className() {
        return "wup.WebPasswordLoginReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebPasswordLoginReq";
    }

    public WebPasswordLoginReq() {
    }

    public WebPasswordLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String user, String password, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.user = user;
        this.password = password;
        this.needCookie = needCookie;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        WebPasswordLoginReq webPasswordLoginReq = (WebPasswordLoginReq) object;
        return e.a(this.header, webPasswordLoginReq.header) && e.a(this.protoInfo, webPasswordLoginReq.protoInfo) && e.a(this.deviceInfo, webPasswordLoginReq.deviceInfo) && e.a(this.user, webPasswordLoginReq.user) && e.a(this.password, webPasswordLoginReq.password) && e.a(this.needCookie, webPasswordLoginReq.needCookie);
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
        // header, protoInfo, user and password have no null check, unlike deviceInfo, so they are
        // written even when null.
        out.a(this.header, 0);
        out.a(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            out.a(this.deviceInfo, 2);
        }
        out.c(this.user, 3);
        out.c(this.password, 4);
        out.a(this.needCookie, 5);
    }

    @Override
    public void readFrom(c_2 in) {
        // Each cache_ template is created on the first readFrom and shared across instances.
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) in.b(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) in.b(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) in.b(cache_deviceInfo, 2, false);
        this.user = in.a(3, true);
        this.password = in.a(4, true);
        this.needCookie = in.a(this.needCookie, 5, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        b_2 formatter = new b_2(stringBuilder, level);
        formatter.a(this.header, "header");
        formatter.a(this.protoInfo, "protoInfo");
        formatter.a(this.deviceInfo, "deviceInfo");
        formatter.a(this.user, "user");
        formatter.a(this.password, "password");
        formatter.a(this.needCookie, "needCookie");
    }
}
