/*
 * Holds an eight-field request (userId, page, systemId, type, targetType, status and two
 * timestamps) and converts it to and from the tagged JCE form. writeTo emits the fields under tags
 * 0 to 7 in declaration order and skips systemId only when it is null. readFrom requires tags 0, 1
 * and 3, reads systemId as an optional string, and lets the other numbers default to their current
 * values. The Parcel methods wrap the same JCE bytes.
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

public class SelectFeedbackRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array stored by writeToParcel and decodes it through readFrom, so Parcel
     * content is exactly the JCE encoding.
     */
    public static final Creator<SelectFeedbackRequest> CREATOR = new Creator<SelectFeedbackRequest>() {
        @Override
        public SelectFeedbackRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SelectFeedbackRequest o = new SelectFeedbackRequest();
            o.readFrom(is);
            return o;
        }

        @Override
        public SelectFeedbackRequest[] newArray(int size) {
            return new SelectFeedbackRequest[size];
        }
    };
    public UserId userId = null;
    public Page page = null;
    /**
     * Starts as an empty string rather than null, so by default tag 2 is written; setting it to
     * null makes writeTo leave the tag out.
     */
    public String systemId = "";
    public int type = 0;
    public int targetType = 0;
    public int status = 0;
    public long startTimestamp = 0;
    public long endTimestamp = 0;

    /**
     * Passes each declared default through its setter: null userId and page, empty systemId, zero
     * numbers.
     */
    public SelectFeedbackRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setSystemId(this.systemId);
        setType(this.type);
        setTargetType(this.targetType);
        setStatus(this.status);
        setStartTimestamp(this.startTimestamp);
        setEndTimestamp(this.endTimestamp);
    }

    public SelectFeedbackRequest(UserId userId, Page page, String systemId, int type, int targetType, int status, long startTimestamp, long endTimestamp) {
        setUserId(userId);
        setPage(page);
        setSystemId(systemId);
        setType(type);
        setTargetType(targetType);
        setStatus(status);
        setStartTimestamp(startTimestamp);
        setEndTimestamp(endTimestamp);
    }

    public String className() {
        return "Red.SelectFeedbackRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SelectFeedbackRequest";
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

    public String getSystemId() {
        return this.systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTimestamp() {
        return this.startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getEndTimestamp() {
        return this.endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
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
        // readFrom requires tags 0 and 1, so a stream meant to be decoded by this class needs both
        // written here.
        jceOutputStream.write(userId, 0);
        jceOutputStream.write(page, 1);
        // The only conditional write in this method; every numeric field is always emitted, even
        // when it is zero.
        if (null != this.systemId) {
            jceOutputStream.write(systemId, 2);
        }
        jceOutputStream.write(type, 3);
        jceOutputStream.write(targetType, 4);
        jceOutputStream.write(status, 5);
        jceOutputStream.write(startTimestamp, 6);
        jceOutputStream.write(endTimestamp, 7);
    }

    /**
     * Shared type templates, created on the first readFrom and reused by every instance; they tell
     * the reader which struct to build for tags 0 and 1.
     */
    public static UserId cache_userId;
    public static Page cache_page;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Required read: a stream without tag 0 is rejected by the JCE reader rather than leaving
        // userId unset.
        setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        if (null == cache_page) {
            cache_page = new Page();
        }
        setPage((Page) jceInputStream.read(cache_page, 1, true));
        // readString takes no default argument, unlike the numeric reads that follow, which pass
        // in the current field value.
        setSystemId(jceInputStream.readString(2, false));
        // type is the one number read as required; the later ones are optional, so on a fresh
        // object a missing tag 5 leaves status at 0.
        setType(jceInputStream.read(this.type, 3, true));
        setTargetType(jceInputStream.read(this.targetType, 4, false));
        setStatus(jceInputStream.read(this.status, 5, false));
        setStartTimestamp(jceInputStream.read(this.startTimestamp, 6, false));
        setEndTimestamp(jceInputStream.read(this.endTimestamp, 7, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        // Appends each field under its own name at the given indent, in the same order as the
        // tags.
        JceDisplayer _sb = new JceDisplayer(sb, indent);
        _sb.display(this.userId, "userId");
        _sb.display(this.page, "page");
        _sb.display(this.systemId, "systemId");
        _sb.display(this.type, "type");
        _sb.display(this.targetType, "targetType");
        _sb.display(this.status, "status");
        _sb.display(this.startTimestamp, "startTimestamp");
        _sb.display(this.endTimestamp, "endTimestamp");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (SelectFeedbackRequest.class != o.getClass()) {
            return false;
        } else {
            SelectFeedbackRequest other = (SelectFeedbackRequest) o;
            // Checks all eight fields in declaration order and stops at the first mismatch;
            // systemId is compared by JceUtil, so two null values count as equal only if JceUtil
            // treats them so.
            return (!JceUtil.equals(this.userId, other.userId)) ? false : (!JceUtil.equals(this.page, other.page)) ? false : (!JceUtil.equals(this.systemId, other.systemId)) ? false : (!JceUtil.equals(this.type, other.type)) ? false : (!JceUtil.equals(this.targetType, other.targetType)) ? false : (!JceUtil.equals(this.status, other.status)) ? false : (!JceUtil.equals(this.startTimestamp, other.startTimestamp)) ? false : JceUtil.equals(this.endTimestamp, other.endTimestamp);
        }
    }

    @Override
    public int hashCode() {
        // Folds eight per-field hashes with Arrays.hashCode, which starts from 1 and applies 31 *
        // h + e for each entry in order.
        int[] result = new int[8];
        result[0] = JceUtil.hashCode(this.userId);
        result[1] = JceUtil.hashCode(this.page);
        result[2] = JceUtil.hashCode(this.systemId);
        result[3] = JceUtil.hashCode(this.type);
        result[4] = JceUtil.hashCode(this.targetType);
        result[5] = JceUtil.hashCode(this.status);
        result[6] = JceUtil.hashCode(this.startTimestamp);
        result[7] = JceUtil.hashCode(this.endTimestamp);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // Returns the superclass clone, or null if CloneNotSupportedException is caught.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
