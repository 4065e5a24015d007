package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Request carrying a uid at tag 3. protoInfo and deviceInfo are optional here, unlike in
 * AppPasswordLoginReq where they are required.
 */
public final class AppSubUserRegisterReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0;

    public AppSubUserRegisterReq() {
    }

    public AppSubUserRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
    }

    public String className() {
        return "wup.AppSubUserRegisterReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppSubUserRegisterReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppSubUserRegisterReq other = (AppSubUserRegisterReq) o;
        if (e.a(this.header, other.header) && e.a(this.protoInfo, other.protoInfo) && e.a(this.deviceInfo, other.deviceInfo) && e.a(this.uid, other.uid)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0 and prints a stack trace on each call. Equal objects still hash alike.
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
     * The class is Cloneable, so the catch branch is not expected to run and would return null.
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
     * Only header and uid are written unconditionally, matching the true passed for tags 0 and 3
     * in readFrom.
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
    }

    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.protoInfo, "protoInfo");
        _ds.a(this.deviceInfo, "deviceInfo");
        _ds.a(this.uid, "uid");
    }
}
