package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Same layout as RegisterVerifySmsReq up to mobile at 3, followed by password 4, smsCode 5 and
 * sessionData 6. Every number must match between writeTo and readFrom.
 */
public final class SmsChangePasswordReq extends JceStruct implements Cloneable
{
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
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
        return e.a(this.header, that.header) && e.a(this.protoInfo, that.protoInfo) && e.a(this.deviceInfo, that.deviceInfo) && e.a(this.mobile, that.mobile) && e.a(this.password, that.password) && e.a(this.smsCode, that.smsCode) && e.a(this.sessionData, that.sessionData);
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
        // Shallow copy, so header, protoInfo and deviceInfo are shared with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d_2 _os) {
        // Only header and mobile are passed without a null check, and only their numbers 0 and 3
        // are read with true. password, smsCode and sessionData are skipped when null.
        _os.a(header, 0);
        if (null != protoInfo) {
            _os.a(protoInfo, 1);
        }
        if (null != deviceInfo) {
            _os.a(deviceInfo, 2);
        }
        _os.c(mobile, 3);
        if (null != password) {
            _os.c(password, 4);
        }
        if (null != smsCode) {
            _os.c(smsCode, 5);
        }
        if (null != sessionData) {
            _os.c(sessionData, 6);
        }
    }

    /**
     * Created on the first readFrom and shared by every instance afterwards. The same object is
     * handed to each read of its number.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    @Override
    public void readFrom(c_2 _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.b(cache_header, 0, true);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.b(cache_protoInfo, 1, false);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.b(cache_deviceInfo, 2, false);
        this.mobile = _is.a(3, true);
        this.password = _is.a(4, false);
        this.smsCode = _is.a(5, false);
        this.sessionData = _is.a(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(header, "header");
        _ds.a(protoInfo, "protoInfo");
        _ds.a(deviceInfo, "deviceInfo");
        _ds.a(mobile, "mobile");
        _ds.a(password, "password");
        _ds.a(smsCode, "smsCode");
        _ds.a(sessionData, "sessionData");
    }
}
