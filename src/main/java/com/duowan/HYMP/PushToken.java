/*
 * Holds a push token made of an int type and a token string, serialized with Jce under tags 0 and
 * 1; readFrom and writeTo must agree on those tags. The Parcel path wraps the same Jce bytes in
 * one byte array that CREATOR decodes through readFrom.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PushToken extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<PushToken> CREATOR = new Parcelable.Creator<PushToken>() {
        @Override
        public PushToken createFromParcel(Parcel source) {
            // Reads the single byte array written by writeToParcel, so the parcel's read position
            // must be at that array.
            byte buf[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            PushToken host = new PushToken();
            host.readFrom(jis);

            return host;
        }

        @Override
        public PushToken[] newArray(int size) {
            return new PushToken[size];
        }
    };

    /**
     * The setter calls repeat the field initializers, so a new token has type 0 and the initial
     * token string.
     */
    public PushToken() {
		setIType(this.iType);
        setSToken(this.sToken);
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSToken() {
        return sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String className() {
        return "HYMP.PushToken";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.PushToken";
    }

    /**
     * Shallow copy: the copy refers to the same String object, and since Strings are immutable a
     * later setSToken on either side does not affect the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sToken, "sToken");
    }
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // Exact class check, so an instance of a subclass never equals a PushToken.
        if (PushToken.class != other.getClass()) return false;
        PushToken t = (PushToken) other;
        return (
			JceUtil.equals(this.iType, t.iType) &&
			JceUtil.equals(this.sToken, t.sToken)
		);
    }

    public int hashCode() {
        int[] arr = new int[2];
        arr[0] = JceUtil.hashCode(this.iType);
        arr[1] = JceUtil.hashCode(this.sToken);
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream _is) {
		setIType(_is.read(this.iType, 0, false));
        // Tag 1 is read as optional, which fits writeTo leaving it out when sToken is null.
        setSToken(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        // A null token is not written, so tag 1 is then absent from the stream and JceOutputStream
        // is never handed a null string.
        if (null != this.sToken) {
            _os.write(this.sToken, 1);   
        }
    }

    public int iType = 0;
    public String sToken = "";

    /**
     * Stores the arguments as given, null included; writeTo later leaves a null sToken out of the
     * stream.
     */
    public PushToken(int iType, String sToken) {
		setIType(iType);
        setSToken(sToken);
    }
}
