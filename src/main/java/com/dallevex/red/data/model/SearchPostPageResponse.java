/*
 * Holds a paged post search reply: a common result, a list of PostDoc records and a total count,
 * under JCE tags 0 to 2. writeTo and readFrom pair each field with the same tag, and changing a
 * tag on one side breaks decoding on the other. Parcels carry the encoded bytes as a single array,
 * which CREATOR decodes into a new instance. The static cache_ templates are created once and
 * shared.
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

public class SearchPostPageResponse extends JceStruct implements Cloneable, Parcelable {
    public static CommonResponse cache_result;
    /**
     * Decoding templates for tags 0 and 1. They are static and lazily created in readFrom.
     */
    public static ArrayList<PostDoc> cache_data;

    public CommonResponse result = null;
    public ArrayList<PostDoc> data = null;
    public long totalCount = 0;

    public SearchPostPageResponse() {
        this.setResult(this.result);
        this.setData(this.data);
        this.setTotalCount(this.totalCount);
    }

    public SearchPostPageResponse(CommonResponse result, ArrayList<PostDoc> data, long totalCount) {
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

    public void setData(ArrayList<PostDoc> data) {
        this.data = data;
    }

    public ArrayList<PostDoc> getData() {
        return this.data;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    /**
     * result is written without a null check and read as required. data is written only when
     * non-null and read as optional. totalCount is always written.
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

        // A stream without tag 0 fails to decode, because result is required.
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        if (cache_data == null) {
            cache_data = new ArrayList();
            // A single blank PostDoc serves as the element template, so tag 1 is decoded as a list
            // of PostDoc structs, each through its own readFrom.
            cache_data.add(new PostDoc());
        }

        this.setData((ArrayList) _is.read(cache_data, 1, false));
        // The current totalCount is the default, so a fresh instance keeps 0 when tag 2 is absent.
        this.setTotalCount(_is.read(this.totalCount, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.result, "result");
        _ds.display(this.data, "data");
        _ds.display(this.totalCount, "totalCount");
    }

    /**
     * Requires exactly this class and matching result, data and totalCount.
     */
    public boolean equals(Object o) {
        boolean equal = false;
        if (this == o) {
            equal = true;
        } else if (null != o && SearchPostPageResponse.class == o.getClass()) {
            SearchPostPageResponse p = (SearchPostPageResponse) o;
            equal = JceUtil.equals(this.result, p.result) && JceUtil.equals(this.data, p.data) && JceUtil.equals(this.totalCount, p.totalCount);
        }

        return equal;
    }

    /**
     * Hashes the same three fields equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.data), JceUtil.hashCode(this.totalCount)});
    }

    /**
     * Returns null rather than throwing if super.clone refuses.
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
        return "Red.SearchPostPageResponse";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored. The object is stored as one JCE byte array, which createFromParcel
     * reads back.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<SearchPostPageResponse> CREATOR = new Creator() {
        public SearchPostPageResponse createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // Optional tags missing from the bytes leave this fresh instance's defaults in place.
            SearchPostPageResponse result = new SearchPostPageResponse();
            result.readFrom(is);
            return result;
        }

        public SearchPostPageResponse[] newArray(int size) {
            return new SearchPostPageResponse[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchPostPageResponse";
    }
}
