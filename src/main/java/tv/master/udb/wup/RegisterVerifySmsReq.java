package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Request carrying a mobile number and SMS code. Each field uses the same number in writeTo and
 * readFrom (header 0, protoInfo 1, deviceInfo 2, mobile 3, smsCode 4, sessionData 5). Changing the
 * number on one side only breaks the pairing.
 */
public final class RegisterVerifySmsReq extends JceStruct implements Cloneable
{
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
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

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (null == o || getClass() != o.getClass()) return false;
        RegisterVerifySmsReq that = (RegisterVerifySmsReq)o;
        return e.a(this.header, that.header) && e.a(this.protoInfo, that.protoInfo) && e.a(this.deviceInfo, that.deviceInfo) && e.a(this.mobile, that.mobile) && e.a(this.smsCode, that.smsCode) && e.a(this.sessionData, that.sessionData);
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
    public void writeTo(d_2 _os) {
        // Only header and mobile are passed without a null check, and only their numbers 0 and 3
        // are read with true. The other four are skipped when null and read with false.
        _os.a(header, 0);
        if (null != protoInfo) {
            _os.a(protoInfo, 1);
        }
        if (null != deviceInfo) {
            _os.a(deviceInfo, 2);
        }
        _os.c(mobile, 3);
        if (null != smsCode) {
            _os.c(smsCode, 4);
        }
        if (null != sessionData) {
            _os.c(sessionData, 5);
        }
    }

    /**
     * These are created on the first readFrom and then shared by every instance. The same object
     * is handed to each read of its number.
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
        this.smsCode = _is.a(4, false);
        this.sessionData = _is.a(5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(header, "header");
        _ds.a(protoInfo, "protoInfo");
        _ds.a(deviceInfo, "deviceInfo");
        _ds.a(mobile, "mobile");
        _ds.a(smsCode, "smsCode");
        _ds.a(sessionData, "sessionData");
    }
}
