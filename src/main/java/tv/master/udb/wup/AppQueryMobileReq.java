package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

import java.util.Arrays;

/**
 * This class is not final, unlike the neighbouring structs. equals compares getClass, so a
 * subclass instance never equals a base one.
 */
public class AppQueryMobileReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0;
    public String otp = "";

    public AppQueryMobileReq() {
    }

    public AppQueryMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String otp) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.otp = otp;
    }

    public String className() {
        return "wup.AppQueryMobileReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppQueryMobileReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppQueryMobileReq other = (AppQueryMobileReq) o;
        if (e.a(this.header, other.header) && e.a(this.protoInfo, other.protoInfo) && e.a(this.deviceInfo, other.deviceInfo) && e.a(this.uid, other.uid) && e.a(this.otp, other.otp)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the per-field hashes in tag order, so the value changes whenever a field compared
     * by equals changes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(e.a(this.header)), Integer.valueOf(e.a(this.protoInfo)), Integer.valueOf(e.a(this.deviceInfo)), Integer.valueOf(e.a(this.uid)), Integer.valueOf(e.a(this.otp))});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * protoInfo and deviceInfo at tags 1 and 2 are optional here. header, uid and otp are always
     * written, and readFrom passes true for tags 0, 3 and 4.
     */
    public void writeTo(d_2 _os) {
        _os.a(this.header, 0);
        if (this.protoInfo != null) {
            _os.a(this.protoInfo, 1);
        }
        if (this.deviceInfo != null) {
            _os.a(this.deviceInfo, 2);
        }
        _os.a(this.uid, 3);
        _os.c(this.otp, 4);
    }

    public void readFrom(c_2 _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.b(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.b(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.b(cache_deviceInfo, 2, false);
        // Passes the current uid, which is 0 on a new instance.
        this.uid = _is.a(this.uid, 3, true);
        this.otp = _is.a(4, true);
    }

    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.protoInfo, "protoInfo");
        _ds.a(this.deviceInfo, "deviceInfo");
        _ds.a(this.uid, "uid");
        _ds.a(this.otp, "otp");
    }
}
