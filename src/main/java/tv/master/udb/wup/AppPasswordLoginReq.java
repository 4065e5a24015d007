package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Unlike AppMobileRegisterReq, deviceInfo and password are always written here and read with true.
 * bizAppids and needCookie sit at tags 5 and 6 rather than 6 and 7.
 */
public final class AppPasswordLoginReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static ArrayList<String> cache_bizAppids;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String user = "";
    public String password = "";
    public ArrayList<String> bizAppids = null;
    public boolean needCookie = true;

    public AppPasswordLoginReq() {
    }

    public AppPasswordLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String user, String password, ArrayList<String> bizAppids, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.user = user;
        this.password = password;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
    }

    public String className() {
        return "wup.AppPasswordLoginReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppPasswordLoginReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppPasswordLoginReq other = (AppPasswordLoginReq) o;
        if (e.a(this.header, other.header) && e.a(this.protoInfo, other.protoInfo) && e.a(this.deviceInfo, other.deviceInfo) && e.a(this.user, other.user) && e.a(this.password, other.password) && e.a(this.bizAppids, other.bizAppids) && e.a(this.needCookie, other.needCookie)) {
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
     * Every field except bizAppids is written without a null check. header, protoInfo, deviceInfo,
     * user and password need values before writing.
     */
    public void writeTo(d_2 _os) {
        _os.a(this.header, 0);
        _os.a(this.protoInfo, 1);
        _os.a(this.deviceInfo, 2);
        _os.c(this.user, 3);
        _os.c(this.password, 4);
        if (this.bizAppids != null) {
            _os.a(this.bizAppids, 5);
        }
        _os.a(this.needCookie, 6);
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
        this.deviceInfo = (DeviceInfo) _is.b(cache_deviceInfo, 2, true);
        this.user = _is.a(3, true);
        this.password = _is.a(4, true);
        if (cache_bizAppids == null) {
            // One-element template holding an empty string.
            cache_bizAppids = new ArrayList();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList) _is.a((Object) cache_bizAppids, 5, false);
        // Passes the current value, which is true on a new instance.
        this.needCookie = _is.a(this.needCookie, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.protoInfo, "protoInfo");
        _ds.a(this.deviceInfo, "deviceInfo");
        _ds.a(this.user, "user");
        _ds.a(this.password, "password");
        _ds.a(this.bizAppids, "bizAppids");
        _ds.a(this.needCookie, "needCookie");
    }
}
