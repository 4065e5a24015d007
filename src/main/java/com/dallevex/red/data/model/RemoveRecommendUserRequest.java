/*
 * Links a user id, udbId, to a recommended user's id, targetUdbId, in a JCE struct that also
 * serves as an Android Parcelable. writeTo emits udbId under tag 0 and targetUdbId under tag 1,
 * and readFrom reads them back by those tags. writeToParcel and CREATOR wrap the same JCE bytes in
 * a Parcel, so both transports share one encoding. equals and hashCode cover both ids, and clone
 * makes a shallow copy.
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
 * 推荐的某个用户不感兴趣
 */
public class RemoveRecommendUserRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * <p>感兴趣的用户</p>
     */
    public long udbId = 0;
    /**
     * <p>目标的推荐用户</p>
     */
    public long targetUdbId = 0;

    /**
     * Re-applies the zero initializers through the setters, leaving both ids at 0.
     */
    public RemoveRecommendUserRequest() {
        setUdbId(this.udbId);
        setTargetUdbId(this.targetUdbId);
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getTargetUdbId() {
        return targetUdbId;
    }

    public void setTargetUdbId(long targetUdbId) {
        this.targetUdbId = targetUdbId;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // The order and tags here must stay matched with readFrom, or decoding would swap or drop
        // the ids.
        outputStream.write(udbId, 0);
        outputStream.write(targetUdbId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // udbId is optional, with its current value as the default. targetUdbId at tag 1 is marked
        // required.
        setUdbId(jceInputStream.read(this.udbId, 0, false));
        setTargetUdbId(jceInputStream.read(this.targetUdbId, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(udbId, "udbId");
        displayer.display(targetUdbId, "targetUdbId");

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Needs the exact same class, and both udbId and targetUdbId must be equal.
        if (null != o && RemoveRecommendUserRequest.class == o.getClass()) {
            RemoveRecommendUserRequest removeRecommendUserRequest = (RemoveRecommendUserRequest) o;
            return JceUtil.equals(udbId, removeRecommendUserRequest.udbId) && JceUtil.equals(targetUdbId, removeRecommendUserRequest.targetUdbId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Order-sensitive combination: for example, ids (5, 7) and (7, 5) hash differently,
        // because Arrays.hashCode weights the first entry by 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(udbId), JceUtil.hashCode(targetUdbId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // With only primitive fields, the shallow copy is independent of the original. null is
            // returned only if the catch ever runs.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    /**
     * Sets both ids through the setters, with no range or sign checks.
     */
    public RemoveRecommendUserRequest(long udbId, long targetUdbId) {
        setUdbId(udbId);
        setTargetUdbId(targetUdbId);
    }

    //parcelable
    public String className() {
        return "Red.RemoveRecommendUserRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.RemoveRecommendUserRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The parcel carries only the JCE-encoded bytes, and CREATOR must read them back with the
        // same tags.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<RemoveRecommendUserRequest> CREATOR
            = new Parcelable.Creator<RemoveRecommendUserRequest>() {
        @Override
        public RemoveRecommendUserRequest createFromParcel(Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(tmpBytes);
            // Starts from a default instance, so a missing optional udbId decodes as 0.
            RemoveRecommendUserRequest request = new RemoveRecommendUserRequest();
            request.readFrom(jis);
            return request;
        }

        @Override
        public RemoveRecommendUserRequest[] newArray(int size) {
            return new RemoveRecommendUserRequest[size];
        }
    };
}
