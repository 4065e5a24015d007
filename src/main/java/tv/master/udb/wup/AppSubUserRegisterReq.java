/*
 * Encodes a request carrying a header, optional protocol and device structs and a numeric uid as
 * JCE tags 0 to 3. writeTo always emits header and uid, and readFrom reads both as required.
 * protoInfo and deviceInfo are skipped when null, and readFrom reads them as optional. The static
 * cache_ objects are templates created on first use and shared by every instance's readFrom, and
 * equals compares all four fields.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        // uid is a primitive long, so it is compared by value alongside the three nested structs.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.protoInfo, other.protoInfo) && JceUtil.equals(this.deviceInfo, other.deviceInfo) && JceUtil.equals(this.uid, other.uid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        // With both optional structs null, the stream holds only tags 0 and 3, and that still
        // satisfies readFrom.
        if (this.protoInfo != null) {
            _os.write(this.protoInfo, 1);
        }
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.uid, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        // this.uid, which is 0 on a new object, fixes the type as long; the required flag means
        // tag 3 must be present in the stream.
        this.uid = _is.read(this.uid, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.uid, "uid");
    }
}
