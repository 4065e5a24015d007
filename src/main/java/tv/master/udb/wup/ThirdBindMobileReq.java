/*
 * Request body for a mobile-binding call, encoded in the Jce tagged format: a RequestHeader at tag
 * 0, ProtoInfo and DeviceInfo at tags 1 and 2, a uid at tag 3 and a needCookie flag at tag 4. The
 * stream matches fields by tag number, not by name, so writeTo and readFrom must give each field
 * the same tag and type. Tags 0 and 3 are required on read and the rest are optional. The static
 * cache_ fields are shared by all instances and are used only by readFrom.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ThirdBindMobileReq extends JceStruct
        implements Cloneable {
    /**
     * Template instances handed to JceInputStream.read so it knows which struct type to decode at
     * each tag. They are created lazily on the first readFrom and then reused by every instance.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    /**
     * Defaults to true. readFrom passes the current value in as the fallback, so a message that
     * lacks tag 4 leaves a fresh instance with true.
     */
    public boolean needCookie = true;

    public String className() {
        return "wup.ThirdBindMobileReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.ThirdBindMobileReq";
    }

    public ThirdBindMobileReq() {
    }

    public ThirdBindMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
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
        ThirdBindMobileReq thirdBindMobileReq = (ThirdBindMobileReq) object;
        // Compares all five serialized fields through JceUtil. A field added to writeTo or
        // readFrom needs a matching term here to take part in equality.
        return JceUtil.equals(this.header, thirdBindMobileReq.header) && JceUtil.equals(this.protoInfo, thirdBindMobileReq.protoInfo) && JceUtil.equals(this.deviceInfo, thirdBindMobileReq.deviceInfo) && JceUtil.equals(this.uid, thirdBindMobileReq.uid) && JceUtil.equals(this.needCookie, thirdBindMobileReq.needCookie);
    }

    @Override
    public int hashCode() {
        try {
            // The exception is created, printed to standard error and caught on the spot, so
            // callers never see it. Every instance hashes to 0.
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
            // Object.clone makes a shallow copy, so the clone shares the same header, protoInfo
            // and deviceInfo objects with the original. Mutating one of them is visible through
            // both.
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // header is written with no null check, while protoInfo and deviceInfo are skipped when
        // null. readFrom mirrors this by requiring tag 0 and treating tags 1 and 2 as optional.
        out.write(this.header, 0);
        if (this.protoInfo != null) {
            out.write(this.protoInfo, 1);
        }
        if (this.deviceInfo != null) {
            out.write(this.deviceInfo, 2);
        }
        out.write(this.uid, 3);
        out.write(this.needCookie, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        // The third argument marks the tag as required (true) or optional (false). Here tag 0 is
        // required.
        this.header = (RequestHeader) in.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) in.read(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) in.read(cache_deviceInfo, 2, false);
        // uid is required at tag 3. needCookie at tag 4 is optional and falls back to its current
        // value.
        this.uid = in.read(this.uid, 3, true);
        this.needCookie = in.read(this.needCookie, 4, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        // Appends each field under its label at the given indent level. The order follows the tag
        // order.
        formatter.display(this.header, "header");
        formatter.display(this.protoInfo, "protoInfo");
        formatter.display(this.deviceInfo, "deviceInfo");
        formatter.display(this.uid, "uid");
        formatter.display(this.needCookie, "needCookie");
    }
}
