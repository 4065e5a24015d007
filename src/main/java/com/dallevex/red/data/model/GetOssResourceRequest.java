/*
 * Describes a request made of a user id and two integer type codes, serialised as a JCE struct
 * with tags 0 to 2 and carried through Android Parcels as the encoded bytes. readFrom treats
 * userId and type as required and resouceType as optional. writeTo emits all three
 * unconditionally, in the same tag order. A lazily created static UserId, shared by all instances,
 * serves as the decoding prototype for tag 0.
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

public class GetOssResourceRequest extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetOssResourceRequest> CREATOR = new Parcelable.Creator<GetOssResourceRequest>() {
        // Wraps the parcel's byte array in a fresh stream and fills a default instance through
        // readFrom, mirroring writeToParcel.
        public GetOssResourceRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetOssResourceRequest request = new GetOssResourceRequest();
            request.readFrom(stream);
            return request;
        }

        public GetOssResourceRequest[] newArray(int size) {
            return new GetOssResourceRequest[size];
        }
    };

    public static UserId cache_userId;
    public UserId userId = null;

    public int type = 0;

    public int resouceType = 0;

    /**
     * Starts with a null userId and both codes at 0; the setters only reassign those defaults.
     */
    public GetOssResourceRequest() {
        this.setUserId(this.userId);
        this.setType(this.type);
        this.setResouceType(this.resouceType);
    }

    public GetOssResourceRequest(UserId userId, int type, int resouceType) {
        this.setUserId(userId);
        this.setType(type);
        this.setResouceType(resouceType);
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "Red.GetOssResourceRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetOssResourceRequest";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.type, "type");
        displayer.display(this.resouceType, "resouceType");
    }

    /**
     * Matches only objects of exactly this class, then compares userId, type and resouceType in
     * that order, stopping at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            final Class<?> clazz = o.getClass();
            if (GetOssResourceRequest.class != clazz) {
                return false;
            } else {
                GetOssResourceRequest other = (GetOssResourceRequest)o;
                return !JceUtil.equals(this.userId, other.userId) ? false : (!JceUtil.equals(this.type, other.type) ? false : (!JceUtil.equals(this.resouceType, other.resouceType) ? false : true));
            }
        }
    }

    /**
     * Hashes the three fields via Arrays.hashCode, so the hash stays consistent with equals.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.type), JceUtil.hashCode(this.resouceType)};
        return Arrays.hashCode(hashes);
    }

    /**
     * The true flags make tags 0 and 1 required, while tag 2 is optional; the current resouceType
     * is passed as the fallback value.
     */
    public void readFrom(JceInputStream stream) {
        if (GetOssResourceRequest.cache_userId == null) {
            GetOssResourceRequest.cache_userId = new UserId();
        }

        this.setUserId((UserId)stream.read(GetOssResourceRequest.cache_userId, 0, true));
        this.setType(stream.read(this.type, 1, true));
        this.setResouceType(stream.read(this.resouceType, 2, false));
    }

    public void setResouceType(int resouceType) {
        this.resouceType = resouceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream stream) {
        // userId has no null guard here, unlike the optional struct fields in the sibling classes;
        // tag 0 is required on read, so it is expected to be set before encoding.
        stream.write(this.userId, 0);
        stream.write(this.type, 1);
        stream.write(this.resouceType, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises via writeTo and stores the resulting bytes as one array; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public UserId getUserId() {
        return this.userId;
    }

    public int getType() {
        return this.type;
    }

    public int getResouceType() {
        return this.resouceType;
    }
}
