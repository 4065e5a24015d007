/*
 * Wraps a single sessionData string as a Jce struct at tag 0. writeTo omits it when null, readFrom
 * reads it as optional, and display prints it with its label.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SimpleSessionData extends JceStruct implements Cloneable
{
    public String sessionData = "";

    public String className() {
        return "wup.SimpleSessionData";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.SimpleSessionData";
    }

    public SimpleSessionData() {
    }

    public SimpleSessionData( String sessionData) {
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass()) return false;
        SimpleSessionData that = (SimpleSessionData)o;
        // Equality rests on the single string, compared through JceUtil.equals.
        return JceUtil.equals(this.sessionData, that.sessionData);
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
        // With sessionData null, nothing at all is written for this struct's fields.
        if (null != sessionData) {
            _os.write(sessionData, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No fallback is passed for strings, so the field takes whatever readString returns for
        // tag 0, replacing the "" default even when the tag is absent.
        this.sessionData = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionData, "sessionData");
    }
}
