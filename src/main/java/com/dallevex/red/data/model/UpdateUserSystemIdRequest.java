/*
 * Bundles a UserId struct with two longs, targetUdbId and systemCode, as a JCE struct that also
 * travels as an Android Parcel. writeTo emits the fields under tags 0 to 2, and readFrom reads
 * them back as required fields in the same order. The nested UserId is decoded with the help of a
 * static template object. The Parcel methods reuse that JCE encoding inside a byte array.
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

public class UpdateUserSystemIdRequest extends JceStruct implements Cloneable, Parcelable {

    public UserId userId = null;

    public long targetUdbId = 0;

    public long systemCode = 0;

    public UpdateUserSystemIdRequest() {
        // userId starts null, so a struct built with this constructor has no UserId until one is
        // set or decoded.
        setUserId(userId);
        setTargetUdbId(targetUdbId);
        setSystemCode(systemCode);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.targetUdbId, "targetUdbId");
        _ds.display(this.systemCode, "systemCode");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, so subclasses never compare equal.
        if (UpdateUserSystemIdRequest.class != o.getClass()) return false;
        UpdateUserSystemIdRequest t = (UpdateUserSystemIdRequest) o;
        return ((JceUtil.equals(this.userId, t.userId))
                && (JceUtil.equals(this.targetUdbId, t.targetUdbId))
                && (JceUtil.equals(this.systemCode, t.systemCode)));
    }

    public long getSystemCode() {
        return systemCode;
    }

    public long getTargetUdbId() {
        return targetUdbId;
    }

    public UserId getUserId() {
        return userId;
    }

    public int hashCode() {
        // With field hashes a, b and c, Arrays.hashCode gives 961*(31+a)+31*b+c, so userId
        // contributes to the hash as a whole object.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(targetUdbId), JceUtil.hashCode(systemCode)});
    }

    /**
     * Static template shared by every instance and created once, on the first readFrom; it is
     * passed to the stream when tag 0 is decoded as a UserId.
     */
    public static UserId cache_userId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // All three tags are read as required; the cast is needed because the stream hands back
        // the decoded struct under its base type.
        setUserId((com.dallevex.red.data.model.UserId) _is.read(cache_userId, 0, true));
        setTargetUdbId(_is.read(this.targetUdbId, 1, true));
        setSystemCode(_is.read(this.systemCode, 2, true));
    }

    public void setSystemCode(long systemCode) {
        this.systemCode = systemCode;
    }

    public void setTargetUdbId(long targetUdbId) {
        this.targetUdbId = targetUdbId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream _os) {
        // The tag order here must match readFrom: 0 is userId, 1 is targetUdbId, 2 is systemCode.
        _os.write(this.userId, 0);
        _os.write(this.targetUdbId, 1);
        _os.write(this.systemCode, 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UpdateUserSystemIdRequest> CREATOR = new Creator<UpdateUserSystemIdRequest>() {
        // Rebuilds the struct from the byte array written by writeToParcel: it wraps the bytes in
        // a JceInputStream, then decodes them into a fresh instance.
        public UpdateUserSystemIdRequest createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buff);
            UpdateUserSystemIdRequest e = new UpdateUserSystemIdRequest();
            e.readFrom(jis);
            return e;
        }

        @Override
        public UpdateUserSystemIdRequest[] newArray(int size) {
            return new UpdateUserSystemIdRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the given UserId reference as is, so later changes to that object show through this
     * request.
     */
    public UpdateUserSystemIdRequest(UserId userId, long targetUdbId, long systemCode) {
        setUserId(userId);
        setTargetUdbId(targetUdbId);
        setSystemCode(systemCode);
    }

    public String className() {
        return "Red.UpdateUserSystemIdRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UpdateUserSystemIdRequest";
    }
}
