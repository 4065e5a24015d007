/*
 * Packs a user id, a target user's udb id and a list of user tag ids into one request message,
 * encoded with JCE under tags 0, 1 and 2. Only the tag list is optional: writeTo skips it when
 * null and readFrom reads tag 2 as not required. The Parcelable code stores and restores the same
 * encoded bytes. readFrom uses static templates shared across all instances.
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

public class AddOrUpdateTargetUserTagRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each setter receives the field's current default, so userId and userTagIds stay null and
     * targetUdbId stays 0.
     */
    public AddOrUpdateTargetUserTagRequest() {
        setUserId(userId);
        setTargetUdbId(targetUdbId);
        setUserTagIds(userTagIds);
    }

    public AddOrUpdateTargetUserTagRequest(UserId userId, long targetUdbId, ArrayList<Long> userTagIds) {
        setUserId(userId);
        setTargetUdbId(targetUdbId);
        setUserTagIds(userTagIds);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setTargetUdbId(long targetUdbId) {
        this.targetUdbId = targetUdbId;
    }

    public void setUserTagIds(ArrayList<Long> userTagIds) {
        this.userTagIds = userTagIds;
    }

    public UserId userId;

    public UserId getUserId() {
        return this.userId;
    }

    public long targetUdbId;

    public long getTargetUdbId() {
        return this.targetUdbId;
    }

    public ArrayList<Long> userTagIds;

    public ArrayList<Long> getUserTagIds() {
        return this.userTagIds;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (AddOrUpdateTargetUserTagRequest.class != o.getClass()) {
            return false;
        }
        AddOrUpdateTargetUserTagRequest other = (AddOrUpdateTargetUserTagRequest) o;
        return (JceUtil.equals(this.userId, other.userId) &&
                JceUtil.equals(this.targetUdbId, other.targetUdbId) &&
                JceUtil.equals(this.userTagIds, other.userTagIds));
    }

    /**
     * If the three field hashes are 1, 2 and 3, the fold gives ((31 + 1) * 31 + 2) * 31 + 3 =
     * 30817.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.userId);
        ret = 31 * ret + JceUtil.hashCode(this.targetUdbId);
        ret = 31 * ret + JceUtil.hashCode(this.userTagIds);
        return ret;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.targetUdbId, 1);
        // A null list is left out of the encoding entirely, while an empty list still reaches
        // write.
        if (null != this.userTagIds) {
            _os.write(this.userTagIds, 2);
        }
    }

    /**
     * Static templates shared by every instance and built on the first decode; they only describe
     * the types for tags 0 and 2 to the stream.
     */
    public static UserId cache_userId;
    public static ArrayList<Long> cache_userTagIds;

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId(((UserId) _is.read(cache_userId, 0, true)));
        // The current targetUdbId is passed as the type hint for a long read, and true makes tag 1
        // required.
        setTargetUdbId(_is.read(targetUdbId, 1, true));
        if (null == cache_userTagIds) {
            // The single 0L element is a sample that tells the reader the list holds Long values.
            // Generic type information is erased at runtime, so an empty list could not convey
            // this.
            cache_userTagIds = new ArrayList<Long>();
            cache_userTagIds.add(0L);
        }
        setUserTagIds(((ArrayList<Long>) _is.read(cache_userTagIds, 2, false)));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.targetUdbId, "targetUdbId");
        _ds.display(this.userTagIds, "userTagIds");
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AddOrUpdateTargetUserTagRequest";
    }

    public String className() {
        return "Red.AddOrUpdateTargetUserTagRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        // The writeTo output becomes one byte array in the Parcel; flag is unused.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Parcelable.Creator<AddOrUpdateTargetUserTagRequest> CREATOR = new Parcelable.Creator<AddOrUpdateTargetUserTagRequest>() {
        public AddOrUpdateTargetUserTagRequest createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AddOrUpdateTargetUserTagRequest msg = new AddOrUpdateTargetUserTagRequest();
            msg.readFrom(is);
            return msg;
        }

        public AddOrUpdateTargetUserTagRequest[] newArray(int size) {
            return new AddOrUpdateTargetUserTagRequest[size];
        }
    };

}
