/*
 * Carries a pair of ids, uid and followeeId, as a JCE struct with tags 0 and 1, and moves it
 * through Android Parcels as the encoded bytes. writeToParcel runs writeTo into one byte array,
 * and CREATOR rebuilds an instance by feeding that array to readFrom. Both tags are read as
 * required, so decoding needs both present. equals, hashCode and display use just the two ids.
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

public class SimpleUserFollowedRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the single byte array written by writeToParcel via readFrom on a fresh instance.
     */
    public static final Creator<SimpleUserFollowedRequest> CREATOR = new Creator<SimpleUserFollowedRequest>() {
        @Override
        public SimpleUserFollowedRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            SimpleUserFollowedRequest rsp = new SimpleUserFollowedRequest();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public SimpleUserFollowedRequest[] newArray(int size) {
            return new SimpleUserFollowedRequest[size];
        }
    };

    public long uid = 0L;
    public long followeeId = 0L;

    /**
     * Passes the 0L initializers through the setters, so both ids start at 0.
     */
    public SimpleUserFollowedRequest() {
        setUid(uid);
        setFolloweeId(followeeId);
    }

    public SimpleUserFollowedRequest(long uid, long followeeId) {
        setUid(uid);
        setFolloweeId(followeeId);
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class match, so a subclass instance never equals a SimpleUserFollowedRequest.
        Class<?> clazz = o.getClass();
        if (SimpleUserFollowedRequest.class != clazz) {
            return false;
        }

        SimpleUserFollowedRequest pojo = (SimpleUserFollowedRequest) o;
        return JceUtil.equals(this.uid, pojo.uid)
                && JceUtil.equals(this.followeeId, pojo.followeeId);
    }


    @Override
    public int hashCode() {
        // Arrays.hashCode weights the first element by 31, so swapping uid and followeeId usually
        // changes the hash, just as it breaks equality.
        int ret = Arrays.hashCode(new int[] {
                JceUtil.hashCode(uid),
                JceUtil.hashCode(followeeId)
        });
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both ids travel inside one JCE byte array rather than as separate Parcel longs; flags are
     * unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.followeeId, "followeeId");
    }

    public long getUid() {
        return uid;
    }

    public void setUid(final long uid) {
        this.uid = uid;
    }

    public long getFolloweeId() {
        return followeeId;
    }

    public void setFolloweeId(final long followeeId) {
        this.followeeId = followeeId;
    }

    /**
     * Both reads are required (true). Passing the current long value selects the long overload of
     * read.
     */
    public void readFrom(JceInputStream _is) {
        this.setUid(_is.read(this.uid, 0, true));
        this.setFolloweeId(_is.read(this.followeeId, 1, true));
    }

    /**
     * Writes both longs in tag order 0 then 1, matching readFrom; primitives need no null check.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.followeeId, 1);
    }

    public String className() {
        return "Red.SimpleUserFollowedRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SimpleUserFollowedRequest";
    }

}
