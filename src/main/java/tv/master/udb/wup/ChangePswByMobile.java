/*
 * Carries a payload for changing a password by mobile: a password, an optional nested Cookie, and
 * strings for a credential token, an SMS code, its session data and wupData. The payload moves to
 * and from the JCE tagged binary format. writeTo emits the fields as tags 0 to 5 in declaration
 * order, and readFrom reads the same tags back, so both methods must keep the tag numbers in step.
 * The nested Cookie is decoded through a shared static prototype that readFrom creates on first
 * use.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 修改登录密码（手机）
 */
public final class ChangePswByMobile extends JceStruct implements Cloneable {
    public String password = "";
    public Cookie cookie = null;
    public String credToken = "";
    public String smsCode = ""; // 验证码
    public String sessionData = ""; // 验证码相关数据
    public String wupData = "";

    public String className() {
        return "wup.ChangePswByMobile";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.ChangePswByMobile";
    }

    public ChangePswByMobile() {
    }

    public ChangePswByMobile(String password, Cookie cookie, String credToken, String smsCode, String sessionData, String wupData) {
        this.password = password;
        this.cookie = cookie;
        this.credToken = credToken;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
        this.wupData = wupData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ChangePswByMobile that = (ChangePswByMobile) o;

        // Two instances are equal only when they have the same runtime class and all six fields
        // match through JceUtil.equals.
        return JceUtil.equals(this.password, that.password) && JceUtil.equals(this.cookie, that.cookie) && JceUtil.equals(this.credToken, that.credToken) && JceUtil.equals(
                this.smsCode,
                that.smsCode) && JceUtil.equals(this.sessionData, that.sessionData) && JceUtil.equals(this.wupData, that.wupData);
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
            // If super.clone ever threw, o stays null, so with assertions disabled the method
            // would return null instead of failing.
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // password goes out as tag 0 with no null check, to match the required read in readFrom.
        // Each remaining field is optional, and a null one is simply left out of the stream.
        os.write(password, 0);
        if (cookie != null) {
            os.write(cookie, 1);
        }
        if (credToken != null) {
            os.write(credToken, 2);
        }
        if (smsCode != null) {
            os.write(smsCode, 3);
        }
        if (sessionData != null) {
            os.write(sessionData, 4);
        }
        if (wupData != null) {
            os.write(wupData, 5);
        }
    }

    /**
     * Shared by every instance and created lazily in readFrom. It only serves as the prototype
     * that tells the stream which struct type to decode at tag 1.
     */
    static Cookie cache_cookie;

    @Override
    public void readFrom(JceInputStream is) {
        // Tag 0 is read with the required flag, so a stream lacking it fails here. Tags 1 to 5 may
        // be absent.
        password = is.readString(0, true);
        if (cache_cookie == null) {
            cache_cookie = new Cookie();
        }
        cookie = (Cookie) is.read(cache_cookie, 1, false);
        credToken = is.readString(2, false);
        smsCode = is.readString(3, false);
        sessionData = is.readString(4, false);
        wupData = is.readString(5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Writes each field with its name into sb at the given indentation level, in tag order.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(password, "password");
        ds.display(cookie, "cookie");
        ds.display(credToken, "credToken");
        ds.display(smsCode, "smsCode");
        ds.display(sessionData, "sessionData");
        ds.display(wupData, "wupData");
    }
}
