package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Response holding a header under number 0 and sessionData under number 1. Both numbers must stay
 * the same in writeTo and readFrom.
 */
public final class SmsChangePasswordResp extends JceStruct implements Cloneable
{
    public ResponseHeader header = null;
    public String sessionData = "";

    public String className() {
        return "wup.SmsChangePasswordResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.SmsChangePasswordResp";
    }

    public SmsChangePasswordResp() {
    }

    public SmsChangePasswordResp( ResponseHeader header,  String sessionData) {
        this.header = header;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmsChangePasswordResp that = (SmsChangePasswordResp)o;
        return e.a(this.header, that.header) && e.a(this.sessionData, that.sessionData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // Shallow copy, so the header object is shared with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d_2 _os) {
        // The header is passed without a null check and read with true. sessionData is skipped
        // when null and read with false.
        _os.a(header, 0);
        if (null != sessionData) {
            _os.c(sessionData, 1);
        }
    }

    /**
     * Built on the first readFrom and reused by every later read of this class.
     */
    static ResponseHeader cache_header;
    @Override
    public void readFrom(c_2 _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.b(cache_header, 0, true);
        this.sessionData = _is.a(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(header, "header");
        _ds.a(sessionData, "sessionData");
    }
}
