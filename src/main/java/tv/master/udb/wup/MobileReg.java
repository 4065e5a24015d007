package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * 手机快捷注册
 */
public final class MobileReg extends JceStruct implements Cloneable {
    /**
     * Body of a quick sign-up by mobile number. Numbers 0 to 6 follow the field order, and writeTo
     * and readFrom must keep the same numbers.
     */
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
        return "com.example.beans.wup.MobileReg";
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

        // All seven fields, including password and domainList, take part in equality.
        return e.a(this.phone, that.phone) && e.a(this.password, that.password) && e.a(this.smsCode, that.smsCode) && e.a(this.nickName,
                that.nickName) && e.a(this.sessionData, that.sessionData) && e.a(this.wupData, that.wupData) && e.a(this.domainList,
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
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(d_2 os) {
        // phone is the only field emitted without a null check. The other six are skipped when
        // null.
        os.c(phone, 0);
        if (password != null) {
            os.c(password, 1);
        }
        if (smsCode != null) {
            os.c(smsCode, 2);
        }
        if (nickName != null) {
            os.c(nickName, 3);
        }
        if (sessionData != null) {
            os.c(sessionData, 4);
        }
        if (wupData != null) {
            os.c(wupData, 5);
        }
        if (domainList != null) {
            os.c(domainList, 6);
        }
    }

    @Override
    public void readFrom(c_2 is) {
        // phone is read with true and everything else with false, matching which field writeTo
        // always emits.
        phone = is.a(0, true);
        password = is.a(1, false);
        smsCode = is.a(2, false);
        nickName = is.a(3, false);
        sessionData = is.a(4, false);
        wupData = is.a(5, false);
        domainList = is.a(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b_2 ds = new b_2(sb, level);
        ds.a(phone, "phone");
        ds.a(password, "password");
        ds.a(smsCode, "smsCode");
        ds.a(nickName, "nickName");
        ds.a(sessionData, "sessionData");
        ds.a(wupData, "wupData");
        ds.a(domainList, "domainList");
    }
}
