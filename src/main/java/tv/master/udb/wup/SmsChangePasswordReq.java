/*
 * Holds the fields of a password-change request that carries an SMS code, and maps them to and
 * from Jce tags 0 to 6. The header is at 0, ProtoInfo at 1, DeviceInfo at 2 and mobile at 3,
 * followed by password, smsCode and sessionData at 4, 5 and 6. writeTo always emits the header and
 * mobile and skips the other five when null. readFrom mirrors this by requiring only tags 0 and 3.
 * The static caches give readFrom the types of the nested structs and are shared across all
 * instances.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SmsChangePasswordReq extends JceStruct implements Cloneable
{
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    /**
     * Tag 4. Because it sits between mobile and smsCode, smsCode and sessionData use tags one
     * higher than in RegisterVerifySmsReq.
     */
    public String password = "";
    public String smsCode = "";
    public String sessionData = "";

    public String className() {
        return "wup.SmsChangePasswordReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.SmsChangePasswordReq";
    }

    public SmsChangePasswordReq() {
    }

    public SmsChangePasswordReq( RequestHeader header,  ProtoInfo protoInfo,  DeviceInfo deviceInfo,  String mobile,  String password,  String smsCode,  String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmsChangePasswordReq that = (SmsChangePasswordReq)o;
        // All seven fields, including password, must match for two requests to be equal.
        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.protoInfo, that.protoInfo) && JceUtil.equals(this.deviceInfo, that.deviceInfo) && JceUtil.equals(this.mobile, that.mobile) && JceUtil.equals(this.password, that.password) && JceUtil.equals(this.smsCode, that.smsCode) && JceUtil.equals(this.sessionData, that.sessionData);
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: with protoInfo and password null and the rest set, the wire carries tags 0, 2,
        // 3, 5 and 6. The reader tolerates the gaps because those tags are optional.
        _os.write(header, 0);
        if (null != protoInfo) {
            _os.write(protoInfo, 1);
        }
        if (null != deviceInfo) {
            _os.write(deviceInfo, 2);
        }
        _os.write(mobile, 3);
        if (null != password) {
            _os.write(password, 4);
        }
        if (null != smsCode) {
            _os.write(smsCode, 5);
        }
        if (null != sessionData) {
            _os.write(sessionData, 6);
        }
    }

    /**
     * Created lazily on the first decode and reused afterwards. Only its type matters to the
     * stream when decoding tag 0.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        // Required flag true: a stream lacking tag 0 is treated as a decode error, as is one
        // lacking the mobile at tag 3.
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
        this.password = _is.readString(4, false);
        this.smsCode = _is.readString(5, false);
        // The optional string reads assign unconditionally. Each field takes readString's result
        // for an absent tag rather than keeping its prior value.
        this.sessionData = _is.readString(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(protoInfo, "protoInfo");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(mobile, "mobile");
        // The password is appended to the text dump like any other field, so display output
        // contains it.
        _ds.display(password, "password");
        _ds.display(smsCode, "smsCode");
        _ds.display(sessionData, "sessionData");
    }
}
