/*
 * Represents a login request carrying a user string and a password, serialized as JCE tags 0 to 6
 * in field order. Unlike the registration request, every field up to password is written without a
 * null check and read as required, so a reader expects header, protoInfo, deviceInfo, user and
 * password all to be present. Only bizAppids may be left out. needCookie is always written but
 * read as optional. readFrom relies on the shared static cache_ templates, and equals and display
 * walk the same seven fields.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppPasswordLoginReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static ArrayList<String> cache_bizAppids;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String user = "";
    public String password = "";
    public ArrayList<String> bizAppids = null;
    public boolean needCookie = true;

    public AppPasswordLoginReq() {
    }

    public AppPasswordLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String user, String password, ArrayList<String> bizAppids, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.user = user;
        this.password = password;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
    }

    public String className() {
        return "wup.AppPasswordLoginReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppPasswordLoginReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppPasswordLoginReq other = (AppPasswordLoginReq) o;
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.protoInfo, other.protoInfo) && JceUtil.equals(this.deviceInfo, other.deviceInfo) && JceUtil.equals(this.user, other.user) && JceUtil.equals(this.password, other.password) && JceUtil.equals(this.bizAppids, other.bizAppids) && JceUtil.equals(this.needCookie, other.needCookie)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        // deviceInfo is written here without a null check, and readFrom reads tag 2 as required,
        // so the two sides agree.
        _os.write(this.deviceInfo, 2);
        _os.write(this.user, 3);
        _os.write(this.password, 4);
        // bizAppids is the only field left out when null; in that case the stream holds tags 0 to
        // 4 followed directly by tag 6.
        if (this.bizAppids != null) {
            _os.write(this.bizAppids, 5);
        }
        _os.write(this.needCookie, 6);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        // The required flag is set for every tag from 0 through 4; only bizAppids and needCookie
        // may be absent from the stream.
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, true);
        this.user = _is.readString(3, true);
        this.password = _is.readString(4, true);
        // A single empty string in the template gives the list read a String element type.
        if (cache_bizAppids == null) {
            cache_bizAppids = new ArrayList();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList) _is.read((Object) cache_bizAppids, 5, false);
        // needCookie keeps its current value when tag 6 is missing, and that value is true for a
        // freshly built object.
        this.needCookie = _is.read(this.needCookie, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.user, "user");
        _ds.display(this.password, "password");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
    }
}
