/*
 * Encodes a query request keyed by a numeric uid and an otp string, together with a header and
 * optional protocol and device structs, as JCE tags 0 to 4. header, uid and otp are always written
 * and required on read. protoInfo and deviceInfo are written only when non-null and read as
 * optional. Unlike the login and registration structs, hashCode here is built from the same five
 * fields that equals compares. readFrom decodes the nested structs against static cache_ templates
 * shared by all instances.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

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
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.protoInfo, other.protoInfo) && JceUtil.equals(this.deviceInfo, other.deviceInfo) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.otp, other.otp)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each field is hashed with JceUtil.hashCode and boxed, and Arrays.hashCode folds the five
        // results in tag order as 31*result+h, starting from 1. If all five hashes were 0, the
        // result would be 31^5 = 28629151.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.header)), Integer.valueOf(JceUtil.hashCode(this.protoInfo)), Integer.valueOf(JceUtil.hashCode(this.deviceInfo)), Integer.valueOf(JceUtil.hashCode(this.uid)), Integer.valueOf(JceUtil.hashCode(this.otp))});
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
        // protoInfo and deviceInfo may be null and are then absent from the stream. uid and otp
        // are always written because readFrom requires tags 3 and 4.
        if (this.protoInfo != null) {
            _os.write(this.protoInfo, 1);
        }
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.uid, 3);
        _os.write(this.otp, 4);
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
        // Passing this.uid tells the reader to decode a long; with the required flag set, tag 3
        // must be present.
        this.uid = _is.read(this.uid, 3, true);
        this.otp = _is.readString(4, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.uid, "uid");
        _ds.display(this.otp, "otp");
    }
}
