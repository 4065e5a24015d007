/*
 * Holds the login reply, which is a response header plus optional login data, and encodes them as
 * JCE tags 0 and 1. writeTo always emits the header and adds loginData only when it is non-null.
 * readFrom mirrors this by requiring tag 0 and treating tag 1 as optional. Both nested objects are
 * decoded against static templates that are created on the first read and shared by all instances.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppPasswordLoginResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;

    public AppPasswordLoginResp() {
    }

    public AppPasswordLoginResp(ResponseHeader header, AppLoginData loginData) {
        this.header = header;
        this.loginData = loginData;
    }

    public String className() {
        return "wup.AppPasswordLoginResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppPasswordLoginResp";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppPasswordLoginResp other = (AppPasswordLoginResp) o;
        // Two responses are equal only when both the header and the loginData match under
        // JceUtil.equals.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.loginData, other.loginData)) {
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
        if (this.loginData != null) {
            _os.write(this.loginData, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.read(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        // Read as optional, so a reply that holds only tag 0 still decodes.
        this.loginData = (AppLoginData) _is.read(cache_loginData, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
    }
}
