/*
 * Header struct holding uri, version, context, appId and bypass, which the request structs embed
 * at tag 0. writeTo writes every field on each call, and readFrom rebuilds them. Tags 0 to 3 are
 * required on read, and only bypass at tag 4 is optional.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RequestHeader extends JceStruct implements Cloneable
{
    /**
     * Tag 0, compared and displayed like the other fields.
     */
    public int uri = 0;
    public String version = "";
    public String context = "";
    public String appId = "";
    public int bypass = 0;

    public String className() {
        return "wup.RequestHeader";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.RequestHeader";
    }

    public RequestHeader() {
    }

    public RequestHeader( int uri,  String version,  String context,  String appId,  int bypass) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.appId = appId;
        this.bypass = bypass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass()) return false;
        RequestHeader that = (RequestHeader)o;
        // Every one of the five fields has to match for two headers to be equal.
        return JceUtil.equals(this.uri, that.uri) && JceUtil.equals(this.version, that.version) && JceUtil.equals(this.context, that.context) && JceUtil.equals(this.appId, that.appId) && JceUtil.equals(this.bypass, that.bypass);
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
        // Every field is written with no null check, unlike the optional fields of the structs
        // that embed this header. The tag order 0 to 4 must stay aligned with readFrom.
        _os.write(uri, 0);
        _os.write(version, 1);
        _os.write(context, 2);
        _os.write(appId, 3);
        _os.write(bypass, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback. Because tag 0 is required, the
        // fallback only matters for bypass at tag 4.
        this.uri = _is.read(this.uri, 0, true);
        this.version = _is.readString(1, true);
        this.context = _is.readString(2, true);
        this.appId = _is.readString(3, true);
        // When tag 4 is absent, bypass keeps its existing value, which is 0 on a freshly
        // constructed header.
        this.bypass = _is.read(this.bypass, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all five fields with their labels at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uri, "uri");
        _ds.display(version, "version");
        _ds.display(context, "context");
        _ds.display(appId, "appId");
        _ds.display(bypass, "bypass");
    }
}
