package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * header is always written and is read with true. loginData is skipped when null and read with
 * false, so a response may arrive without it.
 */
public final class WebThirdLoginResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header;
    static WebLoginData cache_loginData;
    public ResponseHeader header = null;
    public WebLoginData loginData = null;

    public String className() {
        return "wup.WebThirdLoginResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebThirdLoginResp";
    }

    public WebThirdLoginResp() {
    }

    public WebThirdLoginResp(ResponseHeader header, WebLoginData loginData) {
        this.header = header;
        this.loginData = loginData;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WebThirdLoginResp t = (WebThirdLoginResp) o;
        if (e.a(this.header, t.header) && e.a(this.loginData, t.loginData)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * If the catch is reached and assertions are disabled, null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Numbers 0 and 1 must stay paired with the same fields in readFrom.
     */
    public void writeTo(d_2 ios) {
        ios.a(this.header, 0);
        if (this.loginData != null) {
            ios.a(this.loginData, 1);
        }
    }

    public void readFrom(c_2 ios) {
        // The placeholders are built on the first read and then shared by every instance through
        // the static fields.
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) ios.b(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new WebLoginData();
        }
        this.loginData = (WebLoginData) ios.b(cache_loginData, 1, false);
    }

    public void display(StringBuilder sb, int l) {
        b_2 _os = new b_2(sb, l);
        _os.a(this.header, "header");
        _os.a(this.loginData, "loginData");
    }
}
