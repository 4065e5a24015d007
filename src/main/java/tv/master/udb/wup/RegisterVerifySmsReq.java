/*
 * Holds the fields of a registration SMS verification request and converts them to and from the
 * tag-numbered Jce binary format. writeTo emits each field under a fixed tag, readFrom reads the
 * same tags back, and display renders the fields as labelled text. Header and mobile are written
 * with no null check and read as required. The nested ProtoInfo and DeviceInfo structs and the two
 * trailing strings are optional on both sides. The three static cache fields are shared by every
 * instance and only serve as type templates when nested structs are decoded.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegisterVerifySmsReq extends JceStruct implements Cloneable
{
    /**
     * Tag 0. writeTo writes it with no null check, unlike protoInfo and deviceInfo.
     */
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    /**
     * Tag 3. Like header, it is written with no null check and read with the required flag set.
     */
    public String mobile = "";
    public String smsCode = "";
    public String sessionData = "";

    public String className() {
        return "wup.RegisterVerifySmsReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.RegisterVerifySmsReq";
    }

    public RegisterVerifySmsReq() {
    }

    public RegisterVerifySmsReq( RequestHeader header,  ProtoInfo protoInfo,  DeviceInfo deviceInfo,  String mobile,  String smsCode,  String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    /**
     * All six fields are compared through JceUtil.equals, and the getClass test means only exact
     * RegisterVerifySmsReq instances can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (null == o || getClass() != o.getClass()) return false;
        RegisterVerifySmsReq that = (RegisterVerifySmsReq)o;
        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.protoInfo, that.protoInfo) && JceUtil.equals(this.deviceInfo, that.deviceInfo) && JceUtil.equals(this.mobile, that.mobile) && JceUtil.equals(this.smsCode, that.smsCode) && JceUtil.equals(this.sessionData, that.sessionData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Tags 0 to 5 must match readFrom and the peer's schema, or existing messages stop decoding.
     * Example: with protoInfo and sessionData null, the stream carries only tags 0, 2, 3 and 4.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(header, 0);
        if (null != protoInfo) {
            _os.write(protoInfo, 1);
        }
        if (null != deviceInfo) {
            _os.write(deviceInfo, 2);
        }
        _os.write(mobile, 3);
        if (null != smsCode) {
            _os.write(smsCode, 4);
        }
        if (null != sessionData) {
            _os.write(sessionData, 5);
        }
    }

    /**
     * Created lazily on the first readFrom and reused by every later decode of this class. It only
     * tells the stream which struct type to decode at its tag.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        // Required flag true, so a stream without tag 0 is treated as a decode error instead of
        // leaving header unset.
        this.header = (RequestHeader) _is.read(cache_header, 0, true);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, false);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        this.mobile = _is.readString(3, true);
        // The optional string reads assign unconditionally. Whatever readString returns for a
        // missing tag replaces the field's initial value.
        this.smsCode = _is.readString(4, false);
        this.sessionData = _is.readString(5, false);
    }

    /**
     * Appends each field under its label in declaration order at indent level _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(protoInfo, "protoInfo");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(mobile, "mobile");
        _ds.display(smsCode, "smsCode");
        _ds.display(sessionData, "sessionData");
    }
}
