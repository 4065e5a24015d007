/*
 * Wraps a single long systemCode as a request struct. The struct can be written to and read from
 * the JCE tagged binary format, and passed across Android Parcels. Both directions use only tag 0.
 * The Parcel path stores the JCE bytes as one byte array, so the two directions stay in step as
 * long as writeTo and readFrom keep the same tag.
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

public class GetUserInfoBySystemCodeRequest extends JceStruct implements Cloneable, Parcelable {
    public long systemCode = 0L;

    /**
     * systemCode starts at 0, and the setter call reassigns that default.
     */
    public GetUserInfoBySystemCodeRequest() {
        this.setSystemCode(this.systemCode);
    }

    /**
     * Returns the copy made by super.clone(), or null if that call throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.systemCode, "systemCode");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetUserInfoBySystemCodeRequest.class != o.getClass()) {
            return false;
        } else {
            GetUserInfoBySystemCodeRequest other = (GetUserInfoBySystemCodeRequest)o;
            return JceUtil.equals(this.systemCode, other.systemCode);
        }
    }

    public long getSystemCode() {
        return this.systemCode;
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, so the two methods stay consistent.
        int[] hashes = new int[]{JceUtil.hashCode(this.systemCode)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tag 0 is required, so a stream without it fails to decode. The current systemCode is
        // only passed as the read default.
        this.setSystemCode(stream.read(this.systemCode, 0, true));
    }

    public void setSystemCode(long systemCode) {
        this.systemCode = systemCode;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Always written, because a primitive long has no null case and readFrom requires tag 0.
        stream.write(this.systemCode, 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct with writeTo and stores the result as a single byte array in the
        // Parcel.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetUserInfoBySystemCodeRequest> CREATOR = new Creator<GetUserInfoBySystemCodeRequest>() {
        @Override
        public GetUserInfoBySystemCodeRequest[] newArray(int size) {
            return new GetUserInfoBySystemCodeRequest[size];
        }

        @Override
        public GetUserInfoBySystemCodeRequest createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it into a new request
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserInfoBySystemCodeRequest request = new GetUserInfoBySystemCodeRequest();
            request.readFrom(stream);
            return request;
        }
    };

    public GetUserInfoBySystemCodeRequest(long systemCode) {
        this.setSystemCode(systemCode);
    }

    /**
     * Returns the JCE-side struct name, which differs from the Java class name that fullClassName
     * returns.
     */
    public String className() {
        return "Red.GetUserInfoBySystemCodeRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetUserInfoBySystemCodeRequest";
    }
}
