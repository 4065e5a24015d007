/*
 * Carries a user id, a paging descriptor and a year/month pair, encoded as a JCE struct with tags
 * 0 to 3 and also passed across Android Parcels. writeTo and readFrom define the wire layout, and
 * writeToParcel and CREATOR reuse them by wrapping the JCE bytes in a byte array, so any change to
 * tags or their order must be made in both methods. All four fields are read as optional. Static
 * prototype objects, shared by every instance, tell the stream which nested types to decode.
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

public class GetNewGoodsRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel and decodes it with
     * readFrom; the Parcel must hold exactly that array at its current position.
     */
    public static final Parcelable.Creator<GetNewGoodsRequest> CREATOR = new Parcelable.Creator<GetNewGoodsRequest>() {
        public GetNewGoodsRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetNewGoodsRequest request = new GetNewGoodsRequest();
            request.readFrom(stream);
            return request;
        }

        public GetNewGoodsRequest[] newArray(int size) {
            return new GetNewGoodsRequest[size];
        }
    };

    /**
     * Shared decoding prototypes for tags 0 and 1, created lazily in readFrom on first use and
     * never cleared.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    public UserId userId = null;

    
    /**
     * 分页使用
     */
    public Page page = null;

    
    /**
     * 年
     */
    public int year = 0;

    
    /**
     * 月
     */
    public int month = 0;

    /**
     * Leaves userId and page null and year and month at 0; the setter calls only reassign each
     * field its own default.
     */
    public GetNewGoodsRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setYear(this.year);
        this.setMonth(this.month);
    }

    public GetNewGoodsRequest(UserId userId, Page page, int year, int month) {
        this.setUserId(userId);
        this.setPage(page);
        this.setYear(year);
        this.setMonth(month);

    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * dropped and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * JCE struct name used by the framework, distinct from the Java name returned by
     * fullClassName.
     */
    public String className() {
        return "Red.GetNewGoodsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetNewGoodsRequest";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.page, "page");
        displayer.display(this.year, "year");
        displayer.display(this.month, "month");
    }

    /**
     * Equality requires the exact same class, so a subclass instance never equals this one; the
     * four fields are then compared with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            final Class<?> clazz = o.getClass();
            if (GetNewGoodsRequest.class != clazz) {
                return false;
            } else {
                GetNewGoodsRequest other = (GetNewGoodsRequest)o;
                return !JceUtil.equals(this.userId, other.userId) ? false : (!JceUtil.equals(this.page, other.page) ? false : (!JceUtil.equals(this.year, other.year) ? false : (!JceUtil.equals(this.month, other.month) ? false : true)));
            }
        }
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode over the same four fields that equals
     * compares, so equal objects hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.year), JceUtil.hashCode(this.month)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Fields are read in tag order 0 to 3, each marked optional by the false flag; year and month
     * pass their current values as the fallback for the read.
     */
    public void readFrom(JceInputStream stream) {
        if (GetNewGoodsRequest.cache_userId == null) {
            GetNewGoodsRequest.cache_userId = new UserId();
        }

        this.setUserId((UserId)stream.read(GetNewGoodsRequest.cache_userId, 0, false));
        if (GetNewGoodsRequest.cache_page == null) {
            GetNewGoodsRequest.cache_page = new Page();
        }

        this.setPage((Page)stream.read(GetNewGoodsRequest.cache_page, 1, false));
        this.setYear(stream.read(this.year, 2, false));
        this.setMonth(stream.read(this.month, 3, false));
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void writeTo(JceOutputStream stream) {
        // Null nested fields are skipped rather than written, which the optional reads of tags 0
        // and 1 accept; year and month are always emitted.
        if (this.userId != null) {
            stream.write(this.userId, 0);
        }

        if (this.page != null) {
            stream.write(this.page, 1);
        }

        stream.write(this.year, 2);
        stream.write(this.month, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the whole struct travels as one length-prefixed byte array produced by
     * writeTo.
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

    public int getYear() {
        return this.year;
    }

    public int getMonth() {
        return this.month;
    }
}
