/*
 * Carries one long, effectiveSecond, as a JCE struct that can also pass through an Android Parcel.
 * writeTo encodes the field under tag 0 and readFrom decodes it. writeToParcel and CREATOR wrap
 * those two calls around a byte array, so the parcel form and the JCE form are the same bytes.
 * equals and hashCode compare only effectiveSecond, and clone makes a shallow copy.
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

/**
 * 刷新封禁信息
 */
public class RefreshUserBanRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to 0. It is the only value written to or read from the stream, under JCE tag 0.
     */
    public long effectiveSecond = 0;

    public RefreshUserBanRequest() {
        // Passes the field's own initializer back through the setter, so a new instance still
        // holds 0.
        setEffectiveSecond(this.effectiveSecond);
    }

    public long getEffectiveSecond() {
        return effectiveSecond;
    }

    public void setEffectiveSecond(long effectiveSecond) {
        this.effectiveSecond = effectiveSecond;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(effectiveSecond, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as required here, with the current value given as the default. The other
        // request classes in this package read their tag 0 as optional.
        setEffectiveSecond(jceInputStream.read(this.effectiveSecond, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(effectiveSecond, "effectiveSecond");

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Needs an exact class match, so a subclass instance is never equal to this one, even with
        // the same effectiveSecond.
        if (null != o && RefreshUserBanRequest.class == o.getClass()) {
            RefreshUserBanRequest refreshUserBanRequest = (RefreshUserBanRequest) o;
            return JceUtil.equals(effectiveSecond, refreshUserBanRequest.effectiveSecond);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(effectiveSecond)});
    }

    @Override
    public Object clone(){
        Object o = null;
        try {
            // Object.clone copies the single primitive field. The class implements Cloneable, so
            // the catch is not expected to run; if it did, null would be returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public RefreshUserBanRequest(long effectiveSecond) {
        setEffectiveSecond(effectiveSecond);
    }

    //parcelable
    public String className() {
        return "Red.RefreshUserBanRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.RefreshUserBanRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The parcel holds only the JCE bytes, so CREATOR must decode them with readFrom using the
        // same tag layout.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<RefreshUserBanRequest> CREATOR
            = new Parcelable.Creator<RefreshUserBanRequest>() {
        @Override
        public RefreshUserBanRequest createFromParcel(Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(tmpBytes);
            // Decodes into a fresh default instance, which readFrom then fills from the wrapped
            // bytes.
            RefreshUserBanRequest request = new RefreshUserBanRequest();
            request.readFrom(jis);
            return request;
        }

        @Override
        public RefreshUserBanRequest[] newArray(int size) {
            return new RefreshUserBanRequest[size];
        }
    };
}
