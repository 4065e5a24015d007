/*
 * Carries the reply to a mobile registration: a response header, optional login data and an
 * optional session string, encoded as JCE tags 0, 1 and 2. Only the header is always written, and
 * it is the one tag readFrom requires. loginData and sessionData are skipped on write when null
 * and read as optional. The two static cache_ objects are shared type templates for readFrom, and
 * equals checks all three fields.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppMobileRegisterResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;
    public String sessionData = "";

    public AppMobileRegisterResp() {
    }

    public AppMobileRegisterResp(ResponseHeader header, AppLoginData loginData, String sessionData) {
        this.header = header;
        this.loginData = loginData;
        this.sessionData = sessionData;
    }

    public String className() {
        return "wup.AppMobileRegisterResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppMobileRegisterResp";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppMobileRegisterResp other = (AppMobileRegisterResp) o;
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.loginData, other.loginData) && JceUtil.equals(this.sessionData, other.sessionData)) {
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
        // When loginData is null, tag 1 is omitted, and readFrom tolerates that because it reads
        // tag 1 as optional.
        if (this.loginData != null) {
            _os.write(this.loginData, 1);
        }
        if (this.sessionData != null) {
            _os.write(this.sessionData, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each template is created once on first use and then reused by every instance's readFrom.
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.read(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        this.loginData = (AppLoginData) _is.read(cache_loginData, 1, false);
        this.sessionData = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
        _ds.display(this.sessionData, "sessionData");
    }
}
