package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Response with tags 0 to 2. Only header is written without a null check, and it is the only field
 * readFrom reads with true.
 */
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
        if (e.a(this.header, other.header) && e.a(this.loginData, other.loginData) && e.a(this.sessionData, other.sessionData)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0 and prints a stack trace on each call, the same as the request classes.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The class is Cloneable, so the catch branch is not expected to run. If it did, the result
     * would be null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * loginData and sessionData are left out when null, and readFrom passes false for tags 1 and 2
     * to match.
     */
    public void writeTo(d_2 _os) {
        _os.a(this.header, 0);
        if (this.loginData != null) {
            _os.a(this.loginData, 1);
        }
        if (this.sessionData != null) {
            _os.c(this.sessionData, 2);
        }
    }

    public void readFrom(c_2 _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.b(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        this.loginData = (AppLoginData) _is.b(cache_loginData, 1, false);
        this.sessionData = _is.a(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.loginData, "loginData");
        _ds.a(this.sessionData, "sessionData");
    }
}
