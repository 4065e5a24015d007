/*
 * Holds a request naming a caller, a target numeric id and a list of integer types, and converts
 * it to and from the tagged Jce binary form. writeTo and readFrom must use the same tag numbers (0
 * userId, 1 targetUdbId, 2 types), because the Android Parcel path reuses them. writeToParcel
 * stores the Jce bytes as one byte array, and CREATOR reads that array back into a fresh instance
 * through readFrom.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ResetUserProfileRequest extends JceStruct implements Cloneable, Parcelable {
    public UserId userId = null;
    public long targetUdbId = 0L;
    public ArrayList<Integer> types = null;
    /**
     * Each setter gets the field's own initial value, so a new instance starts with userId null,
     * targetUdbId 0 and types null.
     */
    public ResetUserProfileRequest() {
        this.setUserId(userId);
        this.setTargetUdbId(targetUdbId);
        this.setTypes(types);
    }
    public ResetUserProfileRequest(UserId userId, long targetUdbId, ArrayList<Integer> types) {
        this.setUserId(userId);
        this.setTargetUdbId(targetUdbId);
        this.setTypes(types);
    }
    public String className() {
        return "Red.ResetUserProfileRequest";
    }
    public String fullClassName() {
        return "com.dallevex.red.data.model.ResetUserProfileRequest";
    }

    /**
     * Only an object of exactly this class can be equal, so a subclass instance never is; then all
     * three fields must match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ResetUserProfileRequest.class == o.getClass()) {
            ResetUserProfileRequest object2 = (ResetUserProfileRequest) o;
            return (JceUtil.equals(this.userId, object2.userId)) && (JceUtil.equals(this.targetUdbId, object2.targetUdbId)) && (JceUtil.equals(this.types, object2.types));
        } else {
            return false;
        }
    }

    /**
     * Folds the three field hashes in declaration order, so objects that are equal under equals
     * give the same result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.targetUdbId), JceUtil.hashCode(this.types)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getTargetUdbId() {
        return this.targetUdbId;
    }

    public void setTargetUdbId(long targetUdbId) {
        this.targetUdbId = targetUdbId;
    }

    public ArrayList<Integer> getTypes() {
        return this.types;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * Tags here must match readFrom. types is written only when non-null, and readFrom accepts
     * that because it reads tag 2 as optional.
     */
    public void writeTo(JceOutputStream oos) {
        oos.write(this.userId, 0);
        oos.write(this.targetUdbId, 1);
        if(null != this.types) {
            oos.write(this.types, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.userId, "userId");
        ds.display(this.targetUdbId, "targetUdbId");
        ds.display(this.types, "types");
    }

    /**
     * These static templates are shared by every instance and created on the first readFrom. They
     * only tell the stream which type to decode and are not returned as data.
     */
    public static UserId cache_userId;
    public static ArrayList<Integer> cache_types;
    public void readFrom(JceInputStream ois) {
        if(null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId)ois.read(cache_userId, 0, true));
        // Tags 0 and 1 are required, so readFrom fails on input that lacks either.
        this.setTargetUdbId(ois.read(this.targetUdbId, 1, true));
        if(null == cache_types) {
            // The single Integer element marks the list's element type for decoding.
            cache_types = new ArrayList();
            Integer element = Integer.valueOf(0);
            cache_types.add(element);
        }
        this.setTypes((ArrayList)ois.read(cache_types, 2, false));
    }

    /**
     * The whole struct goes into the parcel as one length-prefixed byte array, which CREATOR reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
    public static final Creator<ResetUserProfileRequest> CREATOR = new Creator() {
        public ResetUserProfileRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            // A default instance is filled in place, so any tag the stream lacks keeps its
            // constructor default.
            ResetUserProfileRequest request = new ResetUserProfileRequest();
            request.readFrom(jis);
            return request;
        }
        public ResetUserProfileRequest[] newArray(int size) {
            return new ResetUserProfileRequest[size];
        }
    };
}
