/*
 * Pairs an integer iType (tag 0) with a string sToken (tag 1) and converts them between JCE bytes
 * and Android parcels. writeToParcel encodes through writeTo, and CREATOR decodes the same byte
 * array through readFrom on a new instance, so both routes share one tag layout. equals and
 * hashCode cover both fields. BizUserId nests this struct at its tag 4.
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

public class AuthToken extends JceStruct implements Cloneable, Parcelable {

    public String sToken = "";
    public int iType = 0;

    public AuthToken() {
        // Reapplies the field defaults through the setters, so a default token is type 0 with an
        // empty string.
        setIType(this.iType);
        setSToken(this.sToken);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.iType, "iType");
        ds.display(this.sToken, "sToken");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AuthToken.class != o.getClass()) {
            return false;
        }
        AuthToken other = (AuthToken) o;
        if (JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sToken, other.sToken)) {
            return true;
        }
        return false;
    }

    public int getIType() {
        return this.iType;
    }

    public String getSToken() {
        return this.sToken;
    }

    public int hashCode() {
        // The two hashes a (iType) and b (sToken) combine as 31*(31+a)+b. Swapping the values
        // between the fields therefore usually changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sToken)});
    }

    public void readFrom(JceInputStream _is) {
        // The current iType is passed as the value to keep when tag 0 is absent, so reading into a
        // default instance leaves 0.
        setIType(_is.read(this.iType, 0, false));
        // Unlike the integer, no fallback value is passed for the string at tag 1.
        setSToken(_is.readString(1, false));
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void writeTo(JceOutputStream _os) {
        // The integer is always written, while a null sToken is skipped, so only the string can be
        // missing from the encoded form.
        _os.write(this.iType, 0);
        String sToken = this.sToken;
        if (sToken != null) {
            _os.write(sToken, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] by = _os.toByteArray();
        parcel.writeByteArray(by);
    }

    public AuthToken(int iType, String sToken) {
        setIType(iType);
        setSToken(sToken);
    }

    public String className() {
        return "HYMP.AuthToken";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AuthToken";
    }

    public static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator<AuthToken>() {

        public AuthToken createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Decodes the bytes produced by writeToParcel with the same readFrom used for network
            // data.
            _is.warp(b);
            AuthToken jceStruct = new AuthToken();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public AuthToken[] newArray(int size) {
            return new AuthToken[size];
        }
    };
}
