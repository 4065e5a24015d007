/*
 * Holds a two-field reply, retCode at tag 0 and msg at tag 1. It moves across JCE tagged binary
 * through writeTo and readFrom, and across an Android Parcel by wrapping those same JCE bytes in a
 * byte array.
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

public class MmsReportPunishRespCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads back the byte array written by writeToParcel and decodes it with readFrom into a new
     * instance.
     */
    public static final Creator<MmsReportPunishRespCheck> CREATOR = new Creator<MmsReportPunishRespCheck>() {
        @Override
        public MmsReportPunishRespCheck createFromParcel(Parcel source) {
            byte[] oBytes = source.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(oBytes);
            MmsReportPunishRespCheck obj = new MmsReportPunishRespCheck();
            obj.readFrom(bais);
            return obj;
        }

        @Override
        public MmsReportPunishRespCheck[] newArray(int size) {
            return new MmsReportPunishRespCheck[size];
        }
    };

    public int retCode = 0;
    public String msg = "";

    /**
     * Re-assigns the initial values, leaving retCode at 0 and msg empty, so writeTo emits both
     * tags.
     */
    public MmsReportPunishRespCheck() {
        setRetCode(this.retCode);
        setMsg(this.msg);
    }

    public MmsReportPunishRespCheck(int retCode, String msg) {
        setRetCode(retCode);
        setMsg(msg);
    }

    public String className() {
        return "Red.MmsReportPunishRespCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MmsReportPunishRespCheck";
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getRetCode() {
        return this.retCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * retCode is always written; msg is written only when non-null, so a null msg yields a stream
     * holding tag 0 alone.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.retCode, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
    }

    /**
     * Both tags are optional: a missing tag 0 keeps the current retCode as its default, and msg
     * takes readString's result for an absent tag 1.
     */
    public void readFrom(JceInputStream _is) {
        this.setRetCode(_is.read(this.retCode, 0, false));
        this.setMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.retCode, "retCode");
        _ds.display(this.msg, "msg");
    }

    /**
     * Exact class match first, then retCode and msg compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MmsReportPunishRespCheck.class != o.getClass()) {
            return false;
        }
        MmsReportPunishRespCheck other = (MmsReportPunishRespCheck) o;
        return (JceUtil.equals(this.retCode, other.retCode) && JceUtil.equals(this.msg, other.msg));
    }

    /**
     * With slot hashes a and b, Arrays.hashCode gives 31*(31*1+a)+b, which is 961+31a+b; for
     * example, a=2 and b=3 give 1026.
     */
    public int hashCode() {
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = JceUtil.hashCode(this.retCode);
        arrayOfInt[1] = JceUtil.hashCode(this.msg);
        return Arrays.hashCode(arrayOfInt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only the JCE encoding as one byte array, so createFromParcel must
        // decode it with the same tag layout.
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

}
