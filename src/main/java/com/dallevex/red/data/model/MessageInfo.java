/*
 * Holds one message entry's fields (two names and text strings, three long ids, an image string, a
 * type code, title, description, reply target and url) and converts them to and from JCE tags 0 to
 * 10. Only type at tag 5 is required when decoding; every string and long is optional. writeTo
 * emits the three longs and the type unconditionally and skips any null string. Parceling carries
 * that encoding as one byte array, which CREATOR decodes back through readFrom into a new
 * instance.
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

public class MessageInfo extends JceStruct implements Cloneable, Parcelable {
    public String nickName = "";
    public String avatar = "";
    public long followeeUdbId = 0;
    public String image = "";
    public long postId = 0;
    public int type = 0;
    public String title = "";
    public String description = "";
    public long commentId = 0;
    public String replyTo = "";
    public String url = "";

    /**
     * Runs each declared default through its setter, giving empty strings and zero numbers.
     * readFrom falls back to these for optional longs whose tags are missing.
     */
    public MessageInfo() {
        setNickName(this.nickName);
        setAvatar(this.avatar);
        setFolloweeUdbId(this.followeeUdbId);
        setImage(this.image);
        setPostId(this.postId);
        setType(this.type);
        setTitle(this.title);
        setDescription(this.description);
        setCommentId(this.commentId);
        setReplyTo(this.replyTo);
        setUrl(this.url);
    }

    /**
     * Returns null instead of throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.nickName, "nickName");
        jceDisplayer.display(this.avatar, "avatar");
        jceDisplayer.display(this.followeeUdbId, "followeeUdbId");
        jceDisplayer.display(this.image, "image");
        jceDisplayer.display(this.postId, "postId");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.description, "description");
        jceDisplayer.display(this.commentId, "commentId");
        jceDisplayer.display(this.replyTo, "replyTo");
        jceDisplayer.display(this.url, "url");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison means a subclass instance never counts as equal, whatever its
        // fields.
        if (obj == null || MessageInfo.class != obj.getClass()) {
            return false;
        }
        MessageInfo messageInfo = (MessageInfo) obj;
        // All eleven fields must match under JceUtil.equals. hashCode uses the same eleven fields,
        // so the two stay consistent.
        return JceUtil.equals(this.nickName, messageInfo.nickName) && JceUtil.equals(this.avatar, messageInfo.avatar) && JceUtil.equals(this.followeeUdbId, messageInfo.followeeUdbId) && JceUtil.equals(this.image, messageInfo.image) && JceUtil.equals(this.postId, messageInfo.postId) && JceUtil.equals(this.type, messageInfo.type) && JceUtil.equals(this.title, messageInfo.title) && JceUtil.equals(this.description, messageInfo.description) && JceUtil.equals(this.commentId, messageInfo.commentId) && JceUtil.equals(this.replyTo, messageInfo.replyTo) && JceUtil.equals(this.url, messageInfo.url);
    }

    public String getAvatar() {
        return this.avatar;
    }

    public long getCommentId() {
        return this.commentId;
    }

    public String getDescription() {
        return this.description;
    }

    public long getFolloweeUdbId() {
        return this.followeeUdbId;
    }

    public String getImage() {
        return this.image;
    }

    public String getNickName() {
        return this.nickName;
    }

    public long getPostId() {
        return this.postId;
    }

    public String getReplyTo() {
        return this.replyTo;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public int hashCode() {
        // Folds the eleven JceUtil hashes in declaration order with Arrays.hashCode; reordering
        // fields changes the results.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.avatar), JceUtil.hashCode(this.followeeUdbId), JceUtil.hashCode(this.image), JceUtil.hashCode(this.postId), JceUtil.hashCode(this.type), JceUtil.hashCode(this.title), JceUtil.hashCode(this.description), JceUtil.hashCode(this.commentId), JceUtil.hashCode(this.replyTo), JceUtil.hashCode(this.url)});
    }

    /**
     * Fields are decoded in tag order 0 to 10. Only type at tag 5 is read as required.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setNickName(jceInputStream.readString(0, false));
        setAvatar(jceInputStream.readString(1, false));
        // The current value is the fallback, so a fresh instance keeps followeeUdbId 0 when tag 2
        // is absent. postId and commentId below behave the same way.
        setFolloweeUdbId(jceInputStream.read(this.followeeUdbId, 2, false));
        setImage(jceInputStream.readString(3, false));
        setPostId(jceInputStream.read(this.postId, 4, false));
        setType(jceInputStream.read(this.type, 5, true));
        setTitle(jceInputStream.readString(6, false));
        setDescription(jceInputStream.readString(7, false));
        setCommentId(jceInputStream.read(this.commentId, 8, false));
        setReplyTo(jceInputStream.readString(9, false));
        setUrl(jceInputStream.readString(10, false));
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFolloweeUdbId(long followeeUdbId) {
        this.followeeUdbId = followeeUdbId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostId(long postId) {
        this.postId = postId;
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

    /**
     * Each null string is skipped, so its tag does not appear in the output. followeeUdbId,
     * postId, type and commentId are always written, so tag 5, which readFrom requires, is always
     * present.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String nickName = this.nickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 0);
        }
        String avatar = this.avatar;
        if (avatar != null) {
            jceOutputStream.write(avatar, 1);
        }
        jceOutputStream.write(this.followeeUdbId, 2);
        String image = this.image;
        if (image != null) {
            jceOutputStream.write(image, 3);
        }
        jceOutputStream.write(this.postId, 4);
        jceOutputStream.write(this.type, 5);
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 6);
        }
        String description = this.description;
        if (description != null) {
            jceOutputStream.write(description, 7);
        }
        jceOutputStream.write(this.commentId, 8);
        String replyTo = this.replyTo;
        if (replyTo != null) {
            jceOutputStream.write(replyTo, 9);
        }
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 10);
        }
    }

    /**
     * Assigns every argument through its setter as given; null strings are accepted here and
     * dropped later by writeTo.
     */
    public MessageInfo(String nickName, String avatar, long followeeUdbId, String image, long postId, int type, String title, String description, long commentId, String replyTo, String url) {
        setNickName(nickName);
        setAvatar(avatar);
        setFolloweeUdbId(followeeUdbId);
        setImage(image);
        setPostId(postId);
        setType(type);
        setTitle(title);
        setDescription(description);
        setCommentId(commentId);
        setReplyTo(replyTo);
        setUrl(url);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel holds only the byte array that writeTo produced.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Red.MessageInfo";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MessageInfo";
    }

    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        // Reverses writeToParcel: reads the byte array back, wraps it, and decodes it into a
        // default-constructed MessageInfo, so missing optional longs come back as 0.
        public MessageInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.readFrom(jceInputStream);
            return messageInfo;
        }

        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };
}
