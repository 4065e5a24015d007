/*
 * Carries a cookie struct and a nickname string through the tagged JCE encoding. writeTo puts
 * cookie under tag 0 and nickName under tag 1, and readFrom reads the same two tags back. Both
 * fields are optional on each side, so a null field is left out of the stream.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebRegRespData extends JceStruct implements Cloneable {
    /**
     * Template passed to the tag 0 struct read in readFrom; it is created on the first read and
     * then shared by every instance of the class.
     */
    static Cookie cache_cookie;
    public Cookie cookie = null;
    public String nickName = "";

    public String className() {
        return "wup.WebRegRespData";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebRegRespData";
    }

    public WebRegRespData() {
    }

    public WebRegRespData(Cookie cookie, String nickName) {
        this.cookie = cookie;
        this.nickName = nickName;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WebRegRespData t = (WebRegRespData) o;
        if (JceUtil.equals(this.cookie, t.cookie) && JceUtil.equals(this.nickName, t.nickName)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call; objects that are equal
     * still get the same hash.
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
     * If super.clone throws, the assert fails when assertions are enabled; otherwise the method
     * returns null.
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
     * Tag numbers must match readFrom; a null field is skipped rather than written.
     */
    public void writeTo(JceOutputStream ios) {
        if (this.cookie != null) {
            ios.write(this.cookie, 0);
        }
        if (this.nickName != null) {
            ios.write(this.nickName, 1);
        }
    }

    public void readFrom(JceInputStream ios) {
        if (cache_cookie == null) {
            cache_cookie = new Cookie();
        }
        // Passing false marks tag 0 optional, which matches writeTo leaving out a null cookie.
        this.cookie = (Cookie) ios.read(cache_cookie, 0, false);
        this.nickName = ios.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.cookie, "cookie");
        ds.display(this.nickName, "nickName");
    }
}
