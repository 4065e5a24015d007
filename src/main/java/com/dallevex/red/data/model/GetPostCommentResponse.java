/*
 * Holds a common result and an optional list of Comment entries, encoded as JCE tags 0 and 1 and
 * carried through Android Parcels as the encoded byte array. readFrom requires the result and
 * accepts a missing list. writeTo always writes the result and skips a null list. Decoding uses
 * static prototypes shared by all instances, one of them a single-element list whose entry gives
 * the stream the element type.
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
 * 获取帖子评论结果
 */
public class GetPostCommentResponse extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPostCommentResponse> CREATOR = new Parcelable.Creator<GetPostCommentResponse>() {
        // Wraps the parcel's byte array in a stream and decodes it with readFrom, undoing
        // writeToParcel.
        public GetPostCommentResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPostCommentResponse response = new GetPostCommentResponse();
            response.readFrom(stream);
            return response;
        }

        public GetPostCommentResponse[] newArray(int size) {
            return new GetPostCommentResponse[size];
        }
    };

    /**
     * Prototype for tag 0, created on the first readFrom call.
     */
    public static CommonResponse cache_result;
    public CommonResponse result = null;

    
    /**
     * 评论列表
     */
    public static ArrayList<Comment> cache_comments;
    public ArrayList<Comment> comments = null;

    /**
     * Starts with both references null; the setters merely reassign them.
     */
    public GetPostCommentResponse() {
        this.setResult(this.result);
        this.setComments(this.comments);
    }

    public GetPostCommentResponse(CommonResponse result, ArrayList<Comment> comments) {
        this.setResult(result);
        this.setComments(comments);
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown.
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
        return "Red.GetPostCommentResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetPostCommentResponse";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.comments, "comments");
    }

    /**
     * Rejects any object whose runtime class differs, including subclasses, then compares result
     * and comments with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            final Class<?> clazz = o.getClass();
            if (GetPostCommentResponse.class != clazz) {
                return false;
            } else {
                GetPostCommentResponse other = (GetPostCommentResponse)o;
                return !JceUtil.equals(this.result, other.result) ? false : (!JceUtil.equals(this.comments, other.comments) ? false : true);
            }
        }
    }

    /**
     * With per-field hashes h0 and h1, Arrays.hashCode gives 31 * (31 + h0) + h1; for example, h0
     * = 0 and h1 = 0 give 961.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.comments)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (GetPostCommentResponse.cache_result == null) {
            GetPostCommentResponse.cache_result = new CommonResponse();
        }

        this.setResult((CommonResponse)stream.read(GetPostCommentResponse.cache_result, 0, true));
        // Seeds the shared prototype list with one Comment so list entries can be decoded; later
        // calls reuse it.
        if (GetPostCommentResponse.cache_comments == null) {
            GetPostCommentResponse.cache_comments = new ArrayList<>();
            Comment comment = new Comment();
            GetPostCommentResponse.cache_comments.add(comment);
        }

        // Tag 1 is optional; the raw ArrayList cast leaves the element type unchecked at compile
        // time.
        this.setComments((ArrayList)stream.read(GetPostCommentResponse.cache_comments, 1, false));
    }

    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.result, 0);
        // A null comments list is left out, so tag 1 is absent on the wire.
        if (this.comments != null) {
            stream.write(this.comments, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as a single array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public ArrayList<Comment> getComments() {
        return this.comments;
    }
}
