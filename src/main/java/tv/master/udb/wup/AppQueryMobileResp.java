/*
 * Encodes the reply to the uid query: a response header at tag 0, the mobileMask string at tag 1
 * and the asLogin flag at tag 2. Only the header is required on read. mobileMask is written only
 * when non-null. asLogin is always written, yet read as optional, so it stays false when tag 2 is
 * absent on a new object. hashCode and equals both cover all three fields in tag order.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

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
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.mobileMask, other.mobileMask) && JceUtil.equals(this.asLogin, other.asLogin)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the three JceUtil hashes as 31*(31*(31+h0)+h1)+h2, so when all
        // three are zero the result is 31^3 = 29791.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.header)), Integer.valueOf(JceUtil.hashCode(this.mobileMask)), Integer.valueOf(JceUtil.hashCode(this.asLogin))});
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
        // A null mobileMask drops tag 1, which readFrom accepts because it reads tag 1 as
        // optional.
        if (this.mobileMask != null) {
            _os.write(this.mobileMask, 1);
        }
        _os.write(this.asLogin, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.read(cache_header, 0, true);
        this.mobileMask = _is.readString(1, false);
        // The current value of asLogin serves as the fallback when tag 2 is missing.
        this.asLogin = _is.read(this.asLogin, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.mobileMask, "mobileMask");
        _ds.display(this.asLogin, "asLogin");
    }
}
