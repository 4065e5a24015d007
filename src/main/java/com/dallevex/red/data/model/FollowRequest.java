/*
 * Carries a follow-style action in three fields: the requesting UserId, an int action code and a
 * long followee udbId, under JCE tags 0, 1 and 2. readFrom treats all three tags as required. The
 * Parcel path, display, equality and hashing reuse the same three fields. The nested UserId is
 * decoded through a class-wide template that is created on the first read.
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

public class FollowRequest extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Template handed to the stream when tag 0 is decoded. It is created on the first readFrom
     * call and shared by every instance.
     */
    public static UserId cache_userId;
    public UserId userId;
    public int actionType;
    public long followeeUdbId;

    /**
     * Defaults are a null userId, action code 0 and followee id 0. CREATOR decodes into this
     * state.
     */
    public FollowRequest() {
        this.userId = null;
        this.actionType = 0;
        this.followeeUdbId = 0L;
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

    public static final Parcelable.Creator<FollowRequest> CREATOR = new Parcelable.Creator<FollowRequest>() {
        @Override
        public FollowRequest createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            FollowRequest jceStruct = new FollowRequest();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public FollowRequest[] newArray(int size) {
            return new FollowRequest[size];
        }
    };

    /**
     * Starts from the defaults, then applies each argument through its setter. actionType is
     * stored exactly as given, with no check against any set of codes.
     */
    public FollowRequest(UserId userId, int actionType, long followeeUdbId) {
        this.userId = null;
        this.actionType = 0;
        this.followeeUdbId = 0L;
        this.setUserId(userId);
        this.setActionType(actionType);
        this.setFolloweeUdbId(followeeUdbId);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setFolloweeUdbId(long followeeUdbId) {
        this.followeeUdbId = followeeUdbId;
    }

    public long getFolloweeUdbId() {
        return this.followeeUdbId;
    }

    /**
     * Writes the fields as tags 0, 1 and 2 in field order. readFrom uses the same numbers, so the
     * two methods have to change together.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.actionType, 1);
        _os.write(this.followeeUdbId, 2);
    }

    /**
     * Every read passes true, so all three tags are required. The userId template is created only
     * on the first call and then reused by every instance. The cast restores UserId from the
     * general struct type that the read returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId)_is.read(cache_userId, 0, true));
        this.setActionType(_is.read(this.actionType, 1, true));
        this.setFolloweeUdbId(_is.read(this.followeeUdbId, 2, true));
    }

    @Override
    public void display(StringBuilder stringBuilder,
            int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.actionType, "actionType");
        displayer.display(this.followeeUdbId, "followeeUdbId");
    }

    /**
     * Checks for the exact class, then compares userId, actionType and followeeUdbId in that
     * order, stopping at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (FollowRequest.class != other.getClass()) {
            return false;
        }
        FollowRequest tt = (FollowRequest)other;
        return JceUtil.equals(this.userId, tt.userId) && JceUtil.equals(this.actionType, tt.actionType) && JceUtil.equals(this.followeeUdbId, tt.followeeUdbId);
    }

    /**
     * Combines the three field hashes in field order with Arrays.hashCode, so objects equal under
     * equals hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object)this.userId), JceUtil.hashCode(this.actionType), JceUtil.hashCode(this.followeeUdbId)});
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
        return "Red.FollowRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.FollowRequest";
    }
}
