package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

import java.util.HashMap;
import java.util.Map;

/**
 * Login result with twelve fields numbered 0 to 11. A new field needs the same number in writeTo
 * and readFrom, plus an entry in equals and display.
 */
public final class WebLoginData extends JceStruct
        implements Cloneable {
    static Cookie cache_cookie;
    static Map<String, String> cache_thirdParams;
    public long uid = 0L;
    public long hyid = 0L;
    public String passport = "";
    public Cookie cookie = null;
    public String mobileMask = "";
    public String emailMask = "";
    public long timestamp = 0L;
    public long subUid = 0L;
    public long status = 0L;
    public int regOrigin = 0;
    public Map<String, String> thirdParams = null;
    public long hyOpenId = 0L;

    public String className() {
        return "wup.WebLoginData";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.WebLoginData";
    }

    public WebLoginData() {
    }

    public WebLoginData(long uid, long hyid, String passport, Cookie cookie, String mobileMask, String emailMask, long timestamp, long subUid, long status, int regOrigin, Map<String, String> thirdParams, long hyOpenId) {
        this.uid = uid;
        this.hyid = hyid;
        this.passport = passport;
        this.cookie = cookie;
        this.mobileMask = mobileMask;
        this.emailMask = emailMask;
        this.timestamp = timestamp;
        this.subUid = subUid;
        this.status = status;
        this.regOrigin = regOrigin;
        this.thirdParams = thirdParams;
        this.hyOpenId = hyOpenId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        WebLoginData webLoginData = (WebLoginData) object;
        return e.a(this.uid, webLoginData.uid) && e.a(this.hyid, webLoginData.hyid) && e.a(this.passport, webLoginData.passport) && e.a(this.cookie, webLoginData.cookie) && e.a(this.mobileMask, webLoginData.mobileMask) && e.a(this.emailMask, webLoginData.emailMask) && e.a(this.timestamp, webLoginData.timestamp) && e.a(this.subUid, webLoginData.subUid) && e.a(this.status, webLoginData.status) && e.a(this.regOrigin, webLoginData.regOrigin) && e.a(this.thirdParams, webLoginData.thirdParams) && e.a(this.hyOpenId, webLoginData.hyOpenId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if super.clone throws while assertions are disabled.
     */
    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(d_2 out) {
        // passport, cookie, mobileMask, emailMask and thirdParams are skipped when null. Every
        // long and int field is always written.
        out.a(this.uid, 0);
        out.a(this.hyid, 1);
        if (this.passport != null) {
            out.c(this.passport, 2);
        }
        if (this.cookie != null) {
            out.a(this.cookie, 3);
        }
        if (this.mobileMask != null) {
            out.c(this.mobileMask, 4);
        }
        if (this.emailMask != null) {
            out.c(this.emailMask, 5);
        }
        out.a(this.timestamp, 6);
        out.a(this.subUid, 7);
        out.a(this.status, 8);
        out.a(this.regOrigin, 9);
        if (this.thirdParams != null) {
            out.a(this.thirdParams, 10);
        }
        out.a(this.hyOpenId, 11);
    }

    @Override
    public void readFrom(c_2 in) {
        // Only uid and hyid are read with true. Each primitive read passes the field's current
        // value, which is 0 on a fresh instance.
        this.uid = in.a(this.uid, 0, true);
        this.hyid = in.a(this.hyid, 1, true);
        // Unlike the primitive reads, the string reads take no current value, so the "" initial
        // value is replaced by whatever the read returns.
        this.passport = in.a(2, false);
        if (cache_cookie == null) {
            cache_cookie = new Cookie();
        }
        this.cookie = (Cookie) in.b(cache_cookie, 3, false);
        this.mobileMask = in.a(4, false);
        this.emailMask = in.a(5, false);
        this.timestamp = in.a(this.timestamp, 6, false);
        this.subUid = in.a(this.subUid, 7, false);
        this.status = in.a(this.status, 8, false);
        this.regOrigin = in.a(this.regOrigin, 9, false);
        // Erasure leaves an empty HashMap with no trace of its element types, so the single
        // String-to-String entry is the only runtime sign of them. The map is built once and
        // shared.
        if (cache_thirdParams == null) {
            cache_thirdParams = new HashMap<>();
            cache_thirdParams.put("", "");
        }
        // The cast to the raw Map is unchecked, so the entry types are not verified at this point.
        this.thirdParams = (Map) in.a((Object) cache_thirdParams, 10, false);
        this.hyOpenId = in.a(this.hyOpenId, 11, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        b_2 formatter = new b_2(stringBuilder, level);
        formatter.a(this.uid, "uid");
        formatter.a(this.hyid, "hyid");
        formatter.a(this.passport, "passport");
        formatter.a(this.cookie, "cookie");
        formatter.a(this.mobileMask, "mobileMask");
        formatter.a(this.emailMask, "emailMask");
        formatter.a(this.timestamp, "timestamp");
        formatter.a(this.subUid, "subUid");
        formatter.a(this.status, "status");
        formatter.a(this.regOrigin, "regOrigin");
        formatter.a(this.thirdParams, "thirdParams");
        formatter.a(this.hyOpenId, "hyOpenId");
    }
}
