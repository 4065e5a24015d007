/*
 * Models a request for one topic's detail as a JCE struct, with an optional user id at tag 0 and a
 * required topic id at tag 1. writeTo and readFrom must agree on these tags. The Parcelable
 * methods carry the same encoding as one byte array, and equals, hashCode and display cover both
 * fields.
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

public class GetTopicDetailRequest extends JceStruct implements Cloneable, Parcelable {
    public UserId userId = null;
    public long topicId = 0L;

    /**
     * Passes the initializers back through the setters, so a new request has no user id and topic
     * id 0.
     */
    public GetTopicDetailRequest() {
        setUserId(this.userId);
        setTopicId(this.topicId);
    }

    /**
     * Encodes via writeTo into one byte array that CREATOR later decodes with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetTopicDetailRequest> CREATOR = new Creator<GetTopicDetailRequest>() {
        public GetTopicDetailRequest createFromParcel(Parcel parcel) {
            byte[] _arr = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_arr);
            GetTopicDetailRequest pojo = new GetTopicDetailRequest();
            pojo.readFrom(_is);
            return pojo;
        }

        public GetTopicDetailRequest[] newArray(int size) {
            return new GetTopicDetailRequest[size];
        }
    };

    public GetTopicDetailRequest(UserId userId, long topicId) {
        setUserId(userId);
        setTopicId(topicId);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetTopicDetailRequest";
    }

    public String className() {
        return "Red.GetTopicDetailRequest";
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getTopicId() {
        return this.topicId;
    }

    /**
     * userId is optional on the wire and skipped when null; topicId is a primitive and always
     * written, so topic 42 is encoded at tag 1 even with no user.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.userId) {
            stream.write(this.userId, 0);
        }

        stream.write(this.topicId, 1);
    }

    /**
     * Template shared by every instance and created on the first readFrom, telling the reader that
     * tag 0 holds a UserId.
     */
    public static UserId cache_userId;

    public void readFrom(JceInputStream stream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) stream.read(cache_userId, 0, false));
        // The current topicId, 0L on an instance built by CREATOR, is passed as the default
        // argument; tag 1 is required because writeTo always writes it.
        this.setTopicId(stream.read(this.topicId, 1, true));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.topicId, "topicId");
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (that == null) {
            return false;
        } else if (GetTopicDetailRequest.class != that.getClass()) {
            return false;
        } else {
            GetTopicDetailRequest other = (GetTopicDetailRequest) that;
            // The exact-class check excludes subclasses; userId is compared before topicId.
            return !JceUtil.equals(this.userId, other.userId) ? false : JceUtil.equals(this.topicId, other.topicId);
        }
    }

    public int hashCode() {
        int hash;
        // JceUtil.hashCode reduces the long topicId to an int so Arrays.hashCode can combine both
        // fields as 31*(31+h0)+h1.
        int[] fields = new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.topicId)};
        hash = Arrays.hashCode(fields);
        return hash;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached, the class is Cloneable
        }

        return copy;
    }
}
