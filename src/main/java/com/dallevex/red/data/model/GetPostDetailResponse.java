/*
 * Carries the reply to a post-detail request: a CommonResponse under tag 0 and an optional Post
 * under tag 1, encoded with JCE. readFrom and writeTo agree on the tags and on which one may be
 * absent. Parcel transport wraps the same JCE bytes in a single byte array, and CREATOR decodes
 * them back into a new instance. equals and hashCode compare and hash both fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPostDetailResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static templates that tell the stream which struct types to decode for tags 0 and 1. They
     * are created once, on the first readFrom, and shared by all instances.
     */
    public static CommonResponse cache_result = null;
    public CommonResponse result = null;
    public static Post cache_post = null;
    public Post post = null;

    /**
     * Reapplies the null defaults through the setters, so an empty response has neither a result
     * nor a post.
     */
    public GetPostDetailResponse() {
        setResult(this.result);
        setPost(this.post);
    }

    /**
     * Falls back to null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.result, "result");
        displayer.display(this.post, "post");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Requires the exact class, so no subclass instance compares equal.
        if (GetPostDetailResponse.class != o.getClass()) {
            return false;
        }

        GetPostDetailResponse that = (GetPostDetailResponse) o;

        return (JceUtil.equals(this.result, that.result))
                && (JceUtil.equals(this.post, that.post));
    }

    /**
     * Combines the two field hashes with Arrays.hashCode. Two zero hashes give 31*31 = 961, and a
     * result hash of 1 with a post hash of 0 gives 992.
     */
    public int hashCode() {
        int[] value = new int[2];
        value[0] = JceUtil.hashCode(this.result);
        value[1] = JceUtil.hashCode(this.post);

        return Arrays.hashCode(value);
    }

    public Post getPost() {
        return this.post;
    }
    public CommonResponse getResult() {
        return this.result;
    }
    public void readFrom(JceInputStream is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // The result is required and the post is optional. writeTo likewise always writes tag 0
        // and writes tag 1 only when post is non-null.
        this.setResult((CommonResponse)is.read(cache_result, 0, true));
        if (null == cache_post) {
            cache_post = new Post();
        }
        this.setPost((Post)is.read(cache_post, 1, false));
    }
    public void setPost(Post post) {
        this.post = post;
    }
    public void setResult(CommonResponse result) {
        this.result = result;
    }
    public GetPostDetailResponse(CommonResponse result, Post post) {
        this.setResult(result);
        this.setPost(post);
    }
    public void writeTo(JceOutputStream os) {
        os.write(this.result, 0);
        // Skipping a null post leaves tag 1 absent, which readFrom accepts because it reads that
        // tag as optional.
        if(null != this.post) {
            os.write(this.post, 1);
        }
    }
    public String className() {
        return "Red.GetPostDetailResponse";
    }
    public String fullClassName() {
        return "com.dallevex.red.data.model.GetPostDetailResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // The parcel holds only the serialized JCE bytes, and flags are not consulted.
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPostDetailResponse> CREATOR = new Parcelable.Creator<GetPostDetailResponse>() {
        @Override
        public GetPostDetailResponse createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the bytes are wrapped in a stream and decoded by readFrom
            // into a new instance.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetPostDetailResponse ret = new GetPostDetailResponse();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public GetPostDetailResponse[] newArray(int size) {
            return new GetPostDetailResponse[size];
        }
    };

}
