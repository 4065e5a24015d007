/*
 * Carries a response: a required ResponseHeader at tag 0 and an optional sessionData string at tag
 * 1, converted to and from JCE tagged binary form. readFrom decodes the header through a static
 * prototype that it creates on first use.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class FindPasswordBySmsResp extends JceStruct implements Cloneable {
    /**
     * Starts as null but is written without a null check, so it must be assigned before writeTo.
     */
    public ResponseHeader header = null;
    public String sessionData = ""; // 验证码相关数据

    public String className() {
        return "wup.FindPasswordBySmsResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.FindPasswordBySmsResp";
    }

    public FindPasswordBySmsResp() {
    }

    public FindPasswordBySmsResp(ResponseHeader header, String sessionData) {
        this.header = header;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FindPasswordBySmsResp that = (FindPasswordBySmsResp) o;

        // Equal only for the same runtime class, with both header and sessionData matching through
        // JceUtil.equals.
        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.sessionData, that.sessionData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // o stays null if cloning fails, which the method would then return with assertions
            // disabled.
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(header, 0);
        if (sessionData != null) {
            os.write(sessionData, 1);
        }
    }

    /**
     * Shared by every instance and built lazily. It serves only as the prototype for decoding the
     * struct at tag 0.
     */
    static ResponseHeader cache_header;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        // Tag 0 is required here, so a stream without a header fails. A missing tag 1 is
        // tolerated.
        header = (ResponseHeader) is.read(cache_header, 0, true);
        sessionData = is.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Shows the header and sessionData by name at the given indentation level.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(header, "header");
        ds.display(sessionData, "sessionData");
    }
}
