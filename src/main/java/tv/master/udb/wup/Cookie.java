package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Also carried inside ChangePswByMobile under that struct's number 1. The numbers 0 to 3 used here
 * must stay identical in writeTo and readFrom.
 */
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

        // Equality covers uid, passport, version and biztoken; a new field must be added here too.
        return e.a(this.uid, that.uid) && e.a(this.passport, that.passport) && e.a(this.version, that.version) && e.a(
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
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(d_2 os) {
        // uid is the one field emitted unconditionally; passport, version and biztoken are skipped
        // when null.
        os.c(uid, 0);
        if (passport != null) {
            os.c(passport, 1);
        }
        if (version != null) {
            os.c(version, 2);
        }
        if (biztoken != null) {
            os.c(biztoken, 3);
        }
    }

    @Override
    public void readFrom(c_2 is) {
        // uid is read with true and the rest with false, matching which field writeTo always
        // emits.
        uid = is.a(0, true);
        passport = is.a(1, false);
        version = is.a(2, false);
        biztoken = is.a(3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b_2 ds = new b_2(sb, level);
        ds.a(uid, "uid");
        ds.a(passport, "passport");
        ds.a(version, "version");
        ds.a(biztoken, "biztoken");
    }
}
