/*
 * Pairs a CommonResponse result under JCE tag 0 with a followed boolean under tag 1. When
 * decoding, the result is required and the flag is optional. The Parcel path, display, equality
 * and hashing use the same two fields, and the nested result is decoded through a class-wide
 * template created on first use.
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

public class FollowedResponse extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Template handed to the stream when tag 0 is decoded. It is created lazily by readFrom and
     * shared by every instance.
     */
    public static CommonResponse cache_result;
    public CommonResponse result;
    public boolean followed;

    /**
     * result starts null and followed starts false; CREATOR decodes into this state.
     */
    public FollowedResponse() {
        this.result = null;
        this.followed = false;
    }

    /**
     * Stores the JCE encoding as one byte array, which CREATOR reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel,
            int val) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<FollowedResponse> CREATOR = new Parcelable.Creator<FollowedResponse>() {
        @Override
        public FollowedResponse createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            FollowedResponse jceStruct = new FollowedResponse();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public FollowedResponse[] newArray(int size) {
            return new FollowedResponse[size];
        }
    };

    public FollowedResponse(CommonResponse result, boolean followed) {
        this.result = null;
        this.followed = false;
        this.setResult(result);
        this.setFollowed(followed);
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean getFollowed() {
        return this.followed;
    }

    /**
     * Writes result as tag 0 and followed as tag 1. The boolean is a primitive, so tag 1 is
     * emitted on every call.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        _os.write(this.followed, 1);
    }

    /**
     * Tag 0 is required. Tag 1 is optional, with the current followed value passed as the default,
     * so a stream without tag 1 leaves a fresh instance at false.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }

        this.setResult((CommonResponse)_is.read(cache_result, 0, true));
        this.setFollowed(_is.read(this.followed, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder,
            int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.result, "result");
        displayer.display(this.followed, "followed");
    }

    /**
     * Checks for the exact class, then compares result and then followed through JceUtil.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (FollowedResponse.class != other.getClass()) {
            return false;
        }
        FollowedResponse tt = (FollowedResponse)other;
        return JceUtil.equals(this.result, tt.result) && JceUtil.equals(this.followed, tt.followed);
    }

    /**
     * The cast to Object selects the object overload of JceUtil.hashCode for result. Its hash and
     * the boolean's hash are then combined in field order.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object)this.result), JceUtil.hashCode(this.followed)});
    }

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
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Red.FollowedResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.FollowedResponse";
    }
}
