/*
 * Holds the result for one record, made of a code, a message and a serial string, and converts it
 * between the JCE encoding and Android parcels. writeTo and readFrom use tags 0, 1 and 2 in that
 * order. writeToParcel and CREATOR wrap that encoding in one parcel byte array. MmsReportRspCheck
 * decodes the elements of its response list as this type, with a default instance as the element
 * prototype.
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

public class MmsReportRspRecCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reapplies the initial values through the setters, so a new instance has code 0 and an empty
     * msg and serial.
     */
    public MmsReportRspRecCheck() {
        setCode(this.code);
        setMsg(this.msg);
        setSerial(this.serial);
    }

    public MmsReportRspRecCheck(int code, String msg, String serial) {
        setCode(code);
        setMsg(msg);
        setSerial(serial);
    }

    public String className() {
        return "Red.MmsReportRspRecCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MmsReportRspRecCheck";
    }

    /**
     * Object.clone makes a shallow copy. The exception is swallowed, so a refused clone returns
     * null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MmsReportRspRecCheck> CREATOR = new Creator<MmsReportRspRecCheck>() {
        // Decodes into a fresh default instance, so bytes without a code tag leave code at 0.
        public MmsReportRspRecCheck createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            MmsReportRspRecCheck results = new MmsReportRspRecCheck();
            results.readFrom(_is);
            return results;
        }

        public MmsReportRspRecCheck[] newArray(int size) {
            return new MmsReportRspRecCheck[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public int code = 0;

    public String msg = "";

    public String serial = "";

    public void setCode(int code_) {
        this.code = code_;
    }

    public int getCode() {
        return this.code;
    }

    public void setMsg(String msg_) {
        this.msg = msg_;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setSerial(String serial_) {
        this.serial = serial_;
    }

    public String getSerial() {
        return this.serial;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.msg, "msg");
        _ds.display(this.serial, "serial");
    }

    /**
     * The classes must match exactly. All three fields are compared with JceUtil.equals, the same
     * fields hashed in hashCode.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (MmsReportRspRecCheck.class != o.getClass())
            return false;
        MmsReportRspRecCheck t = (MmsReportRspRecCheck)o;
        return (JceUtil.equals(this.code, t.code)
                && JceUtil.equals(this.msg, t.msg)
                && JceUtil.equals(this.serial, t.serial));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.serial)});
    }

    /**
     * The tags must stay in step with writeTo. None of them is required, and the code read uses
     * the current value as its fallback.
     */
    public void readFrom(JceInputStream _is) {
        setCode(_is.read(this.code, 0, false));
        setMsg(_is.readString(1, false));
        setSerial(_is.readString(2, false));
    }

    /**
     * Only strings that are not null get written, so a null msg or serial puts no tag 1 or 2 into
     * the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.serial) {
            _os.write(this.serial, 2);
        }
    }
}
