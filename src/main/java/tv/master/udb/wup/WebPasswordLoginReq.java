/*
 * Password login request, encoded as a Jce struct. header at tag 0, protoInfo at tag 1, user at
 * tag 3 and password at tag 4 are required on read and written with no null checks. deviceInfo at
 * tag 2 is optional and is skipped when null. needCookie at tag 5 is optional on read, but it is
 * always written because it is a primitive. Tag assignments in writeTo and readFrom must stay
 * identical.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebPasswordLoginReq extends JceStruct
        implements Cloneable {
    /**
     * Templates passed to JceInputStream.read so it can build the right struct type at tags 0 to
     * 2. They are created on first use and shared.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String user = "";
    public String password = "";
    /**
     * Defaults to true, and it stays true when an incoming message omits tag 5.
     */
    public boolean needCookie = true;

    public String className() {
        return "wup.WebPasswordLoginReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebPasswordLoginReq";
    }

    public WebPasswordLoginReq() {
    }

    public WebPasswordLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String user, String password, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.user = user;
        this.password = password;
        this.needCookie = needCookie;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        WebPasswordLoginReq webPasswordLoginReq = (WebPasswordLoginReq) object;
        // Compares all six fields through JceUtil, user and password included.
        return JceUtil.equals(this.header, webPasswordLoginReq.header) && JceUtil.equals(this.protoInfo, webPasswordLoginReq.protoInfo) && JceUtil.equals(this.deviceInfo, webPasswordLoginReq.deviceInfo) && JceUtil.equals(this.user, webPasswordLoginReq.user) && JceUtil.equals(this.password, webPasswordLoginReq.password) && JceUtil.equals(this.needCookie, webPasswordLoginReq.needCookie);
    }

    @Override
    public int hashCode() {
        try {
            // The exception is printed and discarded, and the method returns 0 for every instance.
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
            // Shallow copy: header, protoInfo and deviceInfo remain shared with the original.
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Only deviceInfo is guarded. header, protoInfo, user and password are written
        // unconditionally and read as required.
        out.write(this.header, 0);
        out.write(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            out.write(this.deviceInfo, 2);
        }
        out.write(this.user, 3);
        out.write(this.password, 4);
        // needCookie is a primitive and is always written at tag 5.
        out.write(this.needCookie, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        // Tags 0 and 1 are required, and deviceInfo at tag 2 may be absent.
        this.header = (RequestHeader) in.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) in.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) in.read(cache_deviceInfo, 2, false);
        // user and password are both required strings, at tags 3 and 4.
        this.user = in.readString(3, true);
        this.password = in.readString(4, true);
        // The current needCookie is passed as the fallback for the optional tag 5.
        this.needCookie = in.read(this.needCookie, 5, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        // Writes each field with its label at the given indent level, in tag order.
        formatter.display(this.header, "header");
        formatter.display(this.protoInfo, "protoInfo");
        formatter.display(this.deviceInfo, "deviceInfo");
        formatter.display(this.user, "user");
        formatter.display(this.password, "password");
        formatter.display(this.needCookie, "needCookie");
    }
}
