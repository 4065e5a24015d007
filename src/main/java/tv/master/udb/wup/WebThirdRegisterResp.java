/*
 * Moves a response header, optional login data and an optional session string through the JCE
 * encoding under tags 0, 1 and 2. writeTo always writes the header and writes the other two only
 * when they are non-null. readFrom reads tag 0 as required and tags 1 and 2 as optional, which
 * mirrors those checks. Static templates for the two nested struct types are built on the first
 * read and shared.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebThirdRegisterResp extends JceStruct implements Cloneable {
    /**
     * Templates supplied to the struct reads in readFrom; created once and then shared by all
     * instances.
     */
    static ResponseHeader cache_header;
    static WebLoginData cache_loginData;
    public ResponseHeader header = null;
    public WebLoginData loginData = null;
    /**
     * Starts as an empty string rather than null, so a new instance still writes tag 2.
     */
    public String sessionData = "";

    public String className() {
        return "wup.WebThirdRegisterResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebThirdRegisterResp";
    }

    public WebThirdRegisterResp() {
    }

    public WebThirdRegisterResp(ResponseHeader header, WebLoginData loginData, String sessionData) {
        this.header = header;
        this.loginData = loginData;
        this.sessionData = sessionData;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WebThirdRegisterResp t = (WebThirdRegisterResp) o;
        if (JceUtil.equals(this.header, t.header) && JceUtil.equals(this.loginData, t.loginData) && JceUtil.equals(this.sessionData, t.sessionData)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * If super.clone throws, the assert fails when assertions are enabled; with them disabled the
     * method returns null.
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
     * Tags here must match readFrom one for one; the null checks cover exactly the fields that
     * readFrom reads as optional.
     */
    public void writeTo(JceOutputStream ios) {
        ios.write(this.header, 0);
        if (this.loginData != null) {
            ios.write(this.loginData, 1);
        }
        if (this.sessionData != null) {
            ios.write(this.sessionData, 2);
        }
    }

    public void readFrom(JceInputStream ios) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) ios.read(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new WebLoginData();
        }
        this.loginData = (WebLoginData) ios.read(cache_loginData, 1, false);
        // The false flag lets tag 2 be missing from the stream, as it is when writeTo skipped a
        // null sessionData.
        this.sessionData = ios.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.header, "header");
        ds.display(this.loginData, "loginData");
        ds.display(this.sessionData, "sessionData");
    }
}
