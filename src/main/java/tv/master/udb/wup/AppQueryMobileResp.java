package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

import java.util.Arrays;

/**
 * Response with tags 0 to 2. Like AppQueryMobileReq, it is not final and computes a real hash.
 */
public class AppQueryMobileResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header;
    public ResponseHeader header = null;
    public String mobileMask = "";
    public boolean asLogin = false;

    public AppQueryMobileResp() {
    }

    public AppQueryMobileResp(ResponseHeader header, String mobileMask, boolean asLogin) {
        this.header = header;
        this.mobileMask = mobileMask;
        this.asLogin = asLogin;
    }

    public String className() {
        return "wup.AppQueryMobileResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppQueryMobileResp";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppQueryMobileResp other = (AppQueryMobileResp) o;
        if (e.a(this.header, other.header) && e.a(this.mobileMask, other.mobileMask) && e.a(this.asLogin, other.asLogin)) {
            return true;
        }
        return false;
    }

    /**
     * Hash is built from header, mobileMask and asLogin in tag order, the same fields equals
     * compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(e.a(this.header)), Integer.valueOf(e.a(this.mobileMask)), Integer.valueOf(e.a(this.asLogin))});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * mobileMask is skipped when null. asLogin is a primitive and is always written at tag 2.
     */
    public void writeTo(d_2 _os) {
        _os.a(this.header, 0);
        if (this.mobileMask != null) {
            _os.c(this.mobileMask, 1);
        }
        _os.a(this.asLogin, 2);
    }

    public void readFrom(c_2 _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.b(cache_header, 0, true);
        this.mobileMask = _is.a(1, false);
        // Passes the current value, which is false on a new instance.
        this.asLogin = _is.a(this.asLogin, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.mobileMask, "mobileMask");
        _ds.a(this.asLogin, "asLogin");
    }
}
