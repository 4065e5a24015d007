/*
 * Carries a common result and a boolean flag about new followee feed, encoded with JCE for
 * transport and parcelled through the same bytes. writeTo sends result under tag 0 and the flag
 * under tag 1. readFrom reads result as required through a shared static template, cache_result,
 * which is created on the first decode, and reads the flag as optional. writeToParcel and CREATOR
 * wrap and unwrap the JCE byte array, so they depend on writeTo and readFrom agreeing on tags.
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

public class HasNewFolloweeFeedResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static decode template for tag 0, shared by all instances and created lazily by readFrom.
     */
    public static CommonResponse cache_result;

    public CommonResponse result = null;

    public CommonResponse getResult() {
        return result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public boolean hasNewFolloweeFeed = false;

    public boolean getHasNewFolloweeFeed() {
        return hasNewFolloweeFeed;
    }

    public void setHasNewFolloweeFeed(boolean hasNewFolloweeFeed) {
        this.hasNewFolloweeFeed = hasNewFolloweeFeed;
    }

    /**
     Constructor
     */
    public HasNewFolloweeFeedResponse() {
        // A default instance keeps a null result and a false flag.
        setResult(this.result);
        setHasNewFolloweeFeed(this.hasNewFolloweeFeed);
    }

    public HasNewFolloweeFeedResponse(CommonResponse result, boolean hasNewFolloweeFeed) {
        setResult(result);
        setHasNewFolloweeFeed(hasNewFolloweeFeed);
    }

    /**
     Clone.
     */
    public Object clone() {
        Object o = null;
        // Shallow copy: the clone and the original refer to the same result object.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     Class name.
     */
    public String className() {
        return "Red.HasNewFolloweeFeedResponse";
    }

    /**
     Full class name.
     */
    public String fullClassName() {
        return "com.dallevex.red.data.model.HasNewFolloweeFeedResponse";
    }

    /**
     Display as a string.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.hasNewFolloweeFeed, "hasNewFolloweeFeed");
    }


    /**
     Whether two objects are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || HasNewFolloweeFeedResponse.class != o.getClass()) {
            return false;
        }
        HasNewFolloweeFeedResponse that = (HasNewFolloweeFeedResponse) o;

        return (JceUtil.equals(this.result, that.result))

                && (JceUtil.equals(this.hasNewFolloweeFeed, that.hasNewFolloweeFeed))

        ;
    }

    /**
     Hash code.
     */
    public int hashCode() {
        // With two entries, Arrays.hashCode gives 31 * (31 + hash(result)) +
        // hash(hasNewFolloweeFeed).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.hasNewFolloweeFeed)});
    }

    /**
     Writes instance data out to stream.
     */
    public void writeTo(JceOutputStream _os) {
        // result is written unconditionally at tag 0, which matches readFrom reading that tag as
        // required.
        _os.write(this.result, 0);

        _os.write(this.hasNewFolloweeFeed, 1);
    }

    /**
     Reads instance data in from stream.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));

        // Optional read; the current field value, false on a new instance, is passed in alongside
        // tag 1.
        setHasNewFolloweeFeed(_is.read(this.hasNewFolloweeFeed, 1, false));

    }

    public static final Parcelable.Creator<HasNewFolloweeFeedResponse> CREATOR = new Parcelable.Creator<HasNewFolloweeFeedResponse>() {
        public HasNewFolloweeFeedResponse createFromParcel(Parcel _is) {
            // Rebuilds a response from the single JCE byte array that writeToParcel stores.
            byte[] buffer = _is.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);

            HasNewFolloweeFeedResponse response = new HasNewFolloweeFeedResponse();
            response.readFrom(input);
            return response;
        }

        public HasNewFolloweeFeedResponse[] newArray(int size) {
            return new HasNewFolloweeFeedResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags) {
        // The flags argument is not used; the parcel content is only the JCE encoding.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        _os.writeByteArray(output.toByteArray());
    }
}
