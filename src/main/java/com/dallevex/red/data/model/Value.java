/*
 * Pairs an integer code with its label as a JCE struct that can also be passed in an Android
 * Parcel. writeToParcel encodes both fields through writeTo into one byte array, and CREATOR
 * decodes that array with readFrom into a new instance. Tag 0 holds the code and tag 1 the label,
 * and both are read as required.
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

public class Value extends JceStruct implements Cloneable, Parcelable {

    /**
     * 数值
     */
    public int code = 0;

    /**
     * 数值对应的标识
     */
    public String label = "";

    /**
     * Re-applies the field defaults through the setters, giving code 0 and label "".
     */
    public Value() {
        this.setCode(this.code);
        this.setLabel(this.label);
    }

    public Value(int code, String label) {
        this.setCode(code);
        this.setLabel(label);
    }

    @Override
    public Object clone() {
        // Returns a shallow copy from super.clone, or null if CloneNotSupportedException is thrown
        // and swallowed.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom into a fresh default instance.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            Value t = new Value();
            t.readFrom(jis);
            return t;
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises both fields into a JCE buffer and hands the bytes to the parcel as one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Red.Value";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Value";
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are read with the true flag, which marks them as required; the order matches
        // what writeTo produces.
        this.setCode(_is.read(this.code, 0, true));

        this.setLabel(_is.readString(1, true));
    }

    public void writeTo(JceOutputStream _os) {
        // Writes code as tag 0 and then label as tag 1, the layout readFrom expects.
        _os.write(this.code, 0);
        _os.write(this.label, 1);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.label, "label");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (null == _o) {
            return false;
        } else if (this.getClass() != _o.getClass()) {
            return false;
        } else {
            Value other = (Value)_o;
            return JceUtil.equals(this.code, other.code) &&
                JceUtil.equals(this.label, other.label);
        }
    }

    public int hashCode() {
        // Builds the hash from the same two fields that equals compares, so equal values share a
        // hash.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.code),
            JceUtil.hashCode(this.label)
        });
    }

}
