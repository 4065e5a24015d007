/*
 * Holds a response with a result block, a list of CommentResponse entries and a total count,
 * encoded as JCE tags 0, 1 and 2. Unlike the request types, writeTo leaves out result and list
 * when they are null, and readFrom treats every tag as optional. The Parcel methods wrap the same
 * JCE bytes, so createFromParcel accepts only data produced by writeToParcel.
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

public class SelectCommentResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel through readFrom; changing how either side
     * stores the bytes breaks the other.
     */
    public static final Creator<SelectCommentResponse> CREATOR = new Creator<SelectCommentResponse>() {
        @Override
        public SelectCommentResponse createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SelectCommentResponse o = new SelectCommentResponse();
            o.readFrom(is);
            return o;
        }

        @Override
        public SelectCommentResponse[] newArray(int size) {
            return new SelectCommentResponse[size];
        }
    };
    public CommonResponse result = null;
    /**
     * May be null before setList is called, and writeTo then omits tag 1 entirely.
     */
    public ArrayList<CommentResponse> list = null;
    public long totalCount = 0;

    /**
     * Runs each declared default through its setter, leaving null result and list and a zero
     * totalCount.
     */
    public SelectCommentResponse() {
        setResult(this.result);
        setList(this.list);
        setTotalCount(this.totalCount);
    }

    public SelectCommentResponse(CommonResponse result, ArrayList<CommentResponse> list, long totalCount) {
        setResult(result);
        setList(list);
        setTotalCount(totalCount);
    }

    public String className() {
        return "Red.SelectCommentResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SelectCommentResponse";
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public ArrayList<CommentResponse> getList() {
        return this.list;
    }

    public void setList(ArrayList<CommentResponse> list) {
        this.list = list;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These null checks drop a missing result or list from the stream instead of writing it;
        // readFrom reads both tags as optional to match.
        if (null != this.result) {
            jceOutputStream.write(result, 0);
        }
        if (null != this.list) {
            jceOutputStream.write(list, 1);
        }
        jceOutputStream.write(totalCount, 2);
    }

    public static CommonResponse cache_result;
    /**
     * Holds one placeholder CommentResponse so the reader can tell what element type the list
     * holds; it is shared by all instances and built on first use.
     */
    public static ArrayList<CommentResponse> cache_list;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) jceInputStream.read(cache_result, 0, false));
        if (null == cache_list) {
            cache_list = new ArrayList<>();
            CommentResponse _elem = new CommentResponse();
            cache_list.add(_elem);
        }
        setList((ArrayList<CommentResponse>) jceInputStream.read(cache_list, 1, false));
        // totalCount falls back to its current value when tag 2 is absent, which is 0 on a freshly
        // built response.
        setTotalCount(jceInputStream.read(this.totalCount, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer _sb = new JceDisplayer(sb, indent);
        _sb.display(this.result, "result");
        _sb.display(this.list, "list");
        _sb.display(this.totalCount, "totalCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (SelectCommentResponse.class != o.getClass()) {
            return false;
        } else {
            SelectCommentResponse other = (SelectCommentResponse) o;
            // Short-circuits at the first differing field; objects of any other class, subclasses
            // included, are never equal.
            return (!JceUtil.equals(this.result, other.result)) ? false : (!JceUtil.equals(this.list, other.list)) ? false : JceUtil.equals(this.totalCount, other.totalCount);
        }
    }

    @Override
    public int hashCode() {
        // With per-field hashes a, b and c, Arrays.hashCode gives 29791 + 961a + 31b + c, since it
        // starts at 1 and applies 31 * h + e three times.
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(this.result);
        result[1] = JceUtil.hashCode(this.list);
        result[2] = JceUtil.hashCode(this.totalCount);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // Yields the superclass clone, or null if CloneNotSupportedException is thrown.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
