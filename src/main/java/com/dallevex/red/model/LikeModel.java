/*
 * Holds the data of a like notification as public fields with plain getters and setters. The
 * fields cover user details (avatar, nickName, userId, userType), ids (postId, commentId, goodsId,
 * pushId, followeeUdbId) and display values (title, description, image, url, jumpType, type,
 * code). It implements IMessage, so MessageResponse can hold it inside its list of RedMessage<?
 * extends IMessage>. It implements Parcelable so it can travel in Bundles and Intents.
 * writeToParcel and LikeModel(Parcel) share a single field order that must be kept in step.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 点赞
 *
 */

public class LikeModel implements Parcelable ,IMessage {

    public String avatar;
    public int code;
    public int commentId;
    public String description;

    /**
     * Held as a long here, while NotifyModel keeps a field of the same name as an int, so code
     * copying between the two has to narrow explicitly.
     */
    public long followeeUdbId;

    public long goodsId;
    public String image;

    public int jumpType;
    public String nickName;
    /**
     * postId and commentId are ints, while goodsId, pushId and userId are longs. The Parcel code
     * pairs writeInt with readInt and writeLong with readLong to match.
     */
    public int postId;

    public long pushId;
    public String title;
    public int type;

    public long userId;
    public String url;

    public int userType;

    public String getAvatar() {
        return avatar;
    }

    public int getCode() {
        return code;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getDescription() {
        return description;
    }

    public long getFolloweeUdbId() {
        return followeeUdbId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getImage() {
        return image;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPostId() {
        return postId;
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

    public String getUrl() {
        return url;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFolloweeUdbId(long followeeUdbId) {
        this.followeeUdbId = followeeUdbId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostId(int postId) {
        this.postId = postId;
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

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out in exactly this order, and LikeModel(Parcel) reads them back in the same
        // order with the matching type. Swapping two entries, or reading a long where an int was
        // written, shifts every later value. Null strings are written as null and come back as
        // null.
        dest.writeString(this.avatar);
        dest.writeInt(this.code);
        dest.writeInt(this.commentId);
        dest.writeString(this.description);
        dest.writeLong(this.followeeUdbId);
        dest.writeLong(this.goodsId);
        dest.writeString(this.image);
        dest.writeInt(this.jumpType);
        dest.writeString(this.nickName);
        dest.writeInt(this.postId);
        dest.writeLong(this.pushId);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeLong(this.userId);
        dest.writeString(this.url);
    }

    public LikeModel() {
    }

    /**
     * Reads the parcel sequentially from its current position, so it must start where
     * writeToParcel's output begins, as CREATOR arranges.
     */
    public LikeModel(Parcel in) {
        this.avatar = in.readString();
        this.code = in.readInt();
        this.commentId = in.readInt();
        this.description = in.readString();
        this.followeeUdbId = in.readLong();
        this.goodsId = in.readLong();
        this.image = in.readString();
        this.jumpType = in.readInt();
        this.nickName = in.readString();
        this.postId = in.readInt();
        this.pushId = in.readLong();
        this.title = in.readString();
        this.type = in.readInt();
        this.userId = in.readLong();
        this.url = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild LikeModel objects and arrays
     * from a parcel.
     */
    public static final Parcelable.Creator<LikeModel> CREATOR = new Parcelable.Creator<LikeModel>() {
        @Override
        public LikeModel createFromParcel(Parcel source) {
            return new LikeModel(source);
        }

        @Override
        public LikeModel[] newArray(int size) {
            return new LikeModel[size];
        }
    };
}
