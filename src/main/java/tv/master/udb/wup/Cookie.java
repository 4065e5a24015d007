/*
 * Holds uid, passport, version and biztoken strings and converts them to and from the JCE tagged
 * binary format as tags 0 to 3 in declaration order. uid is the only field that writeTo sends
 * without a null check and that readFrom requires; the other three are optional on both sides.
 * ChangePswByMobile nests this struct at tag 1.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class Cookie extends JceStruct implements Cloneable {
    public String uid = ""; // 用户id
    public String passport = ""; // 用户passport
    public String version = ""; // cookie version
    public String biztoken = "";

    public String className() {
        return "wup.Cookie";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.Cookie";
    }

    public Cookie() {
    }

    public Cookie(String uid, String passport, String version, String biztoken) {
        this.uid = uid;
        this.passport = passport;
        this.version = version;
        this.biztoken = biztoken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Cookie that = (Cookie) o;

        // Equal only for the same runtime class with all four strings matching through
        // JceUtil.equals.
        return JceUtil.equals(this.uid, that.uid) && JceUtil.equals(this.passport, that.passport) && JceUtil.equals(this.version, that.version) && JceUtil.equals(
                this.biztoken,
                that.biztoken);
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
            // o stays null if cloning fails, so callers would receive null when assertions are
            // off.
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // uid (tag 0) is written even when null. Keep it set before serializing, because readFrom
        // treats this tag as required.
        os.write(uid, 0);
        if (passport != null) {
            os.write(passport, 1);
        }
        if (version != null) {
            os.write(version, 2);
        }
        if (biztoken != null) {
            os.write(biztoken, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // A missing tag 0 makes the required read fail. Tags 1 to 3 may be absent from the stream.
        uid = is.readString(0, true);
        passport = is.readString(1, false);
        version = is.readString(2, false);
        biztoken = is.readString(3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Renders the four fields by name at the given indentation level.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(uid, "uid");
        ds.display(passport, "passport");
        ds.display(version, "version");
        ds.display(biztoken, "biztoken");
    }
}
