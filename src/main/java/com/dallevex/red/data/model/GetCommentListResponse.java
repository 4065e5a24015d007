/*
 * Response model pairing a required CommonResponse (tag 0) with an optional list of Comment
 * objects (tag 1), encoded with JCE. writeTo and readFrom define the tag layout. The Parcelable
 * methods carry exactly the writeTo bytes and rebuild the object through readFrom. The two static
 * caches are shared decode templates, built once on the first readFrom and reused by later
 * instances.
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

public class GetCommentListResponse extends JceStruct implements Cloneable, Parcelable {
    public static CommonResponse cache_result;
    /**
     * Template list with a single Comment, from which JCE list decoding takes the element type.
     */
    public static ArrayList<Comment> cache_comments;

    public CommonResponse result = null;

    public ArrayList<Comment> comments = null;

    /**
     * Starts with null result and comments; readFrom or the two-argument constructor fills them.
     */
    public GetCommentListResponse() {
        this.setResult(result);
        this.setComments(comments);
    }

    public GetCommentListResponse(CommonResponse result, ArrayList<Comment> comments) {
        this.setResult(result);
        this.setComments(comments);
    }

    public String className() {
        return "Red.GetCommentListResponse";
    }

    @Override
    public Object clone() {
        // Shallow copy, so the original and the clone share one comments list and one result; null
        // is returned if the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(comments, "comments");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCommentListResponse.class != o.getClass()) {
            return false;
        }
        GetCommentListResponse t = (GetCommentListResponse) o;
        // Both fields go through JceUtil.equals, so two instances with null comments lists compare
        // equal on that field.
        return (JceUtil.equals(result, t.result))
                && (JceUtil.equals(comments, t.comments));
    }

    public CommonResponse getResult() {
        return result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public int hashCode() {
        // Hashes a and b combine as 31*(31+a)+b; a=3 and b=4 give 1058.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(comments)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // Required tag: input without a result is rejected rather than decoded with a null result.
        this.setResult((CommonResponse) _is.read((JceStruct) cache_result, 0, true));

        if (null == cache_comments) {
            // The placeholder Comment must be in the list before the read; without it the reader
            // has no element type.
            cache_comments = new ArrayList<Comment>();
            Comment comment = new Comment();
            cache_comments.add(comment);
        }
        // Optional tag 1, so a response that carries no comment list still decodes.
        this.setComments((java.util.ArrayList<com.dallevex.red.data.model.Comment>) _is.read(cache_comments, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(result, 0);

        if (null != this.comments) {
            // Skipped when null, which the optional read accepts; an empty list is still written.
            _os.write(comments, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // One length-prefixed byte array holds the whole encoding, and CREATOR reads it back with
        // createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<com.dallevex.red.data.model.GetCommentListResponse> CREATOR = new Parcelable.Creator<com.dallevex.red.data.model.GetCommentListResponse>() {
        @Override
        public com.dallevex.red.data.model.GetCommentListResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            com.dallevex.red.data.model.GetCommentListResponse _js = new com.dallevex.red.data.model.GetCommentListResponse();
            _js.readFrom(_is);
            return _js;
        }

        @Override
        public com.dallevex.red.data.model.GetCommentListResponse[] newArray(int size) {
            return new com.dallevex.red.data.model.GetCommentListResponse[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetCommentListResponse";
    }
}
