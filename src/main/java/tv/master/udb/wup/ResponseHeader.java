package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Header carried under number 0 in the response structs. Both writeTo and readFrom list uri 0
 * through currentTime 6 in the same order.
 */
public final class ResponseHeader extends JceStruct implements Cloneable
{
    public int uri = 0;
    public String version = "";
    public String context = "";
    public int returnCode = 0;
    public String message = "";
    public String description = "";
    public long currentTime = 0l;

    public String className() {
        return "wup.ResponseHeader";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.ResponseHeader";
    }

    public ResponseHeader() {
    }

    public ResponseHeader( int uri,  String version,  String context,  int returnCode,  String message,  String description,  long currentTime) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.returnCode = returnCode;
        this.message = message;
        this.description = description;
        this.currentTime = currentTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResponseHeader that = (ResponseHeader)o;
        return e.a(this.uri, that.uri) && e.a(this.version, that.version) && e.a(this.context, that.context) && e.a(this.returnCode, that.returnCode) && e.a(this.message, that.message) && e.a(this.description, that.description) && e.a(this.currentTime, that.currentTime);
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
        // Shallow copy. All fields are primitives or strings, so the copy holds no shared object
        // that can change.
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
        // uri, version, context, returnCode and currentTime are written unconditionally, while
        // message and description are skipped when null. On read, numbers 0 to 3 use true and
        // numbers 4 to 6 use false.
        _os.a(uri, 0);
        _os.c(version, 1);
        _os.c(context, 2);
        _os.a(returnCode, 3);
        if (null != message) {
            _os.c(message, 4);
        }
        if (null != description) {
            _os.c(description, 5);
        }
        _os.a(currentTime, 6);
    }

    @Override
    public void readFrom(c_2 _is) {
        // The primitive fields, including the long currentTime, pass their current value along
        // with the number.
        this.uri = _is.a(this.uri, 0, true);
        this.version = _is.a(1, true);
        this.context = _is.a(2, true);
        this.returnCode = _is.a(this.returnCode, 3, true);
        this.message = _is.a(4, false);
        this.description = _is.a(5, false);
        this.currentTime = _is.a(this.currentTime, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(uri, "uri");
        _ds.a(version, "version");
        _ds.a(context, "context");
        _ds.a(returnCode, "returnCode");
        _ds.a(message, "message");
        _ds.a(description, "description");
        _ds.a(currentTime, "currentTime");
    }
}
