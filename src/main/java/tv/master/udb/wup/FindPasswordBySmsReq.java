/*
 * Builds a password-recovery request by SMS and serializes it as JCE tags 0 to 6. It holds a
 * RequestHeader, an optional ProtoInfo and DeviceInfo, the mobile number, a new password, the SMS
 * code and its session data. header (tag 0) and mobile (tag 3) are the required fields: writeTo
 * sends them without null checks, and readFrom reads them with the required flag. The other fields
 * are optional on both sides. The three nested structs are decoded through static prototypes,
 * which readFrom builds on first use and reuses for each later read.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 找回密码（短信）
 */
public final class FindPasswordBySmsReq extends JceStruct implements Cloneable {
    /**
     * Defaults to null, yet writeTo writes it unconditionally, so callers must set it before
     * serializing.
     */
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null; // 设备信息
    /**
     * Required at tag 3, even though it follows two optional tags.
     */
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

        // Equal only for the same runtime class with all seven fields, including the three nested
        // structs, matching through JceUtil.equals.
        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.protoInfo, that.protoInfo) && JceUtil.equals(this.deviceInfo, that.deviceInfo) && JceUtil.equals(
                this.mobile,
                that.mobile) && JceUtil.equals(this.newPassword, that.newPassword) && JceUtil.equals(this.smsCode, that.smsCode) && JceUtil.equals(this.sessionData,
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
            // If cloning failed, o would remain null and be returned when assertions are off.
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // header and mobile are written without null checks. Each other field is left out of the
        // stream when null.
        os.write(header, 0);
        if (protoInfo != null) {
            os.write(protoInfo, 1);
        }
        if (deviceInfo != null) {
            os.write(deviceInfo, 2);
        }
        os.write(mobile, 3);
        if (newPassword != null) {
            os.write(newPassword, 4);
        }
        if (smsCode != null) {
            os.write(smsCode, 5);
        }
        if (sessionData != null) {
            os.write(sessionData, 6);
        }
    }

    /**
     * Static prototypes shared by all instances. Each one is built once in readFrom and only tells
     * the stream which struct type sits at its tag.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;

    @Override
    public void readFrom(JceInputStream is) {
        // A stream without tag 0 or tag 3 fails the required reads; any other tag may be missing.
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
        newPassword = is.readString(4, false);
        smsCode = is.readString(5, false);
        sessionData = is.readString(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Renders every field, nested structs included, by name at the given indentation level.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(header, "header");
        ds.display(protoInfo, "protoInfo");
        ds.display(deviceInfo, "deviceInfo");
        ds.display(mobile, "mobile");
        ds.display(newPassword, "newPassword");
        ds.display(smsCode, "smsCode");
        ds.display(sessionData, "sessionData");
    }
}
