/*
 * Holds the data of a comment or reply notification as public fields with plain getters and
 * setters. Besides the usual user and post fields, it adds a replyTo string and a list of resource
 * strings. It implements IMessage, so it can sit in MessageResponse's message list, and Parcelable
 * so it can be passed between Android components. The parcel order puts resources last, even
 * though the field is declared in the middle, and the constructor must mirror that.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 评论、回复通知
 *
 */

public class NotifyModel implements IMessage, Parcelable {

    public String avatar;
    public int commentId;
    public String description;
    /**
     * An int here, written with writeInt and read with readInt; LikeModel and NewFansModel declare
     * a field of this name as a long.
     */
    public int followeeUdbId;
    public String image;
    public int jumpType;
    public String nickName;
    public int postId;
    public long pushId;
    public String replyTo;
    /**
     * Parceled last, after userId. Its elements are plain strings written with writeStringList.
     */
    public List<String> resources;
    public String title;
    public int type;
    public String url;

    public long userId;

    public String getAvatar() {
        return avatar;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getDescription() {
        return description;
    }

    public int getFolloweeUdbId() {
        return followeeUdbId;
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

    public String getReplyTo() {
        return replyTo;
    }

    public List<String> getResources() {
        return resources;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFolloweeUdbId(int followeeUdbId) {
        this.followeeUdbId = followeeUdbId;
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

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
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

    @Override
    public int describeContents() {
        // Returning 0 means no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out in a fixed order that NotifyModel(Parcel) reads back one for one. Each
        // int, long or string must be read with its matching reader, or every later field shifts.
        dest.writeString(this.avatar);
        dest.writeInt(this.commentId);
        dest.writeString(this.description);
        dest.writeInt(this.followeeUdbId);
        dest.writeString(this.image);
        dest.writeInt(this.jumpType);
        dest.writeString(this.nickName);
        dest.writeInt(this.postId);
        dest.writeLong(this.pushId);
        dest.writeString(this.replyTo);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeLong(this.userId);
        // writeStringList writes the size and then each string. A null list writes -1, which
        // createStringArrayList turns back into null, not into an empty list.
        dest.writeStringList(this.resources);
    }

    public NotifyModel() {
    }

    public NotifyModel(Parcel in) {
        this.avatar = in.readString();
        this.commentId = in.readInt();
        this.description = in.readString();
        this.followeeUdbId = in.readInt();
        this.image = in.readString();
        this.jumpType = in.readInt();
        this.nickName = in.readString();
        this.postId = in.readInt();
        this.pushId = in.readLong();
        this.replyTo = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.userId = in.readLong();
        // Must stay the final read, mirroring the position of writeStringList at the end of
        // writeToParcel.
        resources = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild NotifyModel objects and arrays from
     * a parcel.
     */
    public static final Parcelable.Creator<NotifyModel> CREATOR = new Parcelable.Creator<NotifyModel>() {
        @Override
        public NotifyModel createFromParcel(Parcel source) {
            return new NotifyModel(source);
        }

        @Override
        public NotifyModel[] newArray(int size) {
            return new NotifyModel[size];
        }
    };
}
