/*
 * Registration request carrying a mobile number, a password, an SMS code and session data, encoded
 * as a Jce struct. header at tag 0, protoInfo at tag 1 and mobile at tag 3 are required on read
 * and written without null checks. deviceInfo, password, smsCode and sessionData at tags 2, 4, 5
 * and 6 are optional and are skipped on write when null. The static cache_ templates are filled
 * lazily and shared across instances.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebMobileRegisterReq extends JceStruct
        implements Cloneable {
    /**
     * Templates that tell JceInputStream.read which struct type to decode at tags 0 to 2. They are
     * created on the first readFrom.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    /**
     * The four strings default to empty strings rather than null, so a default instance writes
     * every string tag.
     */
    public String mobile = "";
    public String password = "";
    public String smsCode = "";
    public String sessionData = "";

    public String className() {
        return "wup.WebMobileRegisterReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebMobileRegisterReq";
    }

    public WebMobileRegisterReq() {
    }

    public WebMobileRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String password, String smsCode, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        WebMobileRegisterReq webMobileRegisterReq = (WebMobileRegisterReq) object;
        // Compares all seven fields through JceUtil, including the password and SMS code strings.
        return JceUtil.equals(this.header, webMobileRegisterReq.header) && JceUtil.equals(this.protoInfo, webMobileRegisterReq.protoInfo) && JceUtil.equals(this.deviceInfo, webMobileRegisterReq.deviceInfo) && JceUtil.equals(this.mobile, webMobileRegisterReq.mobile) && JceUtil.equals(this.password, webMobileRegisterReq.password) && JceUtil.equals(this.smsCode, webMobileRegisterReq.smsCode) && JceUtil.equals(this.sessionData, webMobileRegisterReq.sessionData);
    }

    @Override
    public int hashCode() {
        try {
            // The exception is only printed, and the method returns 0 for every instance.
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // Shallow copy. The strings are immutable, but the header, protoInfo and deviceInfo
            // objects are shared between the clone and the original.
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Unlike ThirdBindMobileReq, this request writes protoInfo unconditionally and reads it as
        // required at tag 1.
        out.write(this.header, 0);
        out.write(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            out.write(this.deviceInfo, 2);
        }
        // mobile has no null guard here and is required on read at tag 3.
        out.write(this.mobile, 3);
        if (this.password != null) {
            out.write(this.password, 4);
        }
        if (this.smsCode != null) {
            out.write(this.smsCode, 5);
        }
        if (this.sessionData != null) {
            out.write(this.sessionData, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        // Tags 0 and 1 are read as required. deviceInfo at tag 2 is optional.
        this.header = (RequestHeader) in.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) in.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) in.read(cache_deviceInfo, 2, false);
        // readString with true requires tag 3. The following three strings are optional.
        this.mobile = in.readString(3, true);
        this.password = in.readString(4, false);
        this.smsCode = in.readString(5, false);
        this.sessionData = in.readString(6, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        // Lists each field by name at the given indent level, in tag order.
        formatter.display(this.header, "header");
        formatter.display(this.protoInfo, "protoInfo");
        formatter.display(this.deviceInfo, "deviceInfo");
        formatter.display(this.mobile, "mobile");
        formatter.display(this.password, "password");
        formatter.display(this.smsCode, "smsCode");
        formatter.display(this.sessionData, "sessionData");
    }
}
