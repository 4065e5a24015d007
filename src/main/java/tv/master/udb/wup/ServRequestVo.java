package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Unlike the request structs, this has no header and puts appId first: appId 0, deviceInfo 1,
 * protoInfo 2. The same numbers appear in writeTo and readFrom.
 */
public final class ServRequestVo extends JceStruct implements Cloneable
{
    public String appId = "";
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
        return e.a(this.appId, that.appId) && e.a(this.deviceInfo, that.deviceInfo) && e.a(this.protoInfo, that.protoInfo);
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
        // Shallow copy, so deviceInfo and protoInfo are shared with the original.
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
        // Every field here is optional. Each is skipped when null and read back with false, so an
        // all-null instance writes no fields.
        if (null != appId) {
            _os.c(appId, 0);
        }
        if (null != deviceInfo) {
            _os.a(deviceInfo, 1);
        }
        if (null != protoInfo) {
            _os.a(protoInfo, 2);
        }
    }

    /**
     * Created on the first readFrom and shared by every instance. They are passed to each read of
     * numbers 1 and 2.
     */
    static DeviceInfo cache_deviceInfo;
    static ProtoInfo cache_protoInfo;
    @Override
    public void readFrom(c_2 _is) {
        this.appId = _is.a(0, false);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.b(cache_deviceInfo, 1, false);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.b(cache_protoInfo, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(appId, "appId");
        _ds.a(deviceInfo, "deviceInfo");
        _ds.a(protoInfo, "protoInfo");
    }
}
