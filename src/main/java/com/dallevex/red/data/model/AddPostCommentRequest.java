/*
 * Pairs a user id with a Comment as one request message, encoded by JCE as required fields under
 * tags 0 and 1. writeTo and readFrom define the encoding, and writeToParcel and CREATOR reuse it
 * so a Parcel only ever holds those bytes. readFrom decodes through static template objects shared
 * by all instances.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AddPostCommentRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both setters receive the fields' current null values, so this constructor produces an empty
     * message that CREATOR then fills with readFrom.
     */
    public AddPostCommentRequest() {
        setUserId(userId);
        setComment(comment);
    }

    public AddPostCommentRequest(UserId userId, Comment comment) {
        setUserId(userId);
        setComment(comment);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public UserId userId;

    public UserId getUserId() {
        return this.userId;
    }

    public Comment comment;

    public Comment getComment() {
        return this.comment;
    }

    /**
     * The copy from Object.clone is shallow: userId and comment refer to the same objects in both
     * instances.
     */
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
        if (AddPostCommentRequest.class != o.getClass()) {
            return false;
        }
        AddPostCommentRequest other = (AddPostCommentRequest) o;
        return (JceUtil.equals(this.userId, other.userId) &&
                JceUtil.equals(this.comment, other.comment));
    }

    /**
     * Adds each field hash after multiplying by 31; when both field hashes are 0, the result is 31
     * * 31 = 961.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.userId);
        ret = 31 * ret + JceUtil.hashCode(this.comment);
        return ret;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.comment, 1);
    }

    /**
     * These are lazily created, static and shared by every instance. They are passed to the stream
     * only to name the struct types for tags 0 and 1.
     */
    public static UserId cache_userId;
    public static Comment cache_comment;

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId(((UserId) _is.read(cache_userId, 0, true)));
        if (null == cache_comment) {
            cache_comment = new Comment();
        }
        // Reading happens in tag order, 0 then 1, matching writeTo.
        setComment(((Comment) _is.read(cache_comment, 1, true)));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.comment, "comment");
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AddPostCommentRequest";
    }

    public String className() {
        return "Red.AddPostCommentRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Parcelable.Creator<AddPostCommentRequest> CREATOR = new Parcelable.Creator<AddPostCommentRequest>() {
        // Decodes the array stored by writeToParcel into a new instance; createByteArray must
        // mirror the earlier writeByteArray call.
        public AddPostCommentRequest createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AddPostCommentRequest msg = new AddPostCommentRequest();
            msg.readFrom(is);
            return msg;
        }

        public AddPostCommentRequest[] newArray(int size) {
            return new AddPostCommentRequest[size];
        }
    };

}
