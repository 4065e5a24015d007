/*
 * Carries a user id, a paging descriptor and a post id as a JCE struct with tags 0 to 2, passed
 * across Android Parcels as those encoded bytes. Every field is required in both directions:
 * readFrom marks all three tags required, and writeTo writes each one without a null check. userId
 * and page are therefore expected to be non-null before encoding. Static prototypes for the two
 * nested types are created lazily and shared by all instances.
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

public class GetPostCommentRequest extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPostCommentRequest> CREATOR = new Parcelable.Creator<GetPostCommentRequest>() {
        // Reverses writeToParcel by wrapping the parcel's byte array and running readFrom on a
        // default instance.
        public GetPostCommentRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPostCommentRequest request = new GetPostCommentRequest();
            request.readFrom(stream);
            return request;
        }

        public GetPostCommentRequest[] newArray(int size) {
            return new GetPostCommentRequest[size];
        }
    };

    /**
     * Lazily created prototype that tells the stream how to decode tag 0.
     */
    public static UserId cache_userId;
    public UserId userId = null;

    
    /**
     * 分页使用
     */
    public static Page cache_page;
    public Page page = null;

    
    /**
     * 帖子id
     */
    public long postId = 0L;

    /**
     * userId and page start null and postId starts at 0; the setters only reassign each field to
     * itself.
     */
    public GetPostCommentRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setPostId(this.postId);
    }

    public GetPostCommentRequest(UserId userId, Page page, long postId) {
        this.setUserId(userId);
        this.setPage(page);
        this.setPostId(postId);
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is caught and ignored.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "Red.GetPostCommentRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetPostCommentRequest";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.page, "page");
        displayer.display(this.postId, "postId");
    }

    /**
     * Only an object of exactly this class can match; userId, page and postId are then compared in
     * turn.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            final Class<?> clazz = o.getClass();
            if (GetPostCommentRequest.class != clazz) {
                return false;
            } else {
                GetPostCommentRequest other = (GetPostCommentRequest)o;
                return !JceUtil.equals(this.userId, other.userId) ? false : (!JceUtil.equals(this.page, other.page) ? false : (!JceUtil.equals(this.postId, other.postId) ? false : true));
            }
        }
    }

    /**
     * Arrays.hashCode over the same three fields that equals uses keeps the hash consistent with
     * equality.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.postId)};
        return Arrays.hashCode(hashes);
    }

    /**
     * All three reads pass true, so each tag must be present in the input; postId supplies its
     * current value as the read default.
     */
    public void readFrom(JceInputStream stream) {
        if (GetPostCommentRequest.cache_userId == null) {
            GetPostCommentRequest.cache_userId = new UserId();
        }

        this.setUserId((UserId)stream.read(GetPostCommentRequest.cache_userId, 0, true));
        if (GetPostCommentRequest.cache_page == null) {
            GetPostCommentRequest.cache_page = new Page();
        }

        this.setPage((Page)stream.read(GetPostCommentRequest.cache_page, 1, true));
        this.setPostId(stream.read(this.postId, 2, true));
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream stream) {
        // There are no null guards: every tag is written because readFrom requires all of them.
        stream.write(this.userId, 0);
        stream.write(this.page, 1);
        stream.write(this.postId, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public UserId getUserId() {
        return this.userId;
    }

    public Page getPage() {
        return this.page;
    }

    public long getPostId() {
        return this.postId;
    }
}
