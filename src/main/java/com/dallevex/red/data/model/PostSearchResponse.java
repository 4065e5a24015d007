/*
 * Pairs a CommonResponse at tag 0 with an optional list of SimplePost objects at tag 1 as a JCE
 * struct. The Parcelable methods carry it between Android components by storing writeTo's bytes in
 * the Parcel and running readFrom on a new instance. Decoding goes through cache_result and
 * cache_posts, static objects that are built on first use and shared by every instance. equals and
 * hashCode both use the two fields in the same order.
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
 * 搜索响应
 */
public class PostSearchResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * 返回码
     */
    public CommonResponse        result = null;

    /**
     * 简要贴信息列表
     */
    public ArrayList<SimplePost> posts  = null;

    /**
     * Leaves result and posts null until they are set or decoded.
     */
    public PostSearchResponse() {
        setResult(result);
        setPosts(posts);
    }
    public PostSearchResponse(CommonResponse result, ArrayList<SimplePost> posts) {
        setResult(result);
        setPosts(posts);
    }
    /**
     * Parcelable
     */
    public static final Creator<PostSearchResponse> CREATOR = new Creator<PostSearchResponse>() {
        // Decodes the byte array from writeToParcel into a fresh instance through readFrom.
        @Override
        public PostSearchResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PostSearchResponse jceStuct = new PostSearchResponse();
            jceStuct.readFrom(jceInputStream);
            return jceStuct;
        }
        @Override
        public PostSearchResponse[] newArray(int size) {
            return new PostSearchResponse[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a fresh stream and stores the bytes as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Red.PostSearchResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostSearchResponse";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // result always goes to tag 0, while posts is written to tag 1 only when it is non-null.
        _os.write(result, 0);
        if (null != posts) {
            _os.write(posts, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(posts, "posts");
    }

    @Override
    public boolean equals(Object o) {
        if( this == o ) return true;
        if( null == o ) return false;
        // Requires the exact class, so a subclass instance never compares equal.
        if( PostSearchResponse.class != o.getClass() ) return false;

        PostSearchResponse other = (PostSearchResponse) o;
        return (
                (JceUtil.equals(this.result, other.result)) &&
                        (JceUtil.equals(this.posts, other.posts))
        );
    }

    @Override
    public int hashCode() {
        // Hashes result and posts, the same pair that equals compares, so equal responses hash
        // alike.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.posts),
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy, so the clone and the original share the same CommonResponse
            // and the same list of SimplePost objects.
            o = super.clone();
        } catch( CloneNotSupportedException ex ) {}
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Static, so the object is built once and then reused by every instance to tell the stream
        // which struct type tag 0 holds.
        if( null == cache_result ) {
            cache_result = new CommonResponse();
        }
        // Tag 0 is read as required, and the cast restores the CommonResponse type.
        setResult((CommonResponse) _is.read(cache_result, 0, true));

        // The template list holds one sample SimplePost, so the stream knows which struct type to
        // decode each element of tag 1 into.
        if( null == cache_posts ) {
            cache_posts = new ArrayList<>();
            SimplePost post = new SimplePost();
            cache_posts.add(post);
        }
        // Tag 1 is optional. The unchecked cast gives the decoded list its SimplePost element
        // type.
        setPosts((ArrayList<SimplePost>) _is.read(cache_posts, 1, false));
    }

    public CommonResponse getResult() {
        return result;
    }

    public void setResult( CommonResponse result ) {
        this.result = result;
    }

    public ArrayList<SimplePost> getPosts() {
        return posts;
    }

    public void setPosts( ArrayList<SimplePost> posts ) {
        this.posts = posts;
    }

    /**
     * Public, shared decoding templates; replacing either one affects every later readFrom call.
     */
    public static CommonResponse        cache_result;
    public static ArrayList<SimplePost> cache_posts;
}
