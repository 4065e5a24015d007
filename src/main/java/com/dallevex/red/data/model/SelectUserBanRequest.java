/*
 * Holds a three-field request (userId, page, targetUdbId) and converts it to and from the tagged
 * JCE form under tags 0, 1 and 2. Every field is always written, and readFrom requires all three
 * tags, so no field falls back to a default on decode. The Parcel methods carry the same JCE
 * bytes.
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

public class SelectUserBanRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored, through readFrom.
     */
    public static final Creator<SelectUserBanRequest> CREATOR = new Creator<SelectUserBanRequest>() {
        @Override
        public SelectUserBanRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SelectUserBanRequest o = new SelectUserBanRequest();
            o.readFrom(is);
            return o;
        }

        @Override
        public SelectUserBanRequest[] newArray(int size) {
            return new SelectUserBanRequest[size];
        }
    };
    public UserId userId = null;
    public Page page = null;
    public long targetUdbId = 0;

    /**
     * Runs the declared defaults through the setters, leaving null userId and page and a zero
     * targetUdbId.
     */
    public SelectUserBanRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setTargetUdbId(this.targetUdbId);
    }

    public SelectUserBanRequest(UserId userId, Page page, long targetUdbId) {
        setUserId(userId);
        setPage(page);
        setTargetUdbId(targetUdbId);
    }

    public String className() {
        return "Red.SelectUserBanRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SelectUserBanRequest";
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

    public long getTargetUdbId() {
        return this.targetUdbId;
    }

    public void setTargetUdbId(long targetUdbId) {
        this.targetUdbId = targetUdbId;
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
        // Tags must match readFrom, which requires all three, so each must reach the stream for
        // this class to decode it.
        jceOutputStream.write(userId, 0);
        jceOutputStream.write(page, 1);
        jceOutputStream.write(targetUdbId, 2);
    }

    /**
     * Shared type templates, created on the first readFrom and used by all instances to tell the
     * reader which struct to build.
     */
    public static UserId cache_userId;
    public static Page cache_page;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        if (null == cache_page) {
            cache_page = new Page();
        }
        setPage((Page) jceInputStream.read(cache_page, 1, true));
        // Unlike the other request types, the trailing long is required too, so the reader rejects
        // a stream missing tag 2 instead of leaving 0.
        setTargetUdbId(jceInputStream.read(this.targetUdbId, 2, true));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer _sb = new JceDisplayer(sb, indent);
        _sb.display(this.userId, "userId");
        _sb.display(this.page, "page");
        _sb.display(this.targetUdbId, "targetUdbId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (SelectUserBanRequest.class != o.getClass()) {
            return false;
        } else {
            SelectUserBanRequest other = (SelectUserBanRequest) o;
            // Compares userId, page and targetUdbId in order, stopping at the first mismatch;
            // subclasses never match because of the exact class check.
            return (!JceUtil.equals(this.userId, other.userId)) ? false : (!JceUtil.equals(this.page, other.page)) ? false : JceUtil.equals(this.targetUdbId, other.targetUdbId);
        }
    }

    @Override
    public int hashCode() {
        // With per-field hashes a, b and c, Arrays.hashCode gives 29791 + 961a + 31b + c.
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(this.userId);
        result[1] = JceUtil.hashCode(this.page);
        result[2] = JceUtil.hashCode(this.targetUdbId);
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
