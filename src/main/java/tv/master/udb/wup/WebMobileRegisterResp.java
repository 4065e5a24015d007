package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Response made of a header at field 0, an optional WebLoginData at field 1 and sessionData at
 * field 2. writeTo and readFrom must use the same numbers.
 */
public final class WebMobileRegisterResp extends JceStruct
        implements Cloneable {
    static ResponseHeader cache_header;
    static WebLoginData cache_loginData;
    public ResponseHeader header = null;
    public WebLoginData loginData = null;
    public String sessionData = "";

    public String className() {
        return "wup.WebMobileRegisterResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebMobileRegisterResp";
    }

    public WebMobileRegisterResp() {
    }

    public WebMobileRegisterResp(ResponseHeader header, WebLoginData loginData, String sessionData) {
        this.header = header;
        this.loginData = loginData;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        WebMobileRegisterResp webMobileRegisterResp = (WebMobileRegisterResp) object;
        return e.a(this.header, webMobileRegisterResp.header) && e.a(this.loginData, webMobileRegisterResp.loginData) && e.a(this.sessionData, webMobileRegisterResp.sessionData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if super.clone throws while assertions are disabled.
     */
    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(d_2 out) {
        // Only header is written unconditionally. loginData and sessionData are left out when
        // null, and readFrom reads both with false.
        out.a(this.header, 0);
        if (this.loginData != null) {
            out.a(this.loginData, 1);
        }
        if (this.sessionData != null) {
            out.c(this.sessionData, 2);
        }
    }

    @Override
    public void readFrom(c_2 in) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) in.b(cache_header, 0, true);
        // Shared template, created on the first readFrom and reused by every later one.
        if (cache_loginData == null) {
            cache_loginData = new WebLoginData();
        }
        this.loginData = (WebLoginData) in.b(cache_loginData, 1, false);
        // The "" initial value is replaced by whatever the read of field 2 returns.
        this.sessionData = in.a(2, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        b_2 formatter = new b_2(stringBuilder, level);
        formatter.a(this.header, "header");
        formatter.a(this.loginData, "loginData");
        formatter.a(this.sessionData, "sessionData");
    }
}
