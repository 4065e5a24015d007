/*
 * Holds one attachment record of three strings (type, text, URL) and moves it between two
 * encodings. readFrom and writeTo map the fields to Jce tags 0, 1 and 2, and the Parcelable side
 * wraps that same Jce byte form in a single byte array. writeToParcel serializes through writeTo,
 * and CREATOR rebuilds the object by wrapping the bytes in a JceInputStream and calling readFrom
 * on a fresh instance, so both paths must agree on tag numbers. equals and hashCode compare the
 * same three fields through JceUtil.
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

public class MmsReportAttcCheck extends JceStruct implements Cloneable, Parcelable {

    //attcText对应内容类型
    public String attcType = "";

    //内容
    public String attcText = "";

    //地址链接
    public String attcUrl = "";


    /**
     * Passes the field defaults back through the setters, so each field starts as an empty string.
     */
    public MmsReportAttcCheck() {
        setAttcType(this.attcType);
        setAttcText(this.attcText);
        setAttcUrl(this.attcUrl);
    }

    public MmsReportAttcCheck(String attcType, String attcText, String attcUrl) {
        setAttcType(attcType);
        setAttcText(attcText);
        setAttcUrl(attcUrl);
    }

    public void setAttcType(String attcType) {
        this.attcType = attcType;
    }

    public String getAttcType() {
        return attcType;
    }

    public void setAttcText(String attcText) {
        this.attcText = attcText;
    }

    public String getAttcText() {
        return attcText;
    }

    public void setAttcUrl(String attcUrl) {
        this.attcUrl = attcUrl;
    }

    public String getAttcUrl() {
        return attcUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        Class<?> tClass = o.getClass();
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals this one.
        if (MmsReportAttcCheck.class != tClass) {
            return false;
        }

        MmsReportAttcCheck t = (MmsReportAttcCheck) o;

        return JceUtil.equals(attcType,t.attcType)
            && JceUtil.equals(attcText,t.attcText)
            && JceUtil.equals(attcUrl,t.attcUrl);

    }

    @Override
    public int hashCode() {
        // The hash is built from the same three fields that equals compares, so equal objects give
        // equal hashes.
        int[] hashCodes = new int[]{
            JceUtil.hashCode(attcType),
            JceUtil.hashCode(attcText),
            JceUtil.hashCode(attcUrl)};
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If cloning throws, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException cne) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(attcType, "attcType");
        jd.display(attcText, "attcText");
        jd.display(attcUrl, "attcUrl");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 2 must match those used in writeTo, and each field is read as not required.
        this.setAttcType(_is.readString(0, false));
        this.setAttcText(_is.readString(1, false));
        this.setAttcUrl(_is.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the output, and readFrom accepts that
        // absence because it reads each tag as not required.
        if (null != this.attcType) {
            _os.write(this.attcType, 0);
        }
        if (null != this.attcText) {
            _os.write(this.attcText, 1);
        }
        if (null != this.attcUrl) {
            _os.write(this.attcUrl, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();

        this.writeTo(_os);
        // The whole struct travels as one length-prefixed byte array, which createFromParcel reads
        // back with createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MmsReportAttcCheck> CREATOR = new Creator<MmsReportAttcCheck>() {
        @Override
        public MmsReportAttcCheck createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // The fresh instance starts with empty strings, which readFrom then overwrites.
            MmsReportAttcCheck proto = new MmsReportAttcCheck();
            proto.readFrom(_is);

            return proto;
        }

        @Override
        public MmsReportAttcCheck[] newArray(int size) {
            return new MmsReportAttcCheck[size];
        }
    };

    public String className() {
        return "Red.MmsReportAttcCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MmsReportAttcCheck";
    }
}
