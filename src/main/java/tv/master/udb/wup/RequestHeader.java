package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Header carried under number 0 in the request structs. Both writeTo and readFrom list uri 0,
 * version 1, context 2, appId 3 and bypass 4 in this order.
 */
public final class RequestHeader extends JceStruct implements Cloneable
{
    public int uri = 0;
    public String version = "";
    public String context = "";
    public String appId = "";
    public int bypass = 0;

    public String className() {
        return "wup.RequestHeader";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.RequestHeader";
    }

    public RequestHeader() {
    }

    public RequestHeader( int uri,  String version,  String context,  String appId,  int bypass) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.appId = appId;
        this.bypass = bypass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass()) return false;
        RequestHeader that = (RequestHeader)o;
        return e.a(this.uri, that.uri) && e.a(this.version, that.version) && e.a(this.context, that.context) && e.a(this.appId, that.appId) && e.a(this.bypass, that.bypass);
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
        // Shallow copy. All fields are ints or strings, so the copy holds no shared object that
        // can change.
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
        // Every field is written with no null check. On read, numbers 0 to 3 use true and only
        // bypass, number 4, uses false.
        _os.a(uri, 0);
        _os.c(version, 1);
        _os.c(context, 2);
        _os.c(appId, 3);
        _os.a(bypass, 4);
    }

    @Override
    public void readFrom(c_2 _is) {
        // The int fields pass their current value along with the number, while the string reads
        // pass only the number.
        this.uri = _is.a(this.uri, 0, true);
        this.version = _is.a(1, true);
        this.context = _is.a(2, true);
        this.appId = _is.a(3, true);
        this.bypass = _is.a(this.bypass, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(uri, "uri");
        _ds.a(version, "version");
        _ds.a(context, "context");
        _ds.a(appId, "appId");
        _ds.a(bypass, "bypass");
    }
}
