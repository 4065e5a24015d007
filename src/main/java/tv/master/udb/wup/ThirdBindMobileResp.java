/*
 * Response to the mobile-binding request, in Jce tagged encoding: a ResponseHeader at tag 0, which
 * is required on read, and an AppLoginData at tag 1, which is optional. writeTo omits loginData
 * when it is null and readFrom does not demand tag 1, so a response that carries only a header is
 * valid in both directions.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ThirdBindMobileResp extends JceStruct
        implements Cloneable {
    /**
     * Decoding templates passed to JceInputStream.read in readFrom. They are built lazily and
     * shared by all instances.
     */
    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;

    public String className() {
        return "wup.ThirdBindMobileResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.ThirdBindMobileResp";
    }

    public ThirdBindMobileResp() {
    }

    public ThirdBindMobileResp(ResponseHeader header, AppLoginData loginData) {
        this.header = header;
        this.loginData = loginData;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        ThirdBindMobileResp thirdBindMobileResp = (ThirdBindMobileResp) object;
        // Equality covers both serialized fields, compared through JceUtil.
        return JceUtil.equals(this.header, thirdBindMobileResp.header) && JceUtil.equals(this.loginData, thirdBindMobileResp.loginData);
    }

    @Override
    public int hashCode() {
        try {
            // Prints a stack trace and returns 0, so every instance gets the same hash.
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
            // Shallow copy: the clone and the original share the same header and loginData
            // objects.
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tag numbers here must match readFrom: header is at 0 and is always written, and
        // loginData is at 1 and only written when present.
        out.write(this.header, 0);
        if (this.loginData != null) {
            out.write(this.loginData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) in.read(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        // Tag 1 is optional, so a message without login data still decodes.
        this.loginData = (AppLoginData) in.read(cache_loginData, 1, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        // Renders both fields at the given indent level, with loginData nested under its label.
        formatter.display(this.header, "header");
        formatter.display(this.loginData, "loginData");
    }
}
