/*
 * Carries a user's new phone number as a JCE struct that can also pass through an Android Parcel.
 * writeTo emits userId as tag 0 and phone as tag 1, and readFrom reads both tags as required.
 * writeToParcel and CREATOR wrap that same encoding in a byte array, so the tag numbers in writeTo
 * and readFrom must stay in step.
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

public class UpdatePhoneRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 0. It is created lazily on the first readFrom and shared by all
     * instances of this class.
     */
    public static UserId cache_userId;
    public UserId userId = null;
    public String phone = "";

    public String className() {
        return "Red.UpdatePhoneRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UpdatePhoneRequest";
    }

    public UpdatePhoneRequest() {
        setUserId(this.userId);
        setPhone(this.phone);
    }

    public UpdatePhoneRequest(UserId userId, String phone) {
        setUserId(userId);
        setPhone(phone);
    }

    /**
     * Object.clone gives a shallow copy, so the clone and the original hold the same UserId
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
        // Requires the exact class, so subclass instances compare unequal.
        if (UpdatePhoneRequest.class != obj.getClass()) {
            return false;
        }
        UpdatePhoneRequest updatePhoneRequest = (UpdatePhoneRequest) obj;
        if (JceUtil.equals(this.userId, updatePhoneRequest.userId) && JceUtil.equals(this.phone, updatePhoneRequest.phone)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b. For hashes 1 and 2 that
     * is 31*32+2 = 994, while swapped it is 31*33+1 = 1024, so order counts.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.phone)});
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both fields are written without a null check, matching readFrom, which expects both tags
        // to be present.
        jceOutputStream.write(this.userId, 0);
        jceOutputStream.write(this.phone, 1);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.phone, "phone");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Passing true marks tags 0 and 1 as required, so decoding does not fall back to the
        // passed defaults for a missing tag.
        setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        setPhone(jceInputStream.readString(1, true));
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId id) {
        this.userId = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static final Parcelable.Creator<UpdatePhoneRequest> CREATOR = new Parcelable.Creator<UpdatePhoneRequest>() {
        @Override
        public UpdatePhoneRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UpdatePhoneRequest updatePhoneRequest = new UpdatePhoneRequest();
            updatePhoneRequest.readFrom(jceInputStream);
            return updatePhoneRequest;
        }

        @Override
        public UpdatePhoneRequest[] newArray(int size) {
            return new UpdatePhoneRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags are unused. The Parcel receives only the JCE byte array, which CREATOR later wraps and
     * decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
