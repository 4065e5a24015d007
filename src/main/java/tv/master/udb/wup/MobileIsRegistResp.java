/*
 * Holds a ResponseHeader and a boolean registration flag, serialized as JCE tags 0 and 1. The
 * header is required on read and is decoded through a static prototype built on first use. The
 * flag is optional and falls back to its current value.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MobileIsRegistResp extends JceStruct implements Cloneable {
    public ResponseHeader header = null;
    /**
     * Starts as true, so a freshly built object reports the number as registered until a decoded
     * or assigned value replaces it.
     */
    public boolean isRegist = true; // 手机号码是否已经注册

    public String className() {
        return "wup.MobileIsRegistResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.MobileIsRegistResp";
    }

    public MobileIsRegistResp() {
    }

    public MobileIsRegistResp(ResponseHeader header, boolean isRegist) {
        this.header = header;
        this.isRegist = isRegist;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MobileIsRegistResp that = (MobileIsRegistResp) o;

        // Equal only for the same runtime class, with header and isRegist both matching through
        // JceUtil.equals.
        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.isRegist, that.isRegist);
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
            // o stays null if cloning fails, so null would be returned with assertions off.
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(header, 0);
        // isRegist is a primitive, so tag 1 is present in every stream this method produces.
        os.write(isRegist, 1);
    }

    static ResponseHeader cache_header;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        header = (ResponseHeader) is.read(cache_header, 0, true);
        // Passing isRegist as the default keeps its current value, true on a new object, when tag
        // 1 is absent.
        isRegist = is.read(isRegist, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Shows the header and the flag by name at the given indentation level.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(header, "header");
        ds.display(isRegist, "isRegist");
    }
}
