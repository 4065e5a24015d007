/*
 * Holds a reply made of a CommonResponse result, a list of UserAndCounter entries and a totalSize
 * count. These are encoded with JCE tags 0, 1 and 2, and carried over Android Parcels as one JCE
 * byte array. result is optional in both directions: writeTo skips it when it is null, and
 * readFrom does not require it. Static templates for result and for the list element are built on
 * the first decode and then shared by all instances.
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

public class GetUserInfoResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 0. readFrom creates it the first time it is needed.
     */
    public static CommonResponse cache_result;
    /**
     * Template list with one empty UserAndCounter, which tells the stream which element struct to
     * build for tag 1.
     */
    public static ArrayList<UserAndCounter> cache_data;
    public CommonResponse result = null;
    public ArrayList<UserAndCounter> data = null;
    public long totalSize = 0L;

    /**
     * Leaves result and data null and totalSize 0. The setter calls reassign those same defaults.
     */
    public GetUserInfoResponse() {
        this.setResult(this.result);
        this.setData(this.data);
        this.setTotalSize(this.totalSize);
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
        displayer.display(this.result, "result");
        displayer.display(this.data, "data");
        displayer.display(this.totalSize, "totalSize");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetUserInfoResponse.class != o.getClass()) {
            return false;
        } else {
            GetUserInfoResponse other = (GetUserInfoResponse)o;
            return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.data, other.data) && JceUtil.equals(this.totalSize, other.totalSize);
        }
    }

    public ArrayList<UserAndCounter> getData() {
        return this.data;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hash
        // codes.
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.data), JceUtil.hashCode(this.totalSize)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(cache_result == null) {
            cache_result = new CommonResponse();
        }

        // Tag 0 is read as optional, which matches writeTo leaving it out when result is null.
        this.setResult((CommonResponse)stream.read(cache_result, 0, false));
        if(cache_data == null) {
            cache_data = new ArrayList();
            UserAndCounter element = new UserAndCounter();
            cache_data.add(element);
        }

        // Tag 1 is optional too, and writeTo writes it only when data is non-null.
        this.setData((ArrayList)stream.read(cache_data, 1, false));
        // The current totalSize is passed as the default, so a missing tag 2 keeps 0 on a fresh
        // instance.
        this.setTotalSize(stream.read(this.totalSize, 2, false));
    }

    public void setData(ArrayList<UserAndCounter> data) {
        this.data = data;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // With this check and the one for data, an instance whose result and data are both null
        // encodes only tag 2.
        if(this.result != null) {
            stream.write(this.result, 0);
        }

        if(this.data != null) {
            stream.write(this.data, 1);
        }

        // totalSize is a primitive long and is always written.
        stream.write(this.totalSize, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct with writeTo and stores the result as a single byte array in the
        // Parcel.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetUserInfoResponse> CREATOR = new Creator<GetUserInfoResponse>() {
        @Override
        public GetUserInfoResponse[] newArray(int size) {
            return new GetUserInfoResponse[size];
        }

        @Override
        public GetUserInfoResponse createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the bytes are wrapped into a JceInputStream and decoded into
            // a fresh instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserInfoResponse response = new GetUserInfoResponse();
            response.readFrom(stream);
            return response;
        }
    };

    public GetUserInfoResponse(CommonResponse result, ArrayList<UserAndCounter> data, long totalSize) {
        this.setResult(result);
        this.setData(data);
        this.setTotalSize(totalSize);
    }

    /**
     * Returns the JCE-side struct name, which differs from the Java class name that fullClassName
     * returns.
     */
    public String className() {
        return "Red.GetUserInfoResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetUserInfoResponse";
    }
}
