/*
 * Carries the answer to a statistics query: a common result struct in tag 0, a list of PostStats
 * in tag 1 and totalSize in tag 2. readFrom relies on static templates, including a one-element
 * list, to tell the JCE stream how to decode the nested struct and the list items. writeTo leaves
 * out whichever of result and data is null, and the Parcelable path wraps the same encoding in a
 * byte array.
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
 * 查询帖子相关的统计数据
 * */
public class PostStatsQueryResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * These are built lazily by the first readFrom call and reused by every later decode in any
     * instance.
     */
    public static CommonResponse cache_result;
    public static ArrayList<PostStats> cache_data;
    public CommonResponse result = null;
    /**
     * Stays null until it is set or decoded; getData returns this reference directly, so a caller
     * that modifies the list changes this object.
     */
    public ArrayList<PostStats> data = null;
    public long totalSize = 0L;

    public PostStatsQueryResponse() {
        this.setResult(this.result);
        this.setData(this.data);
        this.setTotalSize(this.totalSize);
    }

    public PostStatsQueryResponse(CommonResponse result, ArrayList<PostStats> data, long totalSize) {
        this.setResult(result);
        this.setData(data);
        this.setTotalSize(totalSize);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "Red.PostStatsQueryResponse";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.result, "result");
        _os.display(this.data, "data");
        _os.display(this.totalSize, "totalSize");
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(null == obj) {
            return false;
        } else if(PostStatsQueryResponse.class != obj.getClass()) {
            return false;
        } else {
            PostStatsQueryResponse other = (PostStatsQueryResponse)obj;
            // List equality goes through JceUtil.equals, so element order and each element's
            // PostStats.equals decide the result.
            return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.data, other.data) && JceUtil.equals(this.totalSize, other.totalSize);
        }
    }

    public ArrayList<PostStats> getData() {
        return this.data;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostStatsQueryResponse";
    }

    public int hashCode() {
        int[] result = new int[]{ JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.data),
                JceUtil.hashCode(this.totalSize) };
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        this.setResult((CommonResponse)_is.read(cache_result, 0, false));
        if (cache_data == null) {
            // The list is seeded with one default PostStats so the stream has an element type for
            // decoding tag 1; it is built once and then reused.
            cache_data = new ArrayList<>();
            PostStats _elem0 = new PostStats();
            cache_data.add(_elem0);
        }
        // The unchecked cast assumes the stream hands back a list of PostStats for tag 1.
        this.setData((ArrayList<PostStats>)_is.read(cache_data, 1, false));
        // totalSize keeps its current value when tag 2 is absent.
        this.setTotalSize(_is.read(this.totalSize, 2, false));
    }

    public void setData(ArrayList<PostStats> data) {
        this.data = data;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.result) {
            _os.write((JceStruct)this.result, 0);
        }
        // A null data list omits tag 1, while an empty list is still written as tag 1.
        if (null != this.data) {
            _os.write(this.data, 1);
        }
        // totalSize is always written, even when it is 0.
        _os.write(this.totalSize, 2);
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PostStatsQueryResponse> CREATOR = new Parcelable.Creator<PostStatsQueryResponse>(){
        public PostStatsQueryResponse createFromParcel(Parcel source) {
            // Reads the byte array produced by writeToParcel and decodes it into a fresh instance
            // via readFrom.
            byte[] byte_data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byte_data);
            PostStatsQueryResponse _object = new PostStatsQueryResponse();
            _object.readFrom(_is);
            return _object;
        }

        public PostStatsQueryResponse[] newArray(int size) {
            return new PostStatsQueryResponse[size];
        }
    };
}
