/*
 * Holds a response made of a result code, a message and a list of per-record results, and converts
 * it between the JCE encoding and Android parcels. writeTo and readFrom handle the three fields
 * under tags 0, 1 and 2. writeToParcel and CREATOR reuse that encoding by packing all of it into
 * one parcel byte array. readFrom decodes the list through a static prototype list that every
 * instance shares. equals, hashCode and display all cover the same three fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MmsReportRspCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * The setters receive the fields' own initial values, which the initializers set before this
     * body runs, so a new object has code 0, an empty msg and a null list.
     */
    public MmsReportRspCheck() {
        setCode(this.code);
        setMsg(this.msg);
        setMmsReportRspRecs(this.mmsReportRspRecs);
    }

    public MmsReportRspCheck(int code, String msg,
            ArrayList<MmsReportRspRecCheck> mmsReportRspRecs) {
        setCode(code);
        setMsg(msg);
        setMmsReportRspRecs(mmsReportRspRecs);
    }

    public String className() {
        return "Red.MmsReportRspCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MmsReportRspCheck";
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same list object with the
     * original. The exception is swallowed, so a refused clone returns null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * The flags are ignored, and the parcel gets one byte array with the full JCE encoding, which
     * createFromParcel reads back as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MmsReportRspCheck> CREATOR = new Creator<MmsReportRspCheck>() {
        public MmsReportRspCheck createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            // Decoding starts from a default instance, so a bytes payload with no code tag leaves
            // code at 0.
            MmsReportRspCheck results = new MmsReportRspCheck();
            results.readFrom(_is);
            return results;
        }

        public MmsReportRspCheck[] newArray(int size) {
            return new MmsReportRspCheck[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public int code = 0;

    public String msg = "";

    public ArrayList<MmsReportRspRecCheck> mmsReportRspRecs = null;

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

    public void setMmsReportRspRecs(ArrayList<MmsReportRspRecCheck> mmsReportRspRecs_) {
        this.mmsReportRspRecs = mmsReportRspRecs_;
    }

    public ArrayList<MmsReportRspRecCheck> getMmsReportRspRecs() {
        return this.mmsReportRspRecs;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.msg, "msg");
        _ds.display(this.mmsReportRspRecs, "mmsReportRspRecs");
    }

    /**
     * The classes must match exactly, so an instance of a subclass never equals this one. Each
     * field is compared with JceUtil.equals, the same fields that hashCode combines.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (MmsReportRspCheck.class != o.getClass())
            return false;
        MmsReportRspCheck t = (MmsReportRspCheck)o;
        return (JceUtil.equals(this.code, t.code)
                && JceUtil.equals(this.msg, t.msg)
                && JceUtil.equals(this.mmsReportRspRecs, t.mmsReportRspRecs));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.mmsReportRspRecs)});
    }

    public void readFrom(JceInputStream _is) {
        // No tag is required here; for the code read, the current value passed in is the fallback
        // when tag 0 is absent.
        setCode(_is.read(this.code, 0, false));
        setMsg(_is.readString(1, false));
        // prototype list whose element tells the stream which type to decode
        if (null == cache_mmsReportRspRecs) {
            cache_mmsReportRspRecs = new ArrayList<>();
            MmsReportRspRecCheck rec = new MmsReportRspRecCheck();
            cache_mmsReportRspRecs.add(rec);
        }
        // The cast is unchecked, and the stream shapes the list's elements after the prototype's
        // single record.
        setMmsReportRspRecs((ArrayList<MmsReportRspRecCheck>)_is.read(cache_mmsReportRspRecs, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // The tag numbers must match readFrom. Code is always written, while a null msg or a null
        // list is skipped and gives no tag 1 or 2.
        _os.write(this.code, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.mmsReportRspRecs) {
            _os.write(this.mmsReportRspRecs, 2);
        }
    }

    /**
     * The first readFrom call fills this, and every instance reuses it afterwards; it is
     * scaffolding for decoding and holds no response data.
     */
    public static ArrayList<MmsReportRspRecCheck> cache_mmsReportRspRecs;
}
