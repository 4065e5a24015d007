/*
 * Carries a recommended-posts reply: a common result at Jce tag 0 and a list of posts at tag 1.
 * The struct encodes and decodes itself through writeTo and readFrom, and its Parcelable side
 * wraps those same bytes, so the Parcel and wire forms share one layout. Decoding uses two static
 * prototypes, a CommonResponse and a one-element Post list, which the class holds and all
 * instances share.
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

public class GetRecommendPostsResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;        // 通用返回结构
    public ArrayList<Post> postList = null;     // 帖子列表

    /**
     * Leaves both fields null by passing them through the setters.
     */
    public GetRecommendPostsResponse() {
        setResult(this.result);
        setPostList(this.postList);
    }

    public GetRecommendPostsResponse(CommonResponse result, ArrayList<Post> postList) {
        setResult(result);
        setPostList(postList);
    }

    /**
     * Shallow copy, so the clone shares the original's result and post list, and a change to the
     * list through one is seen through the other.
     */
    @Override
    public Object clone() {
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
        _ds.display(postList, "postList");
    }


    /**
     * Matches only exactly this class, then compares the result and the list through JceUtil;
     * hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetRecommendPostsResponse.class != o.getClass()) return false;
        GetRecommendPostsResponse obj = (GetRecommendPostsResponse) o;
        return JceUtil.equals(result, obj.result)
                && JceUtil.equals(postList, obj.postList);

    }

    public ArrayList<Post> getPostList() {
        return postList;
    }

    public CommonResponse getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(result),
                JceUtil.hashCode(postList)
        });
    }

    /**
     * Both tags are read as optional, so a stream lacking either one does not make the decode
     * throw.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Built only on the first decode; it tells the reader the struct type expected at tag 0.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((com.dallevex.red.data.model.CommonResponse) _is.read(cache_result, 0, false));

        // The single Post in the prototype list gives the reader the element type for tag 1; it is
        // added only the first time.
        if (cache_postList == null) {
            cache_postList = new ArrayList<>();
            Post tmp0 = new Post();
            cache_postList.add(tmp0);
        }
        setPostList((java.util.ArrayList<com.dallevex.red.data.model.Post>) _is.read(cache_postList, 1, false));
    }

    public void setPostList(ArrayList<Post> postList) {
        this.postList = postList;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    /**
     * Null fields are skipped, so an object with no list encodes only tag 0, and one with neither
     * field encodes nothing.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.result != null) {
            _os.write(this.result, 0);
        }
        if (this.postList != null) {
            _os.write(this.postList, 1);
        }
    }

    public String className() {
        return "Red.GetRecommendPostsResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetRecommendPostsResponse";
    }

    /**
     * Static prototypes shared across instances; readFrom creates them only while they are null.
     */
    public static CommonResponse cache_result;
    public static ArrayList<Post> cache_postList;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are unused; the Parcel holds only the Jce encoding, as one byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetRecommendPostsResponse> CREATOR = new Creator<GetRecommendPostsResponse>() {
        // Inverse of writeToParcel: decodes the byte array into a new default instance through
        // readFrom.
        @Override
        public GetRecommendPostsResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetRecommendPostsResponse resp = new GetRecommendPostsResponse();
            resp.readFrom(_is);
            return resp;
        }

        @Override
        public GetRecommendPostsResponse[] newArray(int size) {
            return new GetRecommendPostsResponse[size];
        }
    };
}
