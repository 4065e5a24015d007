/*
 * Identifies one user ban record by its numeric id, alongside the user id, as a JCE struct that
 * can also be sent through an Android Parcel. writeTo emits userId as tag 0 and userBanId as tag
 * 1, and readFrom requires both. The Parcel path stores the same JCE bytes as a byte array and
 * decodes them back through readFrom.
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

public class UpdateUserBanDisableRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template instance for decoding tag 0. It is created lazily and reused across every readFrom
     * of this class.
     */
    public static UserId cache_userId;
    public UserId userId = null;
    public long userBanId = 0;

    public String className() {
        return "Red.UpdateUserBanDisableRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UpdateUserBanDisableRequest";
    }

    /**
     * The field defaults remain: userId is null and userBanId is 0.
     */
    public UpdateUserBanDisableRequest() {
        setUserId(this.userId);
        setUserBanId(this.userBanId);
    }

    public UpdateUserBanDisableRequest(UserId userId, long userBanId) {
        setUserId(userId);
        setUserBanId(userBanId);
    }

    /**
     * Makes a shallow copy via Object.clone, so the clone and this request share one UserId
     * object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares the exact class, so subclass instances are never equal to this type.
        if (UpdateUserBanDisableRequest.class != obj.getClass()) {
            return false;
        }
        UpdateUserBanDisableRequest updateUserBanDisableRequest = (UpdateUserBanDisableRequest) obj;
        if (JceUtil.equals(this.userId, updateUserBanDisableRequest.userId) && JceUtil.equals(this.userBanId, updateUserBanDisableRequest.userBanId)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode combines the two hashes a and b as 31*(31+a)+b. For hashes 5 and 7 that is
     * 31*36+7 = 1123.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.userBanId)});
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userId, 0);
        jceOutputStream.write(this.userBanId, 1);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.userBanId, "userBanId");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Both tags are read with required set to true, so the passed userBanId is not used as a
        // fallback for a missing tag, as it would be in an optional read.
        setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        setUserBanId(jceInputStream.read(this.userBanId, 1, true));
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId id) {
        this.userId = id;
    }

    public long getUserBanId() {
        return this.userBanId;
    }

    public void setUserBanId(long userBanId) {
        this.userBanId = userBanId;
    }

    /**
     * Turns the byte array written by writeToParcel back into a request through a fresh instance
     * and readFrom.
     */
    public static final Parcelable.Creator<UpdateUserBanDisableRequest> CREATOR = new Parcelable.Creator<UpdateUserBanDisableRequest>() {
        @Override
        public UpdateUserBanDisableRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UpdateUserBanDisableRequest updateUserBanDisableRequest = new UpdateUserBanDisableRequest();
            updateUserBanDisableRequest.readFrom(jceInputStream);
            return updateUserBanDisableRequest;
        }

        @Override
        public UpdateUserBanDisableRequest[] newArray(int size) {
            return new UpdateUserBanDisableRequest[size];
        }
    };

    /**
     * 0 means the Parcel carries no file descriptors, only the JCE byte array.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
