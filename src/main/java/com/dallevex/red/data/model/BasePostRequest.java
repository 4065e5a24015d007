/*
 * Request struct naming a user and a post id, encoded in the JCE tagged format with userId at tag
 * 0 and postId at tag 1, and both are read as required. The Parcel path reuses this encoding:
 * writeToParcel stores the bytes from writeTo, and CREATOR decodes them into a new default
 * instance through readFrom.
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

public class BasePostRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created once by readFrom and then shared by all instances as the type template for the
     * struct at tag 0.
     */
    public static UserId cache_userId;
    public static final Creator<BasePostRequest> CREATOR = new Creator<BasePostRequest>() {
        // Reads back the byte array written by writeToParcel and fills a default instance through
        // readFrom.
        public BasePostRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BasePostRequest m = new BasePostRequest();
            m.readFrom(is);
            return m;
        }

        public BasePostRequest[] newArray(int size) {
            return new BasePostRequest[size];
        }
    };
    public UserId userId = null;
    public long postId = 0L;

    public BasePostRequest() {
        this.setUserId(this.userId);
        this.setPostId(this.postId);
    }

    public BasePostRequest(UserId userId, long postId) {
        this.setUserId(userId);
        this.setPostId(postId);
    }

    public String className() {
        return "Red.BasePostRequest";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.userId, "userId");
        _os.display(this.postId, "postId");
    }

    /**
     * An exact class match is required, so subclasses never compare equal; userId and postId are
     * then compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BasePostRequest.class != o.getClass()) {
            return false;
        } else {
            BasePostRequest _o = (BasePostRequest) o;
            return !JceUtil.equals(this.userId, _o.userId) ? false : JceUtil.equals(this.postId, _o.postId);
        }
    }

    public long getPostId() {
        return this.postId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Hashes the same two fields that equals compares, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.postId)});
    }

    /**
     * Both tags are required, so the reader rejects a stream that lacks userId or postId instead
     * of keeping the defaults.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        this.setPostId(_is.read(this.postId, 1, true));
    }

    public void setPostId( long postId) {
        this.postId = postId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * The tag numbers here must match readFrom, because the format identifies fields by tag and
     * not by name.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.postId, 1);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BasePostRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array for CREATOR to decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
