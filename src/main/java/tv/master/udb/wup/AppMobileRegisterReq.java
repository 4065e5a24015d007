/*
 * Holds the fields of a mobile-number registration request and converts them to and from the JCE
 * tagged binary format, using tags 0 through 8 in field declaration order. writeTo and readFrom
 * must agree on each tag number and type. header, protoInfo, mobile and needCookie are always
 * written, and readFrom reads header, protoInfo and mobile as required. Every other field is
 * written only when non-null and read as optional. The static cache_ fields are shared by all
 * instances and serve readFrom as type templates, while equals and display walk all nine fields.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppMobileRegisterReq extends JceStruct implements Cloneable {
    /**
     * Templates handed to JceInputStream.read so it knows which struct or list type to decode at
     * each tag; each is built on the first readFrom and then reused by every later call on any
     * instance.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static ArrayList<String> cache_bizAppids;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String password = "";
    public String smsCode = "";
    public ArrayList<String> bizAppids = null;
    public boolean needCookie = true;
    public String sessionData = "";

    public AppMobileRegisterReq() {
    }

    public AppMobileRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String password, String smsCode, ArrayList<String> bizAppids, boolean needCookie, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
        this.sessionData = sessionData;
    }

    public String className() {
        return "wup.AppMobileRegisterReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppMobileRegisterReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppMobileRegisterReq other = (AppMobileRegisterReq) o;
        // Compares all nine fields in tag order through JceUtil.equals; a mismatch in any one of
        // them makes the two requests unequal.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.protoInfo, other.protoInfo) && JceUtil.equals(this.deviceInfo, other.deviceInfo) && JceUtil.equals(this.mobile, other.mobile) && JceUtil.equals(this.password, other.password) && JceUtil.equals(this.smsCode, other.smsCode) && JceUtil.equals(this.bizAppids, other.bizAppids) && JceUtil.equals(this.needCookie, other.needCookie) && JceUtil.equals(this.sessionData, other.sessionData)) {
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
        // A null optional field is left off the wire entirely. For example, a request with
        // deviceInfo null emits tag 0, tag 1 and then tag 3 onward, and the reading side accepts
        // the gap because it reads tag 2 as optional.
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.mobile, 3);
        if (this.password != null) {
            _os.write(this.password, 4);
        }
        if (this.smsCode != null) {
            _os.write(this.smsCode, 5);
        }
        if (this.bizAppids != null) {
            _os.write(this.bizAppids, 6);
        }
        _os.write(this.needCookie, 7);
        if (this.sessionData != null) {
            _os.write(this.sessionData, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        // The true flag marks tag 0 as mandatory. header, protoInfo and mobile are the only
        // required tags, and writeTo emits each of them without a null check.
        this.header = (RequestHeader) _is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        this.mobile = _is.readString(3, true);
        this.password = _is.readString(4, false);
        this.smsCode = _is.readString(5, false);
        // The list template holds one empty string, so the reader is given a String element to
        // model the list items on.
        if (cache_bizAppids == null) {
            cache_bizAppids = new ArrayList();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList) _is.read((Object) cache_bizAppids, 6, false);
        // Passing the current value as the fallback means an absent tag 7 leaves needCookie at its
        // initial true on a freshly constructed object.
        this.needCookie = _is.read(this.needCookie, 7, false);
        this.sessionData = _is.readString(8, false);
    }

    /**
     * Appends each field with its name to _os at nesting depth _level, in the same order as the
     * tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.password, "password");
        _ds.display(this.smsCode, "smsCode");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
        _ds.display(this.sessionData, "sessionData");
    }
}
