/*
 * Groups the data for a phone-based registration and moves it to and from the JCE tagged binary
 * format as tags 0 to 6, in declaration order. The fields are a phone number, password, SMS code,
 * nickname, SMS session data, wupData and domainList. Only phone is mandatory: writeTo emits it
 * without a null check, and readFrom reads tag 0 with the required flag. Every other field is
 * optional in both directions, so a null value is left out of the stream. Unlike the request
 * structs, it has no nested header or device data.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 手机快捷注册
 */
public final class MobileReg extends JceStruct implements Cloneable {
    public String phone = ""; // 手机号码
    public String password = ""; // 密码
    public String smsCode = ""; // 手机验证码
    public String nickName = ""; // 注册昵称
    public String sessionData = ""; // 验证码相关数据
    public String wupData = "";
    public String domainList = "";

    public String className() {
        return "wup.MobileReg";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.MobileReg";
    }

    public MobileReg() {
    }

    public MobileReg(String phone, String password, String smsCode, String nickName, String sessionData, String wupData, String domainList) {
        this.phone = phone;
        this.password = password;
        this.smsCode = smsCode;
        this.nickName = nickName;
        this.sessionData = sessionData;
        this.wupData = wupData;
        this.domainList = domainList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MobileReg that = (MobileReg) o;

        // Equal only for the same runtime class, with all seven strings matching through
        // JceUtil.equals.
        return JceUtil.equals(this.phone, that.phone) && JceUtil.equals(this.password, that.password) && JceUtil.equals(this.smsCode, that.smsCode) && JceUtil.equals(this.nickName,
                that.nickName) && JceUtil.equals(this.sessionData, that.sessionData) && JceUtil.equals(this.wupData, that.wupData) && JceUtil.equals(this.domainList,
                that.domainList);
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
            // o is returned as null if cloning fails and assertions are disabled.
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // phone (tag 0) is written even when null; readFrom requires this tag, so set it before
        // serializing.
        os.write(phone, 0);
        if (password != null) {
            os.write(password, 1);
        }
        if (smsCode != null) {
            os.write(smsCode, 2);
        }
        if (nickName != null) {
            os.write(nickName, 3);
        }
        if (sessionData != null) {
            os.write(sessionData, 4);
        }
        if (wupData != null) {
            os.write(wupData, 5);
        }
        if (domainList != null) {
            os.write(domainList, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // A stream lacking tag 0 fails the required read; tags 1 to 6 may be absent.
        phone = is.readString(0, true);
        password = is.readString(1, false);
        smsCode = is.readString(2, false);
        nickName = is.readString(3, false);
        sessionData = is.readString(4, false);
        wupData = is.readString(5, false);
        domainList = is.readString(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Renders all seven fields by name at the given indentation level, in tag order.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(phone, "phone");
        ds.display(password, "password");
        ds.display(smsCode, "smsCode");
        ds.display(nickName, "nickName");
        ds.display(sessionData, "sessionData");
        ds.display(wupData, "wupData");
        ds.display(domainList, "domainList");
    }
}
