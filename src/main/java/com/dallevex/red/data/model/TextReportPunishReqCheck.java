/*
 * A JCE-encoded record carrying the outcome of a text report punishment check: a flag, ban times,
 * a uid, codes and several strings, each bound to a fixed tag from 0 to 10. writeTo and readFrom
 * are the two halves of the wire format and must keep the same tag numbers, since a tag is the
 * only link between an encoded value and its field. The Parcelable path reuses that format:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds a default instance
 * from them through readFrom. equals and hashCode both go over the same eleven fields, so two
 * instances that compare equal hash alike.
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

public class TextReportPunishReqCheck extends JceStruct implements Cloneable, Parcelable {
    /**
     * Numeric fields start at 0 and strings at the empty string, so a fresh instance encodes every
     * tag. A string drops out of the encoding only after it has been set to null.
     */
    public int isIllegal = 0;
    public long banTime = 0;
    public long uid = 0;
    public String reason = "";
    public String serial = "";
    public String msg = "";
    public String returnData = "";
    public int punishCode = 0;
    public long banModifyTime = 0;
    public int degree = 0;
    public String appid = "";

    /**
     * The setters re-assign the fields' own initial values, so the result holds exactly the field
     * defaults; CREATOR fills an instance made here.
     */
    public TextReportPunishReqCheck() {
        this.setIsIllegal(this.isIllegal);
        this.setBanTime(this.banTime);
        this.setUid(this.uid);
        this.setReason(this.reason);
        this.setSerial(this.serial);
        this.setMsg(this.msg);
        this.setReturnData(this.returnData);
        this.setPunishCode(this.punishCode);
        this.setBanModifyTime(this.banModifyTime);
        this.setDegree(this.degree);
        this.setAppid(this.appid);
    }

    /**
     * Stores each argument as given, with no checks; a null string is accepted and later encoded
     * as a missing tag.
     */
    public TextReportPunishReqCheck(int isIllegal, long banTime, long uid, String reason, String serial, String msg, String returnData, int punishCode, long banModifyTime, int degree, String appid) {
        this.setIsIllegal(isIllegal);
        this.setBanTime(banTime);
        this.setUid(uid);
        this.setReason(reason);
        this.setSerial(serial);
        this.setMsg(msg);
        this.setReturnData(returnData);
        this.setPunishCode(punishCode);
        this.setBanModifyTime(banModifyTime);
        this.setDegree(degree);
        this.setAppid(appid);
    }

    @Override
    public int describeContents() {
        // Zero tells Parcel that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public static final Parcelable.Creator<TextReportPunishReqCheck> CREATOR = new Parcelable.Creator<TextReportPunishReqCheck>() {
        // Wraps the parcel's byte array in a JceInputStream and decodes it into a default
        // instance, so any tag absent from the bytes leaves that field at its default or sets it
        // to what readString returns for a missing tag.
        public TextReportPunishReqCheck createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            TextReportPunishReqCheck jceStruct = new TextReportPunishReqCheck();
            jceStruct.readFrom(is);
            return jceStruct;
        }
        public TextReportPunishReqCheck[] newArray(int size) {
            return new TextReportPunishReqCheck[size];
        }
    };

    /**
     * Object.clone makes a shallow copy, so both instances share the same String references. The
     * null return is reached only through the catch.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns the struct name used on the JCE side, with the "Red." prefix, which differs from the
     * Java name returned by fullClassName.
     */
    public String className() {
        return "Red.TextReportPunishReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.TextReportPunishReqCheck";
    }

    public int getIsIllegal() {
        return this.isIllegal;
    }

    public void setIsIllegal(int isIllegal) {
        this.isIllegal = isIllegal;
    }

    public long getBanTime() {
        return this.banTime;
    }

    public void setBanTime(long banTime) {
        this.banTime = banTime;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getReturnData() {
        return this.returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    public int getPunishCode() {
        return this.punishCode;
    }

    public void setPunishCode(int punishCode) {
        this.punishCode = punishCode;
    }

    public long getBanModifyTime() {
        return this.banModifyTime;
    }

    public void setBanModifyTime(long banModifyTime) {
        this.banModifyTime = banModifyTime;
    }

    public int getDegree() {
        return this.degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Writes tags 0 to 10 in field order; the int and long fields are written unconditionally and
     * each string only when non-null. For example, with reason null the stream holds tags 0, 1, 2,
     * 4, 5 and so on, and tag 3 is simply missing.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.isIllegal, 0);
        _os.write(this.banTime, 1);
        _os.write(this.uid, 2);
        if (this.reason != null) {
            _os.write(this.reason, 3);
        }
        if (this.serial != null) {
            _os.write(this.serial, 4);
        }
        if (this.msg != null) {
            _os.write(this.msg, 5);
        }
        if (this.returnData != null) {
            _os.write(this.returnData, 6);
        }
        _os.write(this.punishCode, 7);
        _os.write(this.banModifyTime, 8);
        _os.write(this.degree, 9);
        if (this.appid != null) {
            _os.write(this.appid, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Every read is non-required. The numeric reads pass the current field value as the
        // fallback, so a missing tag leaves that field unchanged. The string reads pass no
        // fallback, so their result replaces the field outright.
        this.setIsIllegal(_is.read(this.isIllegal, 0, false));
        this.setBanTime(_is.read(this.banTime, 1, false));
        this.setUid(_is.read(this.uid, 2, false));
        this.setReason(_is.readString(3, false));
        this.setSerial(_is.readString(4, false));
        this.setMsg(_is.readString(5, false));
        this.setReturnData(_is.readString(6, false));
        this.setPunishCode(_is.read(this.punishCode, 7, false));
        this.setBanModifyTime(_is.read(this.banModifyTime, 8, false));
        this.setDegree(_is.read(this.degree, 9, false));
        this.setAppid(_is.readString(10, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name label at indent _level, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.isIllegal, "isIllegal");
        _ds.display(this.banTime, "banTime");
        _ds.display(this.uid, "uid");
        _ds.display(this.reason, "reason");
        _ds.display(this.serial, "serial");
        _ds.display(this.msg, "msg");
        _ds.display(this.returnData, "returnData");
        _ds.display(this.punishCode, "punishCode");
        _ds.display(this.banModifyTime, "banModifyTime");
        _ds.display(this.degree, "degree");
        _ds.display(this.appid, "appid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // The class check uses getClass, so a subclass instance never compares equal. The
            // fields are compared with JceUtil.equals and the && chain stops at the first
            // mismatch.
            return obj == null ? false : (TextReportPunishReqCheck.class != obj.getClass() ? false : JceUtil.equals(this.isIllegal, ((TextReportPunishReqCheck) obj).isIllegal) && JceUtil.equals(this.banTime, ((TextReportPunishReqCheck) obj).banTime) && JceUtil.equals(this.uid, ((TextReportPunishReqCheck) obj).uid) && JceUtil.equals(this.reason, ((TextReportPunishReqCheck) obj).reason) && JceUtil.equals(this.serial, ((TextReportPunishReqCheck) obj).serial) && JceUtil.equals(this.msg, ((TextReportPunishReqCheck) obj).msg) && JceUtil.equals(this.returnData, ((TextReportPunishReqCheck) obj).returnData) && JceUtil.equals(this.punishCode, ((TextReportPunishReqCheck) obj).punishCode) && JceUtil.equals(this.banModifyTime, ((TextReportPunishReqCheck) obj).banModifyTime) && JceUtil.equals(this.degree, ((TextReportPunishReqCheck) obj).degree) && JceUtil.equals(this.appid, ((TextReportPunishReqCheck) obj).appid));
        }
    }

    public int hashCode() {
        // Puts the per-field hashes into an array in tag order and combines them with
        // Arrays.hashCode, which starts at 1 and folds in each one as 31 * acc + h. Reordering the
        // array therefore changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.isIllegal), JceUtil.hashCode(this.banTime), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.reason), JceUtil.hashCode(this.serial), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.returnData), JceUtil.hashCode(this.punishCode), JceUtil.hashCode(this.banModifyTime), JceUtil.hashCode(this.degree), JceUtil.hashCode(this.appid)});
    }
}
