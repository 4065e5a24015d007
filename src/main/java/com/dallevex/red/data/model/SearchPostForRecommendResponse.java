/*
 * Holds the reply to the recommendation search: a common result, a list of long ids and a total
 * count, under JCE tags 0 to 2. writeTo and readFrom must keep the same tag for each field.
 * writeToParcel and CREATOR carry those same bytes through an Android Parcel. The static cache_
 * templates are shared across instances and are created on the first decode.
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

public class SearchPostForRecommendResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding templates for tags 0 and 1. readFrom creates them lazily, and all instances share
     * them.
     */
    public static CommonResponse cache_result;
    public static ArrayList<Long> cache_data;

    public CommonResponse result = null;
    public ArrayList<Long> data = null;
    public long totalCount = 0;

    public SearchPostForRecommendResponse() {
        this.setResult(this.result);
        this.setData(this.data);
        this.setTotalCount(this.totalCount);
    }

    public SearchPostForRecommendResponse(CommonResponse result, ArrayList<Long> data, long totalCount) {
        this.setResult(result);
        this.setData(data);
        this.setTotalCount(totalCount);
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setData(ArrayList<Long> data) {
        this.data = data;
    }

    public ArrayList<Long> getData() {
        return this.data;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    /**
     * result is written without a null check and read back as required. data is skipped when null
     * and read as optional. totalCount is always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write((JceStruct) this.result, 0);
        if (null != this.data) {
            _os.write(this.data, 1);
        }

        _os.write(this.totalCount, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }

        // Decoding fails if tag 0 is missing, because result is required.
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        // The single 0L entry tells the reader to decode tag 1 as a list of longs.
        if (cache_data == null) {
            cache_data = new ArrayList();
            cache_data.add(0L);
        }

        this.setData((ArrayList) _is.read(cache_data, 1, false));
        // Passing the current totalCount as the default leaves a fresh instance at 0 when tag 2 is
        // absent.
        this.setTotalCount(_is.read(this.totalCount, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.result, "result");
        _ds.display(this.data, "data");
        _ds.display(this.totalCount, "totalCount");
    }

    /**
     * Only objects of exactly this class can be equal, and all three fields must match.
     */
    public boolean equals(Object o) {
        boolean equal = false;
        if (this == o) {
            equal = true;
        } else if (null != o && SearchPostForRecommendResponse.class == o.getClass()) {
            SearchPostForRecommendResponse p = (SearchPostForRecommendResponse) o;
            equal = JceUtil.equals(this.result, p.result) && JceUtil.equals(this.data, p.data) && JceUtil.equals(this.totalCount, p.totalCount);
        }

        return equal;
    }

    /**
     * Uses the same three fields as equals, so equal responses give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.data), JceUtil.hashCode(this.totalCount)});
    }

    /**
     * Yields null instead of throwing if super.clone refuses.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "Red.SearchPostForRecommendResponse";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. The Parcel receives one byte array, which createFromParcel
     * reads back in the same position.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<SearchPostForRecommendResponse> CREATOR = new Creator() {
        public SearchPostForRecommendResponse createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // A fresh instance keeps its defaults for any optional tag missing from the bytes.
            SearchPostForRecommendResponse result = new SearchPostForRecommendResponse();
            result.readFrom(is);
            return result;
        }

        public SearchPostForRecommendResponse[] newArray(int size) {
            return new SearchPostForRecommendResponse[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchPostForRecommendResponse";
    }
}
