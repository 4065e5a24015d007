/*
 * Holds a five-field request (userId, page, udbId, targetId, targetType) and turns it into the
 * tagged JCE binary form and back. writeTo emits the fields under tags 0 to 4 in declaration
 * order, and readFrom decodes the same tags, requiring 0 and 1 and letting the rest fall back to
 * the current field values. The Parcel methods carry those same JCE bytes, so a Parcel round trip
 * and a network round trip use one encoding.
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

public class SelectCommentRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by taking the byte array that writeToParcel stored and decoding it with
     * readFrom; the two must stay paired, because createByteArray reads only what writeByteArray
     * wrote.
     */
    public static final Creator<SelectCommentRequest> CREATOR = new Creator<SelectCommentRequest>() {
        @Override
        public SelectCommentRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SelectCommentRequest o = new SelectCommentRequest();
            o.readFrom(is);
            return o;
        }

        @Override
        public SelectCommentRequest[] newArray(int size) {
            return new SelectCommentRequest[size];
        }
    };
    public UserId userId = null;
    public Page page = null;
    public long udbId = 0;
    public long targetId = 0;
    public int targetType = 0;

    /**
     * Passes each declared default through its setter, so a new object starts with null userId and
     * page and zero numbers, which readFrom then uses as fallbacks for absent optional tags.
     */
    public SelectCommentRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setUdbId(this.udbId);
        setTargetId(this.targetId);
        setTargetType(this.targetType);
    }

    public SelectCommentRequest(UserId userId, Page page, long udbId, long targetId, int targetType) {
        setUserId(userId);
        setPage(page);
        setUdbId(udbId);
        setTargetId(targetId);
        setTargetType(targetType);
    }

    public String className() {
        return "Red.SelectCommentRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SelectCommentRequest";
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public Page getPage() {
        return this.page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getTargetId() {
        return this.targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers must match the ones in readFrom; changing one side alone sends values into
        // the wrong fields on decode.
        jceOutputStream.write(userId, 0);
        jceOutputStream.write(page, 1);
        jceOutputStream.write(udbId, 2);
        jceOutputStream.write(targetId, 3);
        jceOutputStream.write(targetType, 4);
    }

    /**
     * Shared by every instance and created on the first readFrom; each one only tells the stream
     * which struct type to decode and holds no data for any particular request.
     */
    public static UserId cache_userId;
    public static Page cache_page;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // The true flag marks tags 0 and 1 as required, so the JCE reader rejects a stream lacking
        // either.
        setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        if (null == cache_page) {
            cache_page = new Page();
        }
        setPage((Page) jceInputStream.read(cache_page, 1, true));
        // For optional numbers the current value is the default: on a fresh object a missing tag 3
        // leaves targetId at 0.
        setUdbId(jceInputStream.read(this.udbId, 2, false));
        setTargetId(jceInputStream.read(this.targetId, 3, false));
        setTargetType(jceInputStream.read(this.targetType, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer _sb = new JceDisplayer(sb, indent);
        _sb.display(this.userId, "userId");
        _sb.display(this.page, "page");
        _sb.display(this.udbId, "udbId");
        _sb.display(this.targetId, "targetId");
        _sb.display(this.targetType, "targetType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (SelectCommentRequest.class != o.getClass()) {
            return false;
        } else {
            SelectCommentRequest other = (SelectCommentRequest) o;
            // Compares fields in declaration order and stops at the first mismatch; the exact
            // class check means a subclass instance is never equal.
            return (!JceUtil.equals(this.userId, other.userId)) ? false : (!JceUtil.equals(this.page, other.page)) ? false : (!JceUtil.equals(this.udbId, other.udbId)) ? false : (!JceUtil.equals(this.targetId, other.targetId)) ? false : JceUtil.equals(this.targetType, other.targetType);
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five per-field hashes as 31 * h + e starting from 1, so
        // objects that are equal by equals get equal codes.
        int[] result = new int[5];
        result[0] = JceUtil.hashCode(this.userId);
        result[1] = JceUtil.hashCode(this.page);
        result[2] = JceUtil.hashCode(this.udbId);
        result[3] = JceUtil.hashCode(this.targetId);
        result[4] = JceUtil.hashCode(this.targetType);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // Returns whatever the superclass clone yields, or null if that throws
        // CloneNotSupportedException, so callers must allow a null result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
