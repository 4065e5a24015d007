/*
 * Reply header carrying uri, version, context, returnCode, message, description and currentTime,
 * which the response structs embed at tag 0. writeTo emits tags 0 to 6 in order and readFrom reads
 * them back. Tags 0 to 3 are required, and message, description and currentTime are optional.
 * display prints every field with its label.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ResponseHeader extends JceStruct implements Cloneable
{
    public int uri = 0;
    public String version = "";
    public String context = "";
    /**
     * Tag 3, required on read, so every decoded header carries one from the stream.
     */
    public int returnCode = 0;
    public String message = "";
    public String description = "";
    /**
     * Tag 6. This long is written every time but is optional on read.
     */
    public long currentTime = 0l;

    public String className() {
        return "wup.ResponseHeader";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.ResponseHeader";
    }

    public ResponseHeader() {
    }

    public ResponseHeader( int uri,  String version,  String context,  int returnCode,  String message,  String description,  long currentTime) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.returnCode = returnCode;
        this.message = message;
        this.description = description;
        this.currentTime = currentTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResponseHeader that = (ResponseHeader)o;
        // All seven fields, including currentTime, must match, so two otherwise identical replies
        // with different times are unequal.
        return JceUtil.equals(this.uri, that.uri) && JceUtil.equals(this.version, that.version) && JceUtil.equals(this.context, that.context) && JceUtil.equals(this.returnCode, that.returnCode) && JceUtil.equals(this.message, that.message) && JceUtil.equals(this.description, that.description) && JceUtil.equals(this.currentTime, that.currentTime);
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
        _os.write(uri, 0);
        _os.write(version, 1);
        _os.write(context, 2);
        _os.write(returnCode, 3);
        // Only the two trailing strings are null-checked. Example: message null and description
        // set writes tags 0, 1, 2, 3, 5 and 6.
        if (null != message) {
            _os.write(message, 4);
        }
        if (null != description) {
            _os.write(description, 5);
        }
        _os.write(currentTime, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uri = _is.read(this.uri, 0, true);
        this.version = _is.readString(1, true);
        this.context = _is.readString(2, true);
        // Required flag true, so a stream lacking tag 3 is treated as a decode error rather than
        // defaulting returnCode to 0.
        this.returnCode = _is.read(this.returnCode, 3, true);
        this.message = _is.readString(4, false);
        this.description = _is.readString(5, false);
        // this.currentTime is the fallback, so when tag 6 is absent the field keeps its prior
        // value, which is 0 on a fresh instance.
        this.currentTime = _is.read(this.currentTime, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uri, "uri");
        _ds.display(version, "version");
        _ds.display(context, "context");
        _ds.display(returnCode, "returnCode");
        _ds.display(message, "message");
        _ds.display(description, "description");
        _ds.display(currentTime, "currentTime");
    }
}
