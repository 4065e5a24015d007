/*
 * Requests a profile with the caller's UserId and a long id of another user, encoded under JCE
 * tags 0 and 1. A parcel carries that encoding as one byte array. Unlike the other structs here,
 * readFrom marks both tags as required. It decodes the UserId through a static prototype instance
 * that all readers share.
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

public class MyProfileRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reapplies the defaults through the setters, which leaves userId null and othersUdbId 0.
     */
    public MyProfileRequest() {
        setUserId(this.userId);
        setOthersUdbId(this.othersUdbId);
    }

    public MyProfileRequest(UserId userId, long othersUdbId) {
        setUserId(userId);
        setOthersUdbId(othersUdbId);
    }

    public String className() {
        return "Red.MyProfileRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MyProfileRequest";
    }

    /**
     * The copy is shallow and shares the same UserId object with the original. A refused clone
     * returns null.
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

    public static final Creator<MyProfileRequest> CREATOR = new Creator<MyProfileRequest>() {
        // readFrom fills a fresh default instance and requires both tags to be in the bytes.
        public MyProfileRequest createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            MyProfileRequest results = new MyProfileRequest();
            results.readFrom(_is);
            return results;
        }

        public MyProfileRequest[] newArray(int size) {
            return new MyProfileRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public UserId userId = null;

    public long othersUdbId = 0;

    public void setUserId(UserId userId_) {
        this.userId = userId_;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setOthersUdbId(long othersUdbId_) {
        this.othersUdbId = othersUdbId_;
    }

    public long getOthersUdbId() {
        return this.othersUdbId;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.othersUdbId, "othersUdbId");
    }

    /**
     * The classes must match exactly. The UserId and the long are each compared through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (MyProfileRequest.class != o.getClass())
            return false;
        MyProfileRequest t = (MyProfileRequest)o;
        return (JceUtil.equals(this.userId, t.userId)
                && JceUtil.equals(this.othersUdbId, t.othersUdbId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.othersUdbId)});
    }

    /**
     * Both reads pass true for required, so input that lacks tag 0 or 1 does not fall back to
     * defaults.
     */
    public void readFrom(JceInputStream _is) {
        // This prototype tells the stream to decode tag 0 as a UserId. It is created once and then
        // reused.
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId)_is.read(cache_userId, 0, true));
        setOthersUdbId(_is.read(this.othersUdbId, 1, true));
    }

    public void writeTo(JceOutputStream _os) {
        // Writes both tags without any check, which matches readFrom's rule that both must be
        // present.
        _os.write(this.userId, 0);
        _os.write(this.othersUdbId, 1);
    }

    /**
     * Decoding prototype shared by all instances, set on the first readFrom.
     */
    public static UserId cache_userId;
}
