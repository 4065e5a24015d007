/*
 * Minimal request struct holding only a user, encoded in the JCE tagged format as a required
 * struct under tag 0. writeTo and readFrom define that layout, and writeToParcel and CREATOR carry
 * the same bytes through an Android Parcel.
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

public class BaseRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created by the first readFrom and shared by every instance as the template that tells the
     * JCE reader which struct type sits at tag 0.
     */
    public static UserId cache_userId;
    public static final Creator<BaseRequest> CREATOR = new Creator<BaseRequest>() {
        // Decodes the byte array from writeToParcel into a default instance through readFrom.
        public BaseRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BaseRequest m = new BaseRequest();
            m.readFrom(is);
            return m;
        }

        public BaseRequest[] newArray(int size) {
            return new BaseRequest[size];
        }
    };
    public UserId userId = null;

    /**
     * Leaves userId null, while writeTo writes it at tag 0 without a null check.
     */
    public BaseRequest() {
        this.setUserId(this.userId);
    }

    public BaseRequest(UserId userId) {
        this.setUserId(userId);
    }

    public String className() {
        return "Red.BaseRequest";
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

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.userId, "userId");
    }

    /**
     * The exact class check keeps subclasses from comparing equal; after that, userId alone
     * decides.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BaseRequest.class != o.getClass()) {
            return false;
        } else {
            BaseRequest _o = (BaseRequest) o;
            return JceUtil.equals(this.userId, _o.userId);
        }
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Hashes only userId, matching what equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId)});
    }

    /**
     * Tag 0 is required, so a stream without a user struct is rejected by the reader.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) _is.read(cache_userId, 0, true));
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BaseRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds the writeTo encoding as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
