/*
 * Represents a photographer-list result: a common result, an optional list of Photographer entries
 * and a long total count, encoded as JCE tags 0 to 2 and wrapped in a byte array for Android
 * Parcels. readFrom requires tag 0 and treats the list and the total as optional. writeTo omits a
 * null list but always writes the result and the total. Decoding relies on static prototypes
 * shared by every instance, including a one-element list whose entry tells the stream the element
 * type.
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

/**
 * 获取摄影师列表结果
 */
public class GetPhotographersResponse extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPhotographersResponse> CREATOR = new Parcelable.Creator<GetPhotographersResponse>() {
        // Decodes the array written by writeToParcel into a default instance via readFrom.
        public GetPhotographersResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPhotographersResponse response = new GetPhotographersResponse();
            response.readFrom(stream);
            return response;
        }

        public GetPhotographersResponse[] newArray(int size) {
            return new GetPhotographersResponse[size];
        }
    };

    /**
     * Decoding prototype for tag 0, created lazily in readFrom.
     */
    public static CommonResponse cache_result;
    public CommonResponse result = null;

    
    /**
     * 摄影师列表
     */
    public static ArrayList<Photographer> cache_photographers;
    /**
     * Stays null when the default constructor is used, in which case writeTo omits tag 1.
     */
    public ArrayList<Photographer> photographers = null;

    
    /**
     * 总数
     */
    public long totalSize = 0L;

    /**
     * Leaves result and photographers null and totalSize at 0; the setter calls only reassign
     * those defaults.
     */
    public GetPhotographersResponse() {
        this.setResult(this.result);
        this.setPhotographers(this.photographers);
        this.setTotalSize(this.totalSize);
    }

    public GetPhotographersResponse(CommonResponse result, ArrayList<Photographer> photographers, long totalSize) {
        this.setResult(result);
        this.setPhotographers(photographers);
        this.setTotalSize(totalSize);
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is caught.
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
        return "Red.GetPhotographersResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetPhotographersResponse";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.photographers, "photographers");
        displayer.display(this.totalSize, "totalSize");
    }

    /**
     * Requires the identical class, then compares result, photographers and totalSize via
     * JceUtil.equals, returning false at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            final Class<?> clazz = o.getClass();
            if (GetPhotographersResponse.class != clazz) {
                return false;
            } else {
                GetPhotographersResponse other = (GetPhotographersResponse)o;
                return !JceUtil.equals(this.result, other.result) ? false : (!JceUtil.equals(this.photographers, other.photographers) ? false : (!JceUtil.equals(this.totalSize, other.totalSize) ? false : true));
            }
        }
    }

    /**
     * Combines the three field hashes with Arrays.hashCode, covering exactly the fields that
     * equals checks.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.photographers), JceUtil.hashCode(this.totalSize)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (GetPhotographersResponse.cache_result == null) {
            GetPhotographersResponse.cache_result = new CommonResponse();
        }

        this.setResult((CommonResponse)stream.read(GetPhotographersResponse.cache_result, 0, true));
        // The prototype list is given one Photographer so the stream has an element instance to
        // decode entries with; it is built only once and then reused.
        if (GetPhotographersResponse.cache_photographers == null) {
            GetPhotographersResponse.cache_photographers = new ArrayList<>();
            Photographer photographer = new Photographer();
            GetPhotographersResponse.cache_photographers.add(photographer);
        }

        // Tag 1 is optional; the raw ArrayList cast takes the element type from the prototype, so
        // the list is unchecked at compile time.
        this.setPhotographers((ArrayList)stream.read(GetPhotographersResponse.cache_photographers, 1, false));
        // totalSize passes its current value as the fallback for optional tag 2.
        this.setTotalSize(stream.read(this.totalSize, 2, false));
    }

    public void setPhotographers(ArrayList<Photographer> photographers) {
        this.photographers = photographers;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.result, 0);
        // A null list is skipped, leaving tag 1 absent, which the optional read accepts.
        if (this.photographers != null) {
            stream.write(this.photographers, 1);
        }

        stream.write(this.totalSize, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as a single array; flags are unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public ArrayList<Photographer> getPhotographers() {
        return this.photographers;
    }

    public long getTotalSize() {
        return this.totalSize;
    }
}
