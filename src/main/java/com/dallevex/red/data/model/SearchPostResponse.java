/*
 * Holds a post search reply of a common result, a list of PostDoc records and a post count, under
 * JCE tags 0 to 2. Here result is optional on both sides: writeTo skips it when null and readFrom
 * reads it as optional, so a reply may lack it entirely. Parcels carry the same JCE bytes as a
 * single array, which CREATOR decodes. The static cache_ templates are shared by all instances and
 * created on the first decode.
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

public class SearchPostResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding templates for tags 0 and 1, created lazily and shared by every instance.
     */
    public static CommonResponse cache_result;
    public static ArrayList<PostDoc> cache_postList;

    public CommonResponse result = null;
    public ArrayList<PostDoc> postList = null;
    public long postCount = 0;

    public SearchPostResponse() {
        this.setResult(this.result);
        this.setPostList(this.postList);
        this.setPostCount(this.postCount);
    }

    public SearchPostResponse(CommonResponse result, ArrayList<PostDoc> postList, long postCount) {
        this.setResult(result);
        this.setPostList(postList);
        this.setPostCount(postCount);
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setPostList(ArrayList<PostDoc> postList) {
        this.postList = postList;
    }

    public ArrayList<PostDoc> getPostList() {
        return this.postList;
    }

    public void setPostCount(long postCount) {
        this.postCount = postCount;
    }

    public long getPostCount() {
        return this.postCount;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipped when null, which readFrom matches by reading tag 0 as optional, so callers must
        // allow for a reply without a result.
        if (null != this.result) {
            _os.write((JceStruct) this.result, 0);
        }

        // postList is also optional. postCount is always written.
        if (null != this.postList) {
            _os.write(this.postList, 1);
        }

        _os.write(this.postCount, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }

        // Optional here, so a missing tag 0 does not fail the decode.
        this.setResult((CommonResponse) _is.read(cache_result, 0, false));
        if (cache_postList == null) {
            cache_postList = new ArrayList();
            // A blank PostDoc acts as the element template, so tag 1 decodes as a list of PostDoc
            // structs.
            cache_postList.add(new PostDoc());
        }

        this.setPostList((ArrayList) _is.read(cache_postList, 1, false));
        // The current postCount is the default, so a fresh instance keeps 0 when tag 2 is absent.
        this.setPostCount(_is.read(this.postCount, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.result, "result");
        _ds.display(this.postList, "postList");
        _ds.display(this.postCount, "postCount");
    }

    /**
     * Requires exactly this class, plus matching result, postList and postCount.
     */
    public boolean equals(Object o) {
        boolean equal = false;
        if (this == o) {
            equal = true;
        } else if (null != o && SearchPostResponse.class == o.getClass()) {
            SearchPostResponse p = (SearchPostResponse) o;
            equal = JceUtil.equals(this.result, p.result) && JceUtil.equals(this.postList, p.postList) && JceUtil.equals(this.postCount, p.postCount);
        }

        return equal;
    }

    /**
     * Hashes the same three fields equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.postList), JceUtil.hashCode(this.postCount)});
    }

    /**
     * Gives null rather than an exception if super.clone refuses.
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
        return "Red.SearchPostResponse";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are unused. The Parcel gets one JCE byte array, which createFromParcel reads back.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<SearchPostResponse> CREATOR = new Creator() {
        public SearchPostResponse createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // A fresh instance keeps its defaults for every optional tag missing from the bytes.
            SearchPostResponse result = new SearchPostResponse();
            result.readFrom(is);
            return result;
        }

        public SearchPostResponse[] newArray(int size) {
            return new SearchPostResponse[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchPostResponse";
    }
}
