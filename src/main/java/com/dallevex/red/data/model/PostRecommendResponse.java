/*
 * Pairs a CommonResponse at tag 0 with an optional list of Post objects at tag 1 as a JCE struct.
 * It moves between Android components as one encoded byte array in a Parcel. readFrom decodes both
 * parts through static objects, cache_result and cache_posts, which are built on first use and
 * then shared by all instances. equals and hashCode both cover the two fields.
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
 * 推荐种草响应
 */
public class PostRecommendResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * 通用返回码
     */
    public CommonResponse result = null;

    /**
     * 帖子列表
     */
    public ArrayList<Post> posts  = null;

    /**
     * Leaves both result and posts null until they are set or decoded.
     */
    public PostRecommendResponse() {
        setResult(result);
        setPosts(posts);
    }
    public PostRecommendResponse( CommonResponse result, ArrayList<Post> posts ) {
        setResult(result);
        setPosts(posts);
    }
    /**
     * Parcelable
     */
    public static final Creator<PostRecommendResponse> CREATOR = new Creator<PostRecommendResponse>() {
        // Decodes the bytes that writeToParcel stored, using readFrom on a fresh instance.
        @Override
        public PostRecommendResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PostRecommendResponse jceStuct = new PostRecommendResponse();
            jceStuct.readFrom(jceInputStream);
            return jceStuct;
        }
        @Override
        public PostRecommendResponse[] newArray(int size) {
            return new PostRecommendResponse[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo, so the Parcel holds exactly the bytes that readFrom decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Red.PostRecommendResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostRecommendResponse";
    }

    @Override
    public void writeTo( JceOutputStream _os ) {
        // result is written at tag 0 with no null check, while a null posts list is simply left
        // out of tag 1.
        _os.write(result, 0);
        if (null != posts) {
            _os.write(posts, 1);
        }
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(posts, "posts");
    }

    @Override
    public boolean equals( Object o ) {
        if( this == o ) return true;
        if( null == o ) return false;
        // Requires the exact class, so a subclass instance never compares equal.
        if( PostRecommendResponse.class != o.getClass() ) return false;

        PostRecommendResponse other = (PostRecommendResponse) o;
        return ( (JceUtil.equals(this.result, other.result)) &&
                (JceUtil.equals(this.posts, other.posts)));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.posts) });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy, so the clone and the original share the same CommonResponse
            // and the same list object.
            o = super.clone();
        } catch( CloneNotSupportedException ex ) {}
        return o;
    }

    @Override
    public void readFrom( JceInputStream _is ) {
        // Built once per process and reused by every instance to tell the stream which struct type
        // tag 0 holds.
        if( null == cache_result ) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        // The list template holds one sample Post, so the stream knows which struct type to decode
        // each list element into.
        if( null == cache_posts ) {
            cache_posts = new ArrayList<>();
            Post post = new Post();
            cache_posts.add(post);
        }
        // Tag 1 is optional. The unchecked cast restores the element type of the list that the
        // stream returns.
        setPosts((ArrayList<Post>) _is.read(cache_posts, 1, false));
    }

    public CommonResponse getResult() {
        return result;
    }

    public void setResult( CommonResponse result ) {
        this.result = result;
    }

    public ArrayList<Post> getPosts() {
        return posts;
    }

    public void setPosts( ArrayList<Post> posts ) {
        this.posts = posts;
    }

    /**
     * Shared decoding templates; reassigning either one changes how every later readFrom call
     * decodes.
     */
    public static CommonResponse        cache_result;
    public static ArrayList<Post> cache_posts;
}
