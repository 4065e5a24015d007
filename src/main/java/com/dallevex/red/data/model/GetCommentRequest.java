/*
 * Request model for a page of comments on a target, with five JCE tags: user id (0), Page (1),
 * long target id (2), int target type (3) and a string field (4). The first three tags are
 * required on decode, and the last two are optional. writeTo produces the byte layout, and
 * writeToParcel and CREATOR reuse it, so a Parcel round trip goes through the same readFrom. The
 * static caches for the two struct fields are templates that every instance shares.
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

public class GetCommentRequest extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_userId;
    /**
     * Created on first decode and then reused as the template for tag 1.
     */
    public static Page cache_page;

    public UserId userId = null;

    public Page page = null;

    public long targetId = 0;

    public int targetType = 0;

    /**
     * Defaults to an empty string, so writeTo emits tag 4 unless the caller explicitly sets null.
     */
    public String encodeStr = "";

    /**
     * Re-applies the declared defaults through the setters; userId and page stay null until set.
     */
    public GetCommentRequest() {
        this.setUserId(userId);
        this.setPage(page);
        this.setTargetId(targetId);
        this.setTargetType(targetType);
        this.setEncodeStr(encodeStr);
    }

    public GetCommentRequest(UserId userId, Page page, long targetId, int targetType, String encodeStr) {
        this.setUserId(userId);
        this.setPage(page);
        this.setTargetId(targetId);
        this.setTargetType(targetType);
        this.setEncodeStr(encodeStr);
    }

    public String className() {
        return "Red.GetCommentRequest";
    }

    @Override
    public Object clone() {
        // Object.clone copies references only: UserId, Page and the String are shared with the
        // original, and null is returned if cloning is refused.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(page, "page");
        _ds.display(targetId, "targetId");
        _ds.display(targetType, "targetType");
        _ds.display(encodeStr, "encodeStr");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCommentRequest.class != o.getClass()) {
            return false;
        }
        GetCommentRequest t = (GetCommentRequest) o;
        // All five fields must match; the exact class check keeps subclasses unequal.
        return (JceUtil.equals(userId, t.userId))
                && (JceUtil.equals(page, t.page))
                && (JceUtil.equals(targetId, t.targetId))
                && (JceUtil.equals(targetType, t.targetType))
                && (JceUtil.equals(encodeStr, t.encodeStr));
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getEncodeStr() {
        return encodeStr;
    }

    public void setEncodeStr(String encodeStr) {
        this.encodeStr = encodeStr;
    }

    @Override
    public int hashCode() {
        // With five hashes h0 to h4 the result is 31^5 + 31^4*h0 + 31^3*h1 + 31^2*h2 + 31*h3 + h4;
        // all zeros give 28629151.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(page), JceUtil.hashCode(targetId),
                JceUtil.hashCode(targetType), JceUtil.hashCode(encodeStr)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // userId, page and targetId are required tags, so input missing any one of them fails to
        // decode.
        this.setUserId((UserId) _is.read((JceStruct) cache_userId, 0, true));

        if (null == cache_page) {
            cache_page = new Page();
        }
        this.setPage((Page) _is.read((JceStruct) cache_page, 1, true));

        this.setTargetId(_is.read(targetId, 2, true));

        // targetType is optional; the current value is kept when tag 3 is absent.
        this.setTargetType(_is.read(targetType, 3, false));

        // Read with readString rather than the generic read used for the numeric fields.
        this.setEncodeStr(_is.readString(4, false));
    }

    public void writeTo(JceOutputStream _os) {
        // The first four tags are written unconditionally, so userId and page need values before
        // encoding for the required reads to succeed.
        _os.write(userId, 0);

        _os.write(page, 1);

        _os.write(targetId, 2);

        _os.write(targetType, 3);

        // Only a null string is skipped; the empty default is still written as tag 4.
        if (null != this.encodeStr) {
            _os.write(encodeStr, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<com.dallevex.red.data.model.GetCommentRequest> CREATOR = new Parcelable.Creator<com.dallevex.red.data.model.GetCommentRequest>() {
        @Override
        public com.dallevex.red.data.model.GetCommentRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            com.dallevex.red.data.model.GetCommentRequest _js = new com.dallevex.red.data.model.GetCommentRequest();
            // readFrom overwrites the blank instance's defaults with the values found in the byte
            // array.
            _js.readFrom(_is);
            return _js;
        }

        @Override
        public com.dallevex.red.data.model.GetCommentRequest[] newArray(int size) {
            return new com.dallevex.red.data.model.GetCommentRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetCommentRequest";
    }
}
