/*
 * Carries a ResponseHeader plus the sessiondData string and moves them through the Jce tag format.
 * writeTo and readFrom use tags 0 and 1, and display gives a labelled text dump.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegisterVerifySmsResp extends JceStruct implements Cloneable
{
    public ResponseHeader header = null;
    /**
     * Tag 1. writeTo skips it when null and readFrom reads it as optional.
     */
    public String sessiondData = "";

    public String className() {
        return "wup.RegisterVerifySmsResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.RegisterVerifySmsResp";
    }

    public RegisterVerifySmsResp() {
    }

    public RegisterVerifySmsResp( ResponseHeader header,  String sessiondData) {
        this.header = header;
        this.sessiondData = sessiondData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass()) return false;
        RegisterVerifySmsResp that = (RegisterVerifySmsResp)o;
        // Equality needs both the nested header, compared through JceUtil.equals, and the string
        // to match.
        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.sessiondData, that.sessiondData);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The header goes out with no null check, and tag 0 is also marked required in readFrom.
        // Example: with sessiondData null, only tag 0 is written.
        _os.write(header, 0);
        if (null != sessiondData) {
            _os.write(sessiondData, 1);
        }
    }

    /**
     * A lazily built template shared by all instances. It tells the stream to decode tag 0 as a
     * ResponseHeader.
     */
    static ResponseHeader cache_header;
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.read(cache_header, 0, true);
        // The assignment happens even when tag 1 is absent, so the "" default does not survive a
        // read.
        this.sessiondData = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(sessiondData, "sessiondData");
    }
}
