/*
 * Wraps a query about a mobile number and maps it to JCE tags 0 to 3. It holds a RequestHeader, an
 * optional ProtoInfo and DeviceInfo, and the number itself. writeTo sends header and mobile
 * without null checks, and readFrom reads both as required, so these two must be set before
 * serializing. The protocol and device structs are dropped from the stream when null. The nested
 * structs are decoded through static prototypes that readFrom creates lazily.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 判断手机号是否被注册
 */
public final class MobileIsRegistReq extends JceStruct implements Cloneable {
    /**
     * Defaults to null but is written unconditionally at tag 0, so assign it before writeTo.
     */
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = ""; // 手机号码

    public String className() {
        return "wup.MobileIsRegistReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.MobileIsRegistReq";
    }

    public MobileIsRegistReq() {
    }

    public MobileIsRegistReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MobileIsRegistReq that = (MobileIsRegistReq) o;

        // Equal only for the same runtime class, with header, protoInfo, deviceInfo and mobile all
        // matching through JceUtil.equals.
        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.protoInfo, that.protoInfo) && JceUtil.equals(this.deviceInfo, that.deviceInfo) && JceUtil.equals(
                this.mobile,
                that.mobile);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // o is returned as null if cloning fails while assertions are disabled.
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Tags go out in order 0 to 3. Tags 1 and 2 are skipped when their struct is null.
        os.write(header, 0);
        if (protoInfo != null) {
            os.write(protoInfo, 1);
        }
        if (deviceInfo != null) {
            os.write(deviceInfo, 2);
        }
        os.write(mobile, 3);
    }

    /**
     * Static prototypes shared by all instances. Each is created once on the first readFrom and
     * tells the stream which struct type to decode.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;

    @Override
    public void readFrom(JceInputStream is) {
        // Tags 0 and 3 are read as required and fail when missing; tags 1 and 2 are optional.
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        header = (RequestHeader) is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        protoInfo = (ProtoInfo) is.read(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        deviceInfo = (DeviceInfo) is.read(cache_deviceInfo, 2, false);
        mobile = is.readString(3, true);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Lists the four fields by name at the given indentation level.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(header, "header");
        ds.display(protoInfo, "protoInfo");
        ds.display(deviceInfo, "deviceInfo");
        ds.display(mobile, "mobile");
    }
}
