/*
 * Models a paged request for a topic's posts as a JCE struct, with an optional user id at tag 0, a
 * required page at tag 1 and a required topic id at tag 2. writeTo and readFrom must keep the same
 * three tags. The Parcelable methods wrap that encoding in one byte array and decode it back
 * through readFrom. Shared static templates tell the reader which struct types tags 0 and 1 hold.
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

public class GetTopicPostRequest extends JceStruct implements Cloneable, Parcelable {
    public UserId userId = null;
    public Page page = null;
    public long topicId = 0L;

    /**
     * Routes the initializers through the setters, leaving userId and page null and topicId 0.
     */
    public GetTopicPostRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setTopicId(this.topicId);
    }

    /**
     * The full three-field encoding goes into one byte array that CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetTopicPostRequest> CREATOR = new Creator<GetTopicPostRequest>() {
        public GetTopicPostRequest createFromParcel(Parcel parcel) {
            byte[] _arr = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_arr);
            GetTopicPostRequest pojo = new GetTopicPostRequest();
            pojo.readFrom(_is);
            return pojo;
        }

        public GetTopicPostRequest[] newArray(int size) {
            return new GetTopicPostRequest[size];
        }
    };

    public GetTopicPostRequest(UserId userId, Page page, long topicId) {
        setUserId(userId);
        setPage(page);
        setTopicId(topicId);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetTopicPostRequest";
    }

    public String className() {
        return "Red.GetTopicPostRequest";
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return this.page;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getTopicId() {
        return this.topicId;
    }

    /**
     * Only userId may be left out; page and topicId are written at tags 1 and 2 every time, which
     * is why readFrom marks both as required.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.userId) {
            stream.write(this.userId, 0);
        }

        stream.write(this.page, 1);
        stream.write(this.topicId, 2);
    }

    /**
     * Lazily created templates shared across all instances and reused by each later readFrom.
     */
    public static UserId cache_userId;
    public static Page cache_page;

    public void readFrom(JceInputStream stream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Read as optional because writeTo skips a null userId.
        this.setUserId((UserId) stream.read(cache_userId, 0, false));
        if (cache_page == null) {
            cache_page = new Page();
        }
        // Tag 1 is required, so an encoding without a page does not decode.
        this.setPage((Page) stream.read(cache_page, 1, true));
        // The current topicId, 0L on an instance built by CREATOR, is passed as the default
        // argument for the required tag 2.
        this.setTopicId(stream.read(this.topicId, 2, true));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.page, "page");
        displayer.display(this.topicId, "topicId");
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (that == null) {
            return false;
        } else if (GetTopicPostRequest.class != that.getClass()) {
            return false;
        } else {
            GetTopicPostRequest other = (GetTopicPostRequest) that;
            // The nested conditionals stop at the first mismatch, checking userId, then page, then
            // topicId.
            return !JceUtil.equals(this.userId, other.userId) ? false : (!JceUtil.equals(this.page, other.page) ? false : JceUtil.equals(this.topicId, other.topicId));
        }
    }

    public int hashCode() {
        int hash;
        // With three fields Arrays.hashCode gives 31*(31*(31+h0)+h1)+h2; for hashes 1, 2 and 3
        // that is 31*(31*32+2)+3 = 30817.
        int[] fields = new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.topicId)};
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
