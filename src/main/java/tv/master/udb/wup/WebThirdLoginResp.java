/*
 * Pairs a required response header at tag 0 with optional login data at tag 1 and moves them
 * through the JCE encoding. writeTo writes the header without a check and the login data only when
 * it is non-null. readFrom mirrors this by reading tag 0 as required and tag 1 as optional. It
 * uses lazily created static templates for both nested structs.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebThirdLoginResp extends JceStruct implements Cloneable {
    /**
     * Templates handed to the struct reads in readFrom, created on first use and shared across
     * instances.
     */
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
        if (JceUtil.equals(this.header, t.header) && JceUtil.equals(this.loginData, t.loginData)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for any instance after printing a stack trace.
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
     * If super.clone throws, the assert fails when assertions are on; otherwise null is returned.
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
     * Tag numbers here must stay in step with readFrom; changing one side alone would put fields
     * under the wrong tag on decode.
     */
    public void writeTo(JceOutputStream ios) {
        ios.write(this.header, 0);
        if (this.loginData != null) {
            ios.write(this.loginData, 1);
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
        // The false flag makes tag 1 optional, which matches writeTo omitting a null loginData.
        this.loginData = (WebLoginData) ios.read(cache_loginData, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.header, "header");
        ds.display(this.loginData, "loginData");
    }
}
