package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * 找回密码（短信）
 */
public final class FindPasswordBySmsReq extends JceStruct implements Cloneable {
    /**
     * Request to reset the password via an SMS code. header and mobile are the fields that must be
     * present. header starts as null, while mobile starts as an empty string.
     */
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null; // 设备信息
    public String mobile = "";
    public String newPassword = "";
    public String smsCode = ""; // 验证码
    public String sessionData = ""; // 验证码相关数据

    public String className() {
        return "wup.FindPasswordBySmsReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.FindPasswordBySmsReq";
    }

    public FindPasswordBySmsReq() {
    }

    public FindPasswordBySmsReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String newPassword,
                                String smsCode, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.newPassword = newPassword;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FindPasswordBySmsReq that = (FindPasswordBySmsReq) o;

        // All seven fields take part in equality, including the nested header, protoInfo and
        // deviceInfo structs.
        return e.a(this.header, that.header) && e.a(this.protoInfo, that.protoInfo) && e.a(this.deviceInfo, that.deviceInfo) && e.a(
                this.mobile,
                that.mobile) && e.a(this.newPassword, that.newPassword) && e.a(this.smsCode, that.smsCode) && e.a(this.sessionData,
                that.sessionData);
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
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(d_2 os) {
        // header at number 0 and mobile at number 3 are written without null checks; protoInfo,
        // deviceInfo and the last three strings are skipped when null.
        os.a(header, 0);
        if (protoInfo != null) {
            os.a(protoInfo, 1);
        }
        if (deviceInfo != null) {
            os.a(deviceInfo, 2);
        }
        os.c(mobile, 3);
        if (newPassword != null) {
            os.c(newPassword, 4);
        }
        if (smsCode != null) {
            os.c(smsCode, 5);
        }
        if (sessionData != null) {
            os.c(sessionData, 6);
        }
    }

    /**
     * These three are created on the first readFrom and shared by all instances of this class.
     * They are handed in for numbers 0, 1 and 2.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;

    @Override
    public void readFrom(c_2 is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        header = (RequestHeader) is.b(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        protoInfo = (ProtoInfo) is.b(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        deviceInfo = (DeviceInfo) is.b(cache_deviceInfo, 2, false);
        // mobile is read with true, like header, matching the two fields writeTo emits
        // unconditionally.
        mobile = is.a(3, true);
        newPassword = is.a(4, false);
        smsCode = is.a(5, false);
        sessionData = is.a(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b_2 ds = new b_2(sb, level);
        ds.a(header, "header");
        ds.a(protoInfo, "protoInfo");
        ds.a(deviceInfo, "deviceInfo");
        ds.a(mobile, "mobile");
        ds.a(newPassword, "newPassword");
        ds.a(smsCode, "smsCode");
        ds.a(sessionData, "sessionData");
    }
}
