/*
 * Holds the two timestamps that bound a recommended-posts request and encodes them as Jce tags 0
 * and 1. writeTo and readFrom fix that layout. writeToParcel and CREATOR carry the same encoded
 * bytes through an Android Parcel, so a parcelled copy decodes the same way as a wire copy. The
 * class keeps no static state, because both fields are primitives.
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

public class GetRecommendPostsRequest extends JceStruct implements Cloneable, Parcelable {

    public long recommendStartTimestamp = 0;    // 推荐开始时间
    public long recommendEndTimestamp = 0;     // 推荐结束时间

    /**
     * Runs the defaults through the setters, which leaves both timestamps at 0.
     */
    public GetRecommendPostsRequest() {
        setRecommendStartTimestamp(this.recommendStartTimestamp);
        setRecommendEndTimestamp(this.recommendEndTimestamp);
    }

    /**
     * Nothing here relates the start to the end; any pair of longs is accepted and encoded as
     * given.
     */
    public GetRecommendPostsRequest(long recommendStartTimestamp, long recommendEndTimestamp) {
        setRecommendStartTimestamp(recommendStartTimestamp);
        setRecommendEndTimestamp(recommendEndTimestamp);
    }

    /**
     * Shallow copy, but with only primitive fields the copy is independent of the original. If
     * CloneNotSupportedException were caught, the method would return null.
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
        _ds.display(recommendStartTimestamp, "recommendStartTimestamp");
        _ds.display(recommendEndTimestamp, "recommendEndTimestamp");
    }


    /**
     * Equality needs exactly this class and both timestamps equal; hashCode below uses the same
     * pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetRecommendPostsRequest.class != o.getClass()) return false;
        GetRecommendPostsRequest obj = (GetRecommendPostsRequest) o;
        return JceUtil.equals(recommendStartTimestamp, obj.recommendStartTimestamp)
                && JceUtil.equals(recommendEndTimestamp, obj.recommendEndTimestamp);

    }

    public long getRecommendEndTimestamp() {
        return recommendEndTimestamp;
    }

    public long getRecommendStartTimestamp() {
        return recommendStartTimestamp;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(recommendStartTimestamp),
                JceUtil.hashCode(recommendEndTimestamp)
        });
    }

    /**
     * Both tags are optional, and an absent tag returns the current field value as the default, so
     * decoding an empty stream into a new object leaves start and end at 0. The tag numbers must
     * match those used in writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setRecommendStartTimestamp(_is.read(recommendStartTimestamp, 0, false));
        setRecommendEndTimestamp(_is.read(recommendEndTimestamp, 1, false));
    }

    public void setRecommendEndTimestamp(long recommendEndTimestamp) {
        this.recommendEndTimestamp = recommendEndTimestamp;
    }

    public void setRecommendStartTimestamp(long recommendStartTimestamp) {
        this.recommendStartTimestamp = recommendStartTimestamp;
    }

    /**
     * Both timestamps are always written, zeros included, so tags 0 and 1 appear in every encoding
     * this class produces.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.recommendStartTimestamp, 0);
        _os.write(this.recommendEndTimestamp, 1);
    }

    /**
     * Jce-side struct name, as opposed to the Java name in fullClassName.
     */
    public String className() {
        return "Red.GetRecommendPostsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetRecommendPostsRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores only the Jce bytes, so the Parcel content is a single byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetRecommendPostsRequest> CREATOR = new Creator<GetRecommendPostsRequest>() {
        // Reads back the byte array that writeToParcel wrote and decodes it into a fresh instance
        // through readFrom.
        @Override
        public GetRecommendPostsRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetRecommendPostsRequest resp = new GetRecommendPostsRequest();
            resp.readFrom(_is);
            return resp;
        }

        @Override
        public GetRecommendPostsRequest[] newArray(int size) {
            return new GetRecommendPostsRequest[size];
        }
    };
}
