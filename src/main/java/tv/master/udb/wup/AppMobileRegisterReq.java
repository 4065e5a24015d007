package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Request for registering by mobile number. Each field has a fixed numeric tag, 0 to 8, and
 * writeTo and readFrom must use the same tag for the same field or encoded data will no longer
 * match.
 */
public final class AppMobileRegisterReq extends JceStruct implements Cloneable {
    /**
     * These templates are created on the first readFrom and then shared by every instance of this
     * class.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static ArrayList<String> cache_bizAppids;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String password = "";
    public String smsCode = "";
    public ArrayList<String> bizAppids = null;
    public boolean needCookie = true;
    public String sessionData = "";

    public AppMobileRegisterReq() {
    }

    public AppMobileRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String password, String smsCode, ArrayList<String> bizAppids, boolean needCookie, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
        this.sessionData = sessionData;
    }

    public String className() {
        return "wup.AppMobileRegisterReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppMobileRegisterReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppMobileRegisterReq other = (AppMobileRegisterReq) o;
        if (e.a(this.header, other.header) && e.a(this.protoInfo, other.protoInfo) && e.a(this.deviceInfo, other.deviceInfo) && e.a(this.mobile, other.mobile) && e.a(this.password, other.password) && e.a(this.smsCode, other.smsCode) && e.a(this.bizAppids, other.bizAppids) && e.a(this.needCookie, other.needCookie) && e.a(this.sessionData, other.sessionData)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0 and prints a stack trace on every call. Equal objects still hash alike, but
     * all instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Relies on the class being Cloneable, so the catch branch is not expected to run. If it did,
     * the result would be null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * header, protoInfo, mobile and needCookie are written without a null check, and readFrom
     * passes true for tags 0, 1 and 3. The other fields are skipped when null.
     */
    public void writeTo(d_2 _os) {
        _os.a(this.header, 0);
        _os.a(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            _os.a(this.deviceInfo, 2);
        }
        _os.c(this.mobile, 3);
        if (this.password != null) {
            _os.c(this.password, 4);
        }
        if (this.smsCode != null) {
            _os.c(this.smsCode, 5);
        }
        if (this.bizAppids != null) {
            _os.a(this.bizAppids, 6);
        }
        _os.a(this.needCookie, 7);
        if (this.sessionData != null) {
            _os.c(this.sessionData, 8);
        }
    }

    public void readFrom(c_2 _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.b(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.b(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.b(cache_deviceInfo, 2, false);
        this.mobile = _is.a(3, true);
        this.password = _is.a(4, false);
        this.smsCode = _is.a(5, false);
        if (cache_bizAppids == null) {
            // The template list holds one empty string, so it carries a String element.
            cache_bizAppids = new ArrayList();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList) _is.a((Object) cache_bizAppids, 6, false);
        // Passes the current value, which is true on a new instance.
        this.needCookie = _is.a(this.needCookie, 7, false);
        this.sessionData = _is.a(8, false);
    }

    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.protoInfo, "protoInfo");
        _ds.a(this.deviceInfo, "deviceInfo");
        _ds.a(this.mobile, "mobile");
        _ds.a(this.password, "password");
        _ds.a(this.smsCode, "smsCode");
        _ds.a(this.bizAppids, "bizAppids");
        _ds.a(this.needCookie, "needCookie");
        _ds.a(this.sessionData, "sessionData");
    }
}
