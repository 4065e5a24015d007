/*
 * Holds a request tying a user to a post with an integer code, and converts it to and from the JCE
 * tagged binary format and Android Parcels. Tags 0 to 2 carry userId, postId and likeType in both
 * writeTo and readFrom. writeToParcel wraps the JCE bytes in one byte array, which CREATOR unwraps
 * and reads into a new instance.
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

public class LikePostRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0, required on read; null until assigned.
     */
    public UserId userId = null;

    public long postId = 0L;

    /**
     * Tag 2 is optional, so a stream that omits it leaves the prior value, 0 for a new instance.
     */
    public int likeType = 0;

    /**
     * Setters receive the defaults already in the fields, so nothing changes; this is the empty
     * target CREATOR fills.
     */
    public LikePostRequest() {
        this.setUserId(this.userId);
        this.setPostId(this.postId);
        this.setLikeType(this.likeType);
    }

    /**
     * Shallow copy: userId is shared with the original; a failed clone yields null instead of an
     * exception.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.userId, "userId");
        _ds.display(this.postId, "postId");
        _ds.display(this.likeType, "likeType");
    }

    /**
     * Class must match exactly; userId, postId and likeType are compared in that order, stopping
     * at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (LikePostRequest.class != o.getClass()) {
            return false;
        } else {
            LikePostRequest other = (LikePostRequest) o;
            return !JceUtil.equals(this.userId, other.userId) ? false : (!JceUtil.equals(this.postId, other.postId) ? false : JceUtil.equals(this.likeType, other.likeType));
        }
    }

    public int getLikeType() {
        return this.likeType;
    }

    public long getPostId() {
        return this.postId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Hashes the same three fields that equals compares, keeping the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.postId), JceUtil.hashCode(this.likeType)});
    }

    /**
     * Tags 0 and 1 must be present; for tag 2 the current likeType is the fallback when it is
     * missing.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        this.setPostId(_is.read(this.postId, 1, true));
        this.setLikeType(_is.read(this.likeType, 2, false));
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * Same tag numbers as readFrom; changing one side alone breaks round trips.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.postId, 1);
        _os.write(this.likeType, 2);
    }

    public LikePostRequest(UserId userId, long postId, int likeType) {
        this.setUserId(userId);
        this.setPostId(postId);
        this.setLikeType(likeType);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Red.LikePostRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.LikePostRequest";
    }

    /**
     * Shared by every instance and created lazily on the first readFrom as the template for
     * reading tag 0.
     */
    public static UserId cache_userId;

    public static final Parcelable.Creator<LikePostRequest> CREATOR = new Parcelable.Creator<LikePostRequest>() {
        @Override
        public LikePostRequest createFromParcel(Parcel _aos) {
            // Expects exactly the byte array written by writeToParcel.
            byte[] _data = _aos.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_data);
            LikePostRequest _jce_struct = new LikePostRequest();
            _jce_struct.readFrom(is);
            return _jce_struct;
        }

        @Override
        public LikePostRequest[] newArray(int _aint) {
            return new LikePostRequest[_aint];
        }
    };

}
