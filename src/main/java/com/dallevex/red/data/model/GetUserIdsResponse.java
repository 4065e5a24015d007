/*
 * Carries a reply that pairs a CommonResponse result with a list of user ids and a lastId value.
 * It moves this data through the JCE tagged binary format and through Android Parcels. writeTo and
 * readFrom agree on tag 0 for result, tag 1 for userIds and tag 2 for lastId. The Parcel path
 * wraps those same JCE bytes in one byte array, so any tag change must be made in both methods.
 * The static cache objects are built on the first decode and shared by every instance as type
 * templates for the stream.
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

public class GetUserIdsResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 0. The first readFrom call creates it and every later call
     * reuses it.
     */
    public static CommonResponse cache_result;
    /**
     * Template list holding one Long 0, so the stream knows the element type of tag 1. Every
     * instance shares it.
     */
    public static ArrayList<Long> cache_userIds;
    public CommonResponse result = null;
    public ArrayList<Long> userIds = null;
    public long lastId = 0L;

    /**
     * Leaves result and userIds null and lastId 0. The setter calls reassign those same defaults.
     */
    public GetUserIdsResponse() {
        setResult(result);
        setUserIds(userIds);
        setLastId(lastId);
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
        displayer.display(this.userIds, "userIds");
        displayer.display(this.lastId, "lastId");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetUserIdsResponse.class != o.getClass()) {
            return false;
        } else {
            GetUserIdsResponse other = (GetUserIdsResponse)o;
            return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.userIds, other.userIds) && JceUtil.equals(this.lastId, other.lastId);
        }
    }

    public long getLastId() {
        return this.lastId;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public ArrayList<Long> getUserIds() {
        return this.userIds;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hash
        // codes.
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.userIds), JceUtil.hashCode(this.lastId)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(cache_result == null) {
            cache_result = new CommonResponse();
        }

        // Tag 0 is read as required, so a stream without it fails to decode.
        this.setResult((CommonResponse)stream.read(cache_result, 0, true));
        if(cache_userIds == null) {
            cache_userIds = new ArrayList();
            Long element = Long.valueOf(0L);
            cache_userIds.add(element);
        }

        // Tag 1 is optional, which matches writeTo leaving the list out when it is null.
        this.setUserIds((ArrayList)stream.read(cache_userIds, 1, false));
        // The current lastId is passed as the default, so a missing tag 2 keeps 0 on a fresh
        // instance.
        this.setLastId(stream.read(this.lastId, 2, false));
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setUserIds(ArrayList<Long> userIds) {
        this.userIds = userIds;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // result is written without a null check, which matches readFrom treating tag 0 as
        // required.
        stream.write(this.result, 0);
        if(this.userIds != null) {
            stream.write(this.userIds, 1);
        }

        stream.write(this.lastId, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct is stored as one JCE-encoded byte array, which createFromParcel reads
        // back with createByteArray.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetUserIdsResponse> CREATOR = new Creator<GetUserIdsResponse>() {
        @Override
        public GetUserIdsResponse[] newArray(int size) {
            return new GetUserIdsResponse[size];
        }

        @Override
        public GetUserIdsResponse createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the bytes are wrapped into a JceInputStream and decoded into
            // a fresh instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserIdsResponse response = new GetUserIdsResponse();
            response.readFrom(stream);
            return response;
        }
    };

    public GetUserIdsResponse(CommonResponse result, ArrayList<Long> userIds, long lastId) {
        this.setResult(result);
        this.setUserIds(userIds);
        this.setLastId(lastId);
    }

    /**
     * Returns the JCE-side struct name, which differs from the Java class name that fullClassName
     * returns.
     */
    public String className() {
        return "Red.GetUserIdsResponse";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetUserIdsResponse";
    }
}
