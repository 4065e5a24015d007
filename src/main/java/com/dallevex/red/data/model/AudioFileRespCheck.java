/*
 * Describes a response record made of an integer return code and two strings. It converts the
 * record to and from the JCE tagged binary format, and carries it through Android Parcels as one
 * encoded byte array. writeTo and readFrom pair the fields with tags 0, 1 and 2, and equals,
 * hashCode and display cover the same three fields.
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

public class AudioFileRespCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array stored by writeToParcel into a new instance through readFrom.
     */
    public static final Parcelable.Creator<AudioFileRespCheck> CREATOR = new Parcelable.Creator<AudioFileRespCheck>() {
        @Override
        public AudioFileRespCheck createFromParcel(Parcel source) {
            byte bytes[] = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AudioFileRespCheck jceStruct = new AudioFileRespCheck();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public AudioFileRespCheck[] newArray(int size) {
            return new AudioFileRespCheck[size];
        }
    };

    /**
     * Starts at 0. readFrom keeps this value when tag 0 is missing from the stream.
     */
    public int returnCode = 0;

    public int getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public java.lang.String message = "";

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public java.lang.String description = "";

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Reapplies the field initializers through the setters, which leaves returnCode at 0 and both
     * strings empty.
     */
    public AudioFileRespCheck() {
        this.setReturnCode(this.returnCode);
        this.setMessage(this.message);
        this.setDescription(this.description);
    }

    /**
     * Arguments are stored as given. A null message or description is allowed, and writeTo omits
     * it.
     */
    public AudioFileRespCheck(int returnCode, String message, String description) {
        this.setReturnCode(returnCode);
        this.setMessage(message);
        this.setDescription(description);
    }

    /**
     * returnCode is always written. message and description are skipped when null, so a reader
     * sees those tags as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.returnCode, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        if (null != this.description) {
            _os.write(this.description, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current returnCode is passed as the fallback for an absent tag 0; on a fresh
        // instance that fallback is 0. The false flags mark all three tags as not required.
        this.setReturnCode(_is.read(this.returnCode, 0, false));
        this.setMessage(_is.readString(1, false));
        this.setDescription(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.returnCode, "returnCode");
        _ds.display(this.message, "message");
        _ds.display(this.description, "description");
    }

    /**
     * Only an object of exactly this class can be equal, and then all three fields must match.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (AudioFileRespCheck.class != other.getClass()) {
            return false;
        }
        AudioFileRespCheck o = (AudioFileRespCheck) other;
        return JceUtil.equals(this.returnCode, o.returnCode) && JceUtil.equals(this.message, o.message) && JceUtil.equals(this.description, o.description);
    }

    /**
     * Built from the same three fields that equals uses, so equal responses hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.returnCode), JceUtil.hashCode(this.message), JceUtil.hashCode(this.description)});
    }

    /**
     * Makes a shallow copy through Object.clone. null is returned only if that call throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into one byte array, so Parcels and the wire share a single
     * encoding. The flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the record's name under the "Red" prefix; fullClassName returns the Java class name
     * instead.
     */
    public String className() {
        return "Red.AudioFileRespCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AudioFileRespCheck";
    }

}
