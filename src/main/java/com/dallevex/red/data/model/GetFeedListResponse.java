/*
 * Holds a feed reply made of a common result and an optional list of posts, and moves it over two
 * paths. writeTo and readFrom encode and decode the fields by numeric tag, result at tag 0 and
 * posts at tag 1. writeToParcel and CREATOR reuse that same encoding by carrying it as one byte
 * array inside an Android Parcel. The static cache fields are shared by every instance and are
 * built lazily by the first readFrom call.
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

public class GetFeedListResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * 通用返回结果
     */
    public CommonResponse result = null;

    /**
     * 可见列表
     */
    public ArrayList<Post> posts = null;

    public GetFeedListResponse() {
        setResult(this.result);
        setPosts(this.posts);
    }

    /**
     * Copies through the superclass clone; if that throws CloneNotSupportedException the exception
     * is swallowed and null is returned, so callers get an Object they must cast and may need to
     * check.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.posts, "posts");
    }

    /**
     * Equality demands the exact same runtime class, so a subclass instance never equals this one;
     * the two fields are then compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetFeedListResponse.class != o.getClass()) {
            return false;
        }
        GetFeedListResponse t = (GetFeedListResponse) o;
        return (JceUtil.equals(this.result, t.result))
                && (JceUtil.equals(this.posts, t.posts));
    }

    public ArrayList<Post> getPosts() {
        return this.posts;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    /**
     * Combines the two field hashes with Arrays.hashCode over the same fields equals uses; for
     * field hashes 2 and 5 the result is 31*(31+2)+5 = 1028.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.result);
        hashes[1] = JceUtil.hashCode(this.posts);
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags and their order here must mirror writeTo: result at tag 0 is read as required and posts
     * at tag 1 as optional.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        // The list gets one sample Post because the element type is erased at runtime, and an
        // empty list would give the reader nothing to build elements from.
        if (cache_posts == null) {
            cache_posts = new ArrayList<>();
            Post post = new Post();
            cache_posts.add(post);
        }
        setPosts((ArrayList) _is.read(cache_posts, 1, false));
    }

    public void setPosts(ArrayList<Post> posts) {
        this.posts = posts;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // A null list is left out of the output, matching the optional flag readFrom uses for tag
        // 1.
        if (this.posts != null) {
            _os.write(this.posts, 1);
        }
    }

    public static CommonResponse cache_result = null;
    public static ArrayList<Post> cache_posts = null;

    public GetFeedListResponse(CommonResponse result, ArrayList<Post> posts) {
        setResult(result);
        setPosts(posts);
    }

    /**
     * Both name strings are hard-coded, so renaming or moving the class means editing them by
     * hand.
     */
    public String className() {
        return "Red.GetFeedListResponse";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetFeedListResponse";
    }

    /**
     * The parcel holds only the tag-encoded bytes written as one array, which createFromParcel
     * reads back in the same form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetFeedListResponse> CREATOR = new Parcelable.Creator<GetFeedListResponse>() {
        // Reverses writeToParcel: wraps the byte array in an input stream and fills a freshly
        // built instance through readFrom.
        public GetFeedListResponse createFromParcel(Parcel _is) {
            byte[] temp = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(temp);
            GetFeedListResponse _jce = new GetFeedListResponse();
            _jce.readFrom(_jis);
            return _jce;
        }

        public GetFeedListResponse[] newArray(int size) {
            return new GetFeedListResponse[size];
        }
    };
}
