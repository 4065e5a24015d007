/*
 * Paged request struct holding a user, a page and an entity id, encoded in the JCE tagged format
 * under tags 0, 1 and 2. writeTo and readFrom set that layout, and the Parcel support wraps it:
 * writeToParcel stores the encoded bytes as one array, and CREATOR rebuilds an instance from them
 * through readFrom. Tags 0 and 1 are read as required, and only entityId is optional.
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

public class BasePageRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates that the first readFrom creates and every instance then shares; they tell
     * the JCE reader which struct types tags 0 and 1 hold.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    /**
     * Rebuilds a request from the byte array written by writeToParcel by decoding it into a
     * default instance through readFrom.
     */
    public static final Creator<BasePageRequest> CREATOR = new Creator<BasePageRequest>() {
        public BasePageRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BasePageRequest m = new BasePageRequest();
            m.readFrom(is);
            return m;
        }

        public BasePageRequest[] newArray(int size) {
            return new BasePageRequest[size];
        }
    };
    public UserId userId = null;
    public Page page = null;
    public long entityId = 0L;

    public BasePageRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setEntityId(this.entityId);
    }

    public BasePageRequest(UserId userId, Page page, long entityId) {
        this.setUserId(userId);
        this.setPage(page);
        this.setEntityId(entityId);
    }

    public String className() {
        return "Red.BasePageRequest";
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
        _os.display(this.page, "page");
        _os.display(this.entityId, "entityId");
    }

    /**
     * Requires the exact class, then compares userId, page and entityId through JceUtil.equals and
     * stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BasePageRequest.class != o.getClass()) {
            return false;
        } else {
            BasePageRequest _o = (BasePageRequest) o;
            return !JceUtil.equals(this.userId, _o.userId) ? false : (!JceUtil.equals(this.page, _o.page) ? false : JceUtil.equals(this.entityId, _o.entityId));
        }
    }

    public long getEntityId() {
        return this.entityId;
    }

    public Page getPage() {
        return this.page;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Combines the hashes of the three fields that equals compares, which keeps the two methods
     * consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.entityId)});
    }

    /**
     * The true flag on tags 0 and 1 makes the JCE reader reject a stream that lacks either of
     * them; tag 2 may be absent, and then the current entityId, zero on a default instance, is
     * kept.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        if (cache_page == null) {
            cache_page = new Page();
        }

        this.setPage((Page) _is.read(cache_page, 1, true));
        this.setEntityId(_is.read(this.entityId, 2, false));
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * Writes userId, page and entityId with no null checks, in the same tag order that readFrom
     * expects.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.page, 1);
        _os.write(this.entityId, 2);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BasePageRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel form is the JCE encoding from writeTo, stored as a single byte array that CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
