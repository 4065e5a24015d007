/*
 * Pairs a UserId struct with a target udb id and an int type as a JCE struct that also crosses
 * process boundaries as an Android Parcel. readFrom decodes tags 0 to 2 as required fields, using
 * a shared static UserId as the template for tag 0. writeTo emits the same fields in the same
 * order. Parceling wraps that JCE byte encoding, so one layout serves both paths.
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

public class UpdateUserTypeRequest extends JceStruct implements Cloneable, Parcelable {

    public UserId userId = null;

    public long targetUdbId = 0;

    public int type = 0;

    public UpdateUserTypeRequest() {
        // The default constructor leaves userId null and both numbers at zero.
        setUserId(userId);
        setTargetUdbId(targetUdbId);
        setType(type);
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
        _ds.display(this.type, "type");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (UpdateUserTypeRequest.class != o.getClass()) return false;
        UpdateUserTypeRequest t = (UpdateUserTypeRequest) o;
        return ((JceUtil.equals(this.userId, t.userId))
                && (JceUtil.equals(this.targetUdbId, t.targetUdbId))
                && (JceUtil.equals(this.type, t.type)));
    }

    public long getTargetUdbId() {
        return targetUdbId;
    }

    public int getType() {
        return type;
    }

    public UserId getUserId() {
        return userId;
    }

    public int hashCode() {
        // Combines the three field hashes with Arrays.hashCode; for hashes a, b and c the result
        // is 961*(31+a)+31*b+c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(targetUdbId), JceUtil.hashCode(type)});
    }

    /**
     * Shared by all instances, created on the first readFrom, then reused as the decode template
     * for tag 0.
     */
    public static UserId cache_userId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Tags are read in ascending order 0, 1, 2, the same order writeTo writes them; all are
        // required.
        setUserId((com.dallevex.red.data.model.UserId) _is.read(cache_userId, 0, true));
        setTargetUdbId(_is.read(this.targetUdbId, 1, true));
        setType(_is.read(this.type, 2, true));
    }

    public void setTargetUdbId(long targetUdbId) {
        this.targetUdbId = targetUdbId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.targetUdbId, 1);
        _os.write(this.type, 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UpdateUserTypeRequest> CREATOR = new Creator<UpdateUserTypeRequest>() {
        // Decodes the bytes stored by writeToParcel into a new instance via readFrom.
        public UpdateUserTypeRequest createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buff);
            UpdateUserTypeRequest e = new UpdateUserTypeRequest();
            e.readFrom(jis);
            return e;
        }

        @Override
        public UpdateUserTypeRequest[] newArray(int size) {
            return new UpdateUserTypeRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only a byte array, with no file descriptors.
        return 0;
    }

    public UpdateUserTypeRequest(UserId userId, long targetUdbId, int type) {
        setUserId(userId);
        setTargetUdbId(targetUdbId);
        setType(type);
    }

    /**
     * Returns the protocol-side struct name with the Red. prefix, while fullClassName gives the
     * Java class name.
     */
    public String className() {
        return "Red.UpdateUserTypeRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UpdateUserTypeRequest";
    }
}
