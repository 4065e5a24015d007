/*
 * Login result for web clients, carried as a Jce struct with twelve tagged fields, tags 0 to 11.
 * uid and hyid at tags 0 and 1 are required on read, and every other tag is optional.
 * WebMobileRegisterResp and WebPasswordLoginResp in this package decode it as their loginData.
 * passport, cookie, the two masks and thirdParams are written only when non-null, while the
 * numeric fields are always written. writeTo, readFrom and display walk the fields in the same tag
 * order, and that order must stay aligned.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class WebLoginData extends JceStruct
        implements Cloneable {
    /**
     * Template used by readFrom to decode the Cookie struct at tag 3. It is created lazily and
     * shared by all instances.
     */
    static Cookie cache_cookie;
    /**
     * A Map template for tag 10. Java erases generic types at runtime, so readFrom puts one
     * String-to-String entry into it to carry the key and value types.
     */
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
    /**
     * The only int field; it is written and read at tag 9.
     */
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
        // Compares all twelve fields through JceUtil, in tag order. The map is compared as a
        // whole.
        return JceUtil.equals(this.uid, webLoginData.uid) && JceUtil.equals(this.hyid, webLoginData.hyid) && JceUtil.equals(this.passport, webLoginData.passport) && JceUtil.equals(this.cookie, webLoginData.cookie) && JceUtil.equals(this.mobileMask, webLoginData.mobileMask) && JceUtil.equals(this.emailMask, webLoginData.emailMask) && JceUtil.equals(this.timestamp, webLoginData.timestamp) && JceUtil.equals(this.subUid, webLoginData.subUid) && JceUtil.equals(this.status, webLoginData.status) && JceUtil.equals(this.regOrigin, webLoginData.regOrigin) && JceUtil.equals(this.thirdParams, webLoginData.thirdParams) && JceUtil.equals(this.hyOpenId, webLoginData.hyOpenId);
    }

    @Override
    public int hashCode() {
        try {
            // The exception is printed and swallowed, and 0 is returned for every instance.
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // Shallow copy: cookie and the thirdParams map stay shared, so a put on the clone's
            // map also changes the original's.
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // uid and hyid are primitives and are always written, which matches their required status
        // in readFrom.
        out.write(this.uid, 0);
        out.write(this.hyid, 1);
        // A null string field is skipped rather than written. When reading, the optional tag is
        // simply absent.
        if (this.passport != null) {
            out.write(this.passport, 2);
        }
        if (this.cookie != null) {
            out.write(this.cookie, 3);
        }
        if (this.mobileMask != null) {
            out.write(this.mobileMask, 4);
        }
        if (this.emailMask != null) {
            out.write(this.emailMask, 5);
        }
        out.write(this.timestamp, 6);
        out.write(this.subUid, 7);
        out.write(this.status, 8);
        out.write(this.regOrigin, 9);
        if (this.thirdParams != null) {
            out.write(this.thirdParams, 10);
        }
        out.write(this.hyOpenId, 11);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current field values are passed as fallbacks. On a new instance, any missing
        // optional numeric tag therefore stays 0.
        this.uid = in.read(this.uid, 0, true);
        this.hyid = in.read(this.hyid, 1, true);
        // passport, mobileMask and emailMask at tags 2, 4 and 5 are read as optional strings.
        this.passport = in.readString(2, false);
        if (cache_cookie == null) {
            cache_cookie = new Cookie();
        }
        this.cookie = (Cookie) in.read(cache_cookie, 3, false);
        this.mobileMask = in.readString(4, false);
        this.emailMask = in.readString(5, false);
        this.timestamp = in.read(this.timestamp, 6, false);
        this.subUid = in.read(this.subUid, 7, false);
        this.status = in.read(this.status, 8, false);
        this.regOrigin = in.read(this.regOrigin, 9, false);
        // The template map is built once and then reused by every later readFrom call.
        if (cache_thirdParams == null) {
            cache_thirdParams = new HashMap<>();
            cache_thirdParams.put("", "");
        }
        // read returns Object, so the result is cast to a raw Map. The entry types come from the
        // template's sample entry.
        this.thirdParams = (Map) in.read((Object) cache_thirdParams, 10, false);
        // hyOpenId at tag 11 is the last tag and is optional, so messages that stop at tag 10
        // still decode.
        this.hyOpenId = in.read(this.hyOpenId, 11, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        // Writes every field under its name at the given indent level. The order matches the tag
        // numbers.
        formatter.display(this.uid, "uid");
        formatter.display(this.hyid, "hyid");
        formatter.display(this.passport, "passport");
        formatter.display(this.cookie, "cookie");
        formatter.display(this.mobileMask, "mobileMask");
        formatter.display(this.emailMask, "emailMask");
        formatter.display(this.timestamp, "timestamp");
        formatter.display(this.subUid, "subUid");
        formatter.display(this.status, "status");
        formatter.display(this.regOrigin, "regOrigin");
        formatter.display(this.thirdParams, "thirdParams");
        formatter.display(this.hyOpenId, "hyOpenId");
    }
}
