/*
 * Groups an appId string with optional DeviceInfo and ProtoInfo structs and converts them to and
 * from Jce tags 0, 1 and 2. Every field here is optional: writeTo skips any null field, and
 * readFrom reads each tag with the required flag false. Because of this, no single tag has to be
 * present for decoding to proceed. display prints the three fields with their labels.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ServRequestVo extends JceStruct implements Cloneable
{
    public String appId = "";
    /**
     * Tag 1 here, whereas the request structs put deviceInfo at tag 2 and protoInfo at tag 1. The
     * numbers belong to each struct and must not be copied across.
     */
    public DeviceInfo deviceInfo = null;
    public ProtoInfo protoInfo = null;

    public String className() {
        return "wup.ServRequestVo";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.ServRequestVo";
    }

    public ServRequestVo() {
    }

    public ServRequestVo( String appId,  DeviceInfo deviceInfo,  ProtoInfo protoInfo) {
        this.appId = appId;
        this.deviceInfo = deviceInfo;
        this.protoInfo = protoInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServRequestVo that = (ServRequestVo)o;
        // Equality compares the string and both nested structs through JceUtil.equals.
        return JceUtil.equals(this.appId, that.appId) && JceUtil.equals(this.deviceInfo, that.deviceInfo) && JceUtil.equals(this.protoInfo, that.protoInfo);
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
        // Example: an instance with only appId set writes just tag 0. One with appId null and both
        // structs set writes tags 1 and 2.
        if (null != appId) {
            _os.write(appId, 0);
        }
        if (null != deviceInfo) {
            _os.write(deviceInfo, 1);
        }
        if (null != protoInfo) {
            _os.write(protoInfo, 2);
        }
    }

    /**
     * Static templates shared by all instances and made on the first readFrom. They only give the
     * stream the struct type expected at tags 1 and 2.
     */
    static DeviceInfo cache_deviceInfo;
    static ProtoInfo cache_protoInfo;
    @Override
    public void readFrom(JceInputStream _is) {
        // The assignment happens even when tag 0 is absent, replacing the "" default with
        // readString's result.
        this.appId = _is.readString(0, false);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 1, false);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(appId, "appId");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(protoInfo, "protoInfo");
    }
}
