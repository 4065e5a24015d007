/*
 * Holds the data of a new-follower notification as public fields with plain getters and setters,
 * including two follow-state flags. It implements IMessage, so it can sit in MessageResponse's
 * list of RedMessage<? extends IMessage>. It implements Parcelable so it can be passed between
 * Android components. writeToParcel and NewFansModel(Parcel) walk the same sequence of fields, and
 * CREATOR rebuilds objects through that constructor.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新增粉丝
 *
 */

public class NewFansModel implements IMessage, Parcelable {

    public String avatar;
    /**
     * beenFollowed and followed are two independent flags, and each is parceled as one byte.
     */
    public boolean beenFollowed;
    public int code;
    public String description;
    public boolean followed;

    /**
     * A long here, matching LikeModel, whereas NotifyModel declares a field with this name as an
     * int.
     */
    public long followeeUdbId;

    public int jumpType;
    public String nickName;

    public long pushId;
    public String title;
    public int type;

    public long userId;
    public int userType;

    public String getAvatar() {
        return avatar;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public long getFolloweeUdbId() {
        return followeeUdbId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getNickName() {
        return nickName;
    }

    public long getPushId() {
        return pushId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isBeenFollowed() {
        return beenFollowed;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBeenFollowed(boolean beenFollowed) {
        this.beenFollowed = beenFollowed;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setFolloweeUdbId(long followeeUdbId) {
        this.followeeUdbId = followeeUdbId;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPushId(long pushId) {
        this.pushId = pushId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        // Booleans are written as a byte: 1 for true and 0 for false. For example, beenFollowed =
        // true writes 1, and the constructor's readByte() != 0 turns that back into true. The
        // positions of these writes must match NewFansModel(Parcel) exactly.
        dest.writeByte(this.beenFollowed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.code);
        dest.writeString(this.description);
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeLong(this.followeeUdbId);
        dest.writeInt(this.jumpType);
        dest.writeString(this.nickName);
        dest.writeLong(this.pushId);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeLong(this.userId);
    }

    public NewFansModel() {
    }

    public NewFansModel(Parcel in) {
        this.avatar = in.readString();
        // Any nonzero byte reads as true, so only 0 yields false.
        this.beenFollowed = in.readByte() != 0;
        this.code = in.readInt();
        this.description = in.readString();
        this.followed = in.readByte() != 0;
        this.followeeUdbId = in.readLong();
        this.jumpType = in.readInt();
        this.nickName = in.readString();
        // pushId and userId are read as longs because they were written with writeLong; reading
        // them as ints would misplace every later field.
        this.pushId = in.readLong();
        this.title = in.readString();
        this.type = in.readInt();
        this.userId = in.readLong();
    }

    /**
     * Android finds this static CREATOR by name to rebuild NewFansModel objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<NewFansModel> CREATOR = new Parcelable.Creator<NewFansModel>() {
        @Override
        public NewFansModel createFromParcel(Parcel source) {
            return new NewFansModel(source);
        }

        @Override
        public NewFansModel[] newArray(int size) {
            return new NewFansModel[size];
        }
    };
}
