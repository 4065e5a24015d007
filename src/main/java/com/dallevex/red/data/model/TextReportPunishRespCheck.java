/*
 * A JCE-encoded reply to a text report punishment check, holding a return code at tag 0 and a
 * message at tag 1. writeTo and readFrom must agree on those two tags, and the Parcelable methods
 * carry the JCE bytes as a single byte array decoded back through readFrom. equals and hashCode
 * cover the same two fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextReportPunishRespCheck extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    public String sMsg = "";

    public TextReportPunishRespCheck() {
        this.setIRetCode(this.iRetCode);
        this.setSMsg(this.sMsg);
    }

    /**
     * Stores both values unchecked; a null sMsg is allowed and leaves tag 1 out of the encoding.
     */
    public TextReportPunishRespCheck(int iRetCode, String sMsg) {
        this.setIRetCode(iRetCode);
        this.setSMsg(sMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public static final Parcelable.Creator<TextReportPunishRespCheck> CREATOR = new Parcelable.Creator<TextReportPunishRespCheck>() {
        // Decodes the parcel's byte array into a fresh default instance, so a missing tag 0 leaves
        // iRetCode at 0.
        public TextReportPunishRespCheck createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            TextReportPunishRespCheck jceStruct = new TextReportPunishRespCheck();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public TextReportPunishRespCheck[] newArray(int size) {
            return new TextReportPunishRespCheck[size];
        }
    };

    /**
     * A shallow copy: the clone shares the same sMsg reference.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Red.TextReportPunishRespCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.TextReportPunishRespCheck";
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void writeTo(JceOutputStream _os) {
        // iRetCode is always written. When sMsg is null, the encoding holds only tag 0; when it is
        // non-null, tag 1 follows.
        _os.write(this.iRetCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        // The current iRetCode is the fallback for a missing tag 0, while sMsg takes whatever
        // readString returns for tag 1.
        this.setIRetCode(_is.read(this.iRetCode, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Instances of any other runtime class, including subclasses, are unequal; otherwise
            // the code and the message are compared in turn.
            return obj == null ? false : (TextReportPunishRespCheck.class != obj.getClass() ? false : JceUtil.equals(this.iRetCode, ((TextReportPunishRespCheck) obj).iRetCode) && JceUtil.equals(this.sMsg, ((TextReportPunishRespCheck) obj).sMsg));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMsg)});
    }
}
