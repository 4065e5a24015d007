/*
 * Holds the data of one comment-related message as public fields with plain getters and setters:
 * sender details, post, comment, goods and push ids, display text, an image, a URL and a jump
 * type. It implements the empty IMessage marker interface, and Parcelable so it can be passed
 * between Android components. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentModel implements IMessage, Parcelable {

    public String avatar;
    public int code;
    public int commentId;
    public String description;
    public long followeeUdbId;
    public long goodsId; // 帖子相关商品ID
    public String image;
    public int jumpType;
    public String nickName;
    public int postId;
    public long pushId;
    public String replyTo;
    public String title;
    public int type;
    public long userId; // 消息发送者id
    public int userType; // 发消息的app端类型
    public String url;


    /**
     * The no-argument constructor leaves every field at its Java default (null strings, zero
     * numbers), so callers fill the object through the setters or the public fields.
     */
    public CommentModel() {

    }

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

    public String getReplyTo() {
        return replyTo;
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

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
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
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The Parcel constructor must read the same
        // types in the same sequence. For example, goodsId is written after userId rather than in
        // declaration order, so it has to keep that slot on both sides. Adding a field to only one
        // of the two methods shifts every later read.
        dest.writeString(this.avatar);
        dest.writeInt(this.code);
        dest.writeInt(this.commentId);
        dest.writeString(this.description);
        dest.writeLong(this.followeeUdbId);
        dest.writeString(this.image);
        dest.writeInt(this.jumpType);
        dest.writeString(this.nickName);
        dest.writeInt(this.postId);
        dest.writeLong(this.pushId);
        dest.writeString(this.replyTo);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeLong(this.userId);
        dest.writeLong(this.goodsId);
        dest.writeString(this.url);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading each value in exactly
     * the order it was written.
     */
    public CommentModel(Parcel in) {
        this.avatar = in.readString();
        this.code = in.readInt();
        this.commentId = in.readInt();
        this.description = in.readString();
        this.followeeUdbId = in.readLong();
        this.image = in.readString();
        this.jumpType = in.readInt();
        this.nickName = in.readString();
        this.postId = in.readInt();
        this.pushId = in.readLong();
        this.replyTo = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.userId = in.readLong();
        this.goodsId = in.readLong();
        this.url = in.readString();
    }

    /**
     * Parcelable factory that the platform looks up by the name CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of null slots of the
     * requested size.
     */
    public static final Creator<CommentModel> CREATOR = new Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel source) {
            return new CommentModel(source);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };
}
