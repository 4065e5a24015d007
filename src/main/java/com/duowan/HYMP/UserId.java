/*
 * JCE struct for the user a push call is for: lUid at tag 0, then four strings at tags 1 to 4,
 * then iTokenType at tag 5. writeTo always writes the two numbers but writes a string only when it
 * is non-null; since the strings start as "", a fresh UserId writes all six tags. readFrom reads
 * every tag as optional, and display, equals and hashCode go over all six fields in tag order.
 */
package com.duowan.HYMP;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import java.util.Arrays;

/**
 * The user that a push call is for: uid, device guid, login token and its type, UA and cookie (tags 0 to 5).
 */
public class UserId extends JceStruct implements Cloneable {

    /**
     * Tag 0; 0 until set.
     */
    public long lUid = 0L;

    /**
     * Tag 1; "" by default, so it is written unless set to null.
     */
    public String sGuid = "";

    public String sToken = "";

    public String sHuYaUA = "";

    public String sCookie = "";

    /**
     * Tag 5, written after the strings; 0 until set.
     */
    public int iTokenType = 0;

    public String className() {
        return "HYMP.UserId";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.UserId";
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSHuYaUA() {
        return this.sHuYaUA;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    public String getSCookie() {
        return this.sCookie;
    }

    public void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    public int getITokenType() {
        return this.iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Lists all six fields in tag order, for debugging text.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sGuid, "sGuid");
        displayer.display(this.sToken, "sToken");
        displayer.display(this.sHuYaUA, "sHuYaUA");
        displayer.display(this.sCookie, "sCookie");
        displayer.display(this.iTokenType, "iTokenType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass never equals a UserId.
        if (o == null || UserId.class != o.getClass()) {
            return false;
        }
        UserId that = (UserId) o;
        // Two UserIds are equal only when all six fields match.
        return JceUtil.equals(this.lUid, that.lUid)
                && JceUtil.equals(this.sGuid, that.sGuid)
                && JceUtil.equals(this.sToken, that.sToken)
                && JceUtil.equals(this.sHuYaUA, that.sHuYaUA)
                && JceUtil.equals(this.sCookie, that.sCookie)
                && JceUtil.equals(this.iTokenType, that.iTokenType);
    }

    @Override
    public int hashCode() {
        // Hashes all six fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sHuYaUA), JceUtil.hashCode(this.sCookie), JceUtil.hashCode(this.iTokenType)});
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Written even when 0; unlike the strings, numbers are never skipped.
        os.write(this.lUid, 0);
        // Strings set to null are left out, and with them their tags.
        if (this.sGuid != null) {
            os.write(this.sGuid, 1);
        }
        if (this.sToken != null) {
            os.write(this.sToken, 2);
        }
        if (this.sHuYaUA != null) {
            os.write(this.sHuYaUA, 3);
        }
        if (this.sCookie != null) {
            os.write(this.sCookie, 4);
        }
        // Also written without a check, as the last tag.
        os.write(this.iTokenType, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The field's current value is passed as the first argument, which picks the long read;
        // false makes tag 0 optional.
        this.lUid = is.read(this.lUid, 0, false);
        // Each string tag is read as optional, so a stream may lack any of tags 1 to 4.
        this.sGuid = is.readString(1, false);
        this.sToken = is.readString(2, false);
        this.sHuYaUA = is.readString(3, false);
        this.sCookie = is.readString(4, false);
        // Same pattern as lUid, but for the int at tag 5.
        this.iTokenType = is.read(this.iTokenType, 5, false);
    }
}
