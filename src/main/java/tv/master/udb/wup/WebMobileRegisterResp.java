/*
 * Response to a mobile registration, in Jce tagged form: a ResponseHeader at tag 0, which is
 * required on read, a WebLoginData at tag 1 and a sessionData string at tag 2, both optional.
 * writeTo skips either optional field when it is null, so a header-only response encodes and
 * decodes.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebMobileRegisterResp extends JceStruct
        implements Cloneable {
    /**
     * Decoding templates for the two struct tags. They are built lazily in readFrom and shared by
     * all instances.
     */
    static ResponseHeader cache_header;
    static WebLoginData cache_loginData;
    public ResponseHeader header = null;
    public WebLoginData loginData = null;
    /**
     * Defaults to an empty string, so a default instance still writes tag 2.
     */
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
        // Equality compares header, loginData and sessionData through JceUtil.
        return JceUtil.equals(this.header, webMobileRegisterResp.header) && JceUtil.equals(this.loginData, webMobileRegisterResp.loginData) && JceUtil.equals(this.sessionData, webMobileRegisterResp.sessionData);
    }

    @Override
    public int hashCode() {
        try {
            // The stack trace is printed and 0 is returned, so all instances share one hash.
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // Shallow copy: the clone and the original share header and loginData.
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The write order is tags 0, 1 and 2, matching readFrom.
        out.write(this.header, 0);
        if (this.loginData != null) {
            out.write(this.loginData, 1);
        }
        if (this.sessionData != null) {
            out.write(this.sessionData, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) in.read(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new WebLoginData();
        }
        // The nested WebLoginData applies its own rules while decoding, so inside tag 1 its uid
        // and hyid are required.
        this.loginData = (WebLoginData) in.read(cache_loginData, 1, false);
        // sessionData is optional at tag 2.
        this.sessionData = in.readString(2, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        // Renders the header, the nested login data and sessionData at the given level.
        formatter.display(this.header, "header");
        formatter.display(this.loginData, "loginData");
        formatter.display(this.sessionData, "sessionData");
    }
}
