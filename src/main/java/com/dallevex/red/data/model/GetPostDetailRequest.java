/*
 * Holds the four fields of a post-detail request and converts them to and from the JCE binary
 * format as tags 0 to 3, in field order. writeTo and readFrom must use the same tag numbers,
 * because fields are matched by tag and not by name. Parcel transport reuses this encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR fills an empty instance from
 * them through readFrom. equals, hashCode and display cover the same four fields, so a new field
 * has to be added to each of them.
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

public class GetPostDetailRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared template passed to the stream so it knows which struct type to decode for tag 0. It
     * is created on the first readFrom and reused by every instance after that.
     */
    public static UserId cache_userId = null;
    public UserId userId = null;
    public long postId = 0L;
    public String encodeStr = "";
    public String shareUid = "";
    
    /**
     * Calls each setter with the field's own default, so an empty instance has a null userId, a
     * postId of 0 and empty strings until readFrom or the setters fill it.
     */
    public GetPostDetailRequest() {
        setUserId(this.userId);
        setPostId(this.postId);
        setEncodeStr(this.encodeStr);
        setShareUid(this.shareUid);
    }

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(userId, "userId");
        displayer.display(postId, "postId");
        displayer.display(encodeStr, "encodeStr");
        displayer.display(shareUid, "shareUid");
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        if (GetPostDetailRequest.class != o.getClass()) {
            return false;
        }

        GetPostDetailRequest that = (GetPostDetailRequest) o;

        return (JceUtil.equals(userId, that.userId))
            && (JceUtil.equals(postId, that.postId))
            && (JceUtil.equals(encodeStr, that.encodeStr))
            && (JceUtil.equals(shareUid, that.shareUid));
    }

    /**
     * Puts one hash per field into an array and lets Arrays.hashCode combine them in order. For
     * example, four zero hashes give 31^4 = 923521. It uses the same fields as equals, so equal
     * requests hash alike.
     */
    public int hashCode() {
        int[] value = new int[4];
        value[0] = JceUtil.hashCode(userId);
        value[1] = JceUtil.hashCode(postId);
        value[2] = JceUtil.hashCode(encodeStr);
        value[3] = JceUtil.hashCode(shareUid);

        return Arrays.hashCode(value);
    }

    public String getEncodeStr() {
        return this.encodeStr;
    }
    public long getPostId() {
        return this.postId;
    }
    public String getShareUid() {
        return this.shareUid;
    }
    public UserId getUserId() {
        return this.userId;
    }
    public void readFrom(JceInputStream is)
    {
        if(null == cache_userId) {
            cache_userId = new UserId();
        }
        // Tags 0 and 1 are read as required and tags 2 and 3 as optional, which matches writeTo
        // writing the string tags only when they are non-null.
        this.setUserId((UserId)is.read(cache_userId, 0, true));
        // Passing the current postId selects the long overload of read. The assignment inside the
        // argument stores the value before the setter stores it again.
        this.setPostId(this.postId = is.read(this.postId, 1, true));
        this.setEncodeStr(this.encodeStr = is.readString(2, false));
        this.setShareUid(this.shareUid = is.readString(3, false));
    }
    
    public void setEncodeStr(String encodeStr) {
        this.encodeStr = encodeStr;
    }
    public void setPostId(long postId) {
        this.postId = postId;
    }
    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }
    public void setUserId(UserId userId) {
        this.userId = userId;
    }
    
    public GetPostDetailRequest(UserId userId, long postId, String encodeStr, String shareUid) {
        this.setUserId(userId);
        this.setPostId(postId);
        this.setEncodeStr(encodeStr);
        this.setShareUid(shareUid);
    }
    
    public void writeTo(JceOutputStream os)
    {
        os.write(this.userId, 0);
        os.write(this.postId, 1);
        // A null string is left out of the stream rather than written, so a reader must not
        // require tag 2 or 3.
        if(null != this.encodeStr) {
            os.write(this.encodeStr, 2);
        }
        if(null != this.shareUid) {
            os.write(this.shareUid, 3);
        }
    }

    public String className() {
        return "Red.GetPostDetailRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetPostDetailRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are ignored. The parcel carries only the JCE bytes, so the tag layout in writeTo
        // is also the parcel format.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPostDetailRequest> CREATOR = new Parcelable.Creator<GetPostDetailRequest>() {
        @Override
        public GetPostDetailRequest createFromParcel(Parcel source) {
            // Reverses writeToParcel: it reads the byte array back, wraps it in a stream and
            // decodes it into a fresh instance built by the no-argument constructor.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetPostDetailRequest ret = new GetPostDetailRequest();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public GetPostDetailRequest[] newArray(int size) {
            return new GetPostDetailRequest[size];
        }
    };

}
