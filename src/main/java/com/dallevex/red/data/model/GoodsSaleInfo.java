/*
 * Describes the sale state of one goods item in twelve fields: ids, int type and status codes, an
 * end time, several urls, a subscription flag and a status text. writeTo and readFrom bind these
 * fields to Jce tags 0 to 11 in declaration order. The Parcel path reuses those methods by storing
 * the encoded bytes as one byte array. CREATOR builds a default instance and readFrom overwrites
 * it, so the value a field holds after decoding depends on both the constructor defaults and
 * whether its tag was present. equals, hashCode and display cover the same twelve fields.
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

public class GoodsSaleInfo extends JceStruct
        implements Cloneable, Parcelable {

    public long id;

    public long goodsId;

    public int preSaleType;

    public int salePhaseStatus;

    public int couponStatus;

    public long noticeEndTime;

    public String saleUrl;

    public String preSaleUrl;

    public String tailMoneyUrl;

    public String frontMoneyUrl;

    public boolean noticeSubscribed;

    public String statusDescribe;

    /**
     * Sets the numbers to zero, noticeSubscribed to false and every string to "", which is the
     * baseline readFrom starts from when CREATOR decodes a Parcel.
     */
    public GoodsSaleInfo() {
        id = 0L;
        this.setId(id);
        goodsId = 0L;
        this.setGoodsId(goodsId);
        preSaleType = 0;
        this.setPreSaleType(preSaleType);
        salePhaseStatus = 0;
        this.setSalePhaseStatus(salePhaseStatus);
        couponStatus = 0;
        this.setCouponStatus(couponStatus);
        noticeEndTime = 0L;
        this.setNoticeEndTime(noticeEndTime);
        saleUrl = "";
        this.setSaleUrl(saleUrl);
        preSaleUrl = "";
        this.setPreSaleUrl(preSaleUrl);
        tailMoneyUrl = "";
        this.setTailMoneyUrl(tailMoneyUrl);
        frontMoneyUrl = "";
        this.setFrontMoneyUrl(frontMoneyUrl);
        noticeSubscribed = false;
        this.setNoticeSubscribed(noticeSubscribed);
        statusDescribe = "";
        this.setStatusDescribe(statusDescribe);
    }

    /**
     * Only the Jce bytes go into the Parcel; flags play no part, and describeContents reports no
     * special contents.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsSaleInfo> CREATOR = new Parcelable.Creator<GoodsSaleInfo>() {
        // A new default instance is created before decoding, so any numeric or boolean tag missing
        // from the bytes leaves its zero or false in place.
        public GoodsSaleInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GoodsSaleInfo info = new GoodsSaleInfo();
            info.readFrom(stream);
            return info;
        }

        public GoodsSaleInfo[] newArray(int size) {
            return new GoodsSaleInfo[size];
        }
    };

    /**
     * Takes all twelve values in tag order; strings may be null, in which case writeTo leaves
     * their tags out.
     */
    public GoodsSaleInfo(long id, long goodsId, int preSaleType, int salePhaseStatus, int couponStatus, long noticeEndTime, String saleUrl, String preSaleUrl, String tailMoneyUrl, String frontMoneyUrl, boolean noticeSubscribed, String statusDescribe) {
        this.id = id;
        this.setId(id);
        this.goodsId = goodsId;
        this.setGoodsId(goodsId);
        this.preSaleType = preSaleType;
        this.setPreSaleType(preSaleType);
        this.salePhaseStatus = salePhaseStatus;
        this.setSalePhaseStatus(salePhaseStatus);
        this.couponStatus = couponStatus;
        this.setCouponStatus(couponStatus);
        this.noticeEndTime = noticeEndTime;
        this.setNoticeEndTime(noticeEndTime);
        this.saleUrl = saleUrl;
        this.setSaleUrl(saleUrl);
        this.preSaleUrl = preSaleUrl;
        this.setPreSaleUrl(preSaleUrl);
        this.tailMoneyUrl = tailMoneyUrl;
        this.setTailMoneyUrl(tailMoneyUrl);
        this.frontMoneyUrl = frontMoneyUrl;
        this.setFrontMoneyUrl(frontMoneyUrl);
        this.noticeSubscribed = noticeSubscribed;
        this.setNoticeSubscribed(noticeSubscribed);
        this.statusDescribe = statusDescribe;
        this.setStatusDescribe(statusDescribe);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // The numeric fields and noticeSubscribed are written unconditionally, so tags 0 to 5 and
        // tag 10 appear in every encoding this method produces.
        stream.write(id, 0);
        stream.write(goodsId, 1);
        stream.write(preSaleType, 2);
        stream.write(salePhaseStatus, 3);
        stream.write(couponStatus, 4);
        stream.write(noticeEndTime, 5);
        // Each string tag is written only when its field is non-null; for example, with
        // frontMoneyUrl null and every other field set, the stream carries tags 0 to 8, 10 and 11,
        // and tag 9 is absent.
        if (saleUrl != null) {
            stream.write(saleUrl, 6);
        }
        if (preSaleUrl != null) {
            stream.write(preSaleUrl, 7);
        }
        if (tailMoneyUrl != null) {
            stream.write(tailMoneyUrl, 8);
        }
        if (frontMoneyUrl != null) {
            stream.write(frontMoneyUrl, 9);
        }
        // Tag 10 sits between the url tags and statusDescribe, so a new field needs a tag that is
        // not already in use rather than a shift of these numbers.
        stream.write(noticeSubscribed, 10);
        if (statusDescribe != null) {
            stream.write(statusDescribe, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every numeric and boolean read passes the current field value as the fallback for an
        // absent tag, so a default-built object keeps 0 or false there.
        this.setId(stream.read(id, 0, false));
        this.setGoodsId(stream.read(goodsId, 1, false));
        this.setPreSaleType(stream.read(preSaleType, 2, false));
        this.setSalePhaseStatus(stream.read(salePhaseStatus, 3, false));
        this.setCouponStatus(stream.read(couponStatus, 4, false));
        this.setNoticeEndTime(stream.read(noticeEndTime, 5, false));
        // The string reads have no fallback argument; in the example above, the missing tag 9
        // replaces frontMoneyUrl with whatever readString returns for an absent tag, rather than
        // keeping "".
        this.setSaleUrl(stream.readString(6, false));
        this.setPreSaleUrl(stream.readString(7, false));
        this.setTailMoneyUrl(stream.readString(8, false));
        this.setFrontMoneyUrl(stream.readString(9, false));
        this.setNoticeSubscribed(stream.read(noticeSubscribed, 10, false));
        this.setStatusDescribe(stream.readString(11, false));
    }


    /**
     * The return type is Object, so callers cast the copy back to GoodsSaleInfo.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Returns the "Red."-prefixed struct name, while fullClassName below returns the Java package
     * path.
     */
    public String className() {
        return "Red.GoodsSaleInfo";
    }

    /**
     * Prints each field with its label at the given indent level, in the same order as the tags.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.goodsId, "goodsId");
        displayer.display(this.preSaleType, "preSaleType");
        displayer.display(this.salePhaseStatus, "salePhaseStatus");
        displayer.display(this.couponStatus, "couponStatus");
        displayer.display(this.noticeEndTime, "noticeEndTime");
        displayer.display(this.saleUrl, "saleUrl");
        displayer.display(this.preSaleUrl, "preSaleUrl");
        displayer.display(this.tailMoneyUrl, "tailMoneyUrl");
        displayer.display(this.frontMoneyUrl, "frontMoneyUrl");
        displayer.display(this.noticeSubscribed, "noticeSubscribed");
        displayer.display(this.statusDescribe, "statusDescribe");
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsSaleInfo";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GoodsSaleInfo.class != o.getClass()) {
            return false;
        } else {
            GoodsSaleInfo other = (GoodsSaleInfo)o;
            // The chain of negated comparisons is true as soon as one field differs, and the
            // ternary turns that into false; for example, two infos that differ only in
            // statusDescribe pass the first eleven checks, fail the last one and give false.
            return !JceUtil.equals(this.id, other.id)
                            || !JceUtil.equals(this.goodsId, other.goodsId)
                            || !JceUtil.equals(this.preSaleType, other.preSaleType)
                            || !JceUtil.equals(this.salePhaseStatus, other.salePhaseStatus)
                            || !JceUtil.equals(this.couponStatus, other.couponStatus)
                            || !JceUtil.equals(this.noticeEndTime, other.noticeEndTime)
                            || !JceUtil.equals(this.saleUrl, other.saleUrl)
                            || !JceUtil.equals(this.preSaleUrl, other.preSaleUrl)
                            || !JceUtil.equals(this.tailMoneyUrl, other.tailMoneyUrl)
                            || !JceUtil.equals(this.frontMoneyUrl, other.frontMoneyUrl)
                            || !JceUtil.equals(this.noticeSubscribed, other.noticeSubscribed)
                            || !JceUtil.equals(this.statusDescribe, other.statusDescribe)
                            ? false : true;
        }
    }

    public int hashCode() {
        // Takes per-field hashes over the same twelve fields as equals, in the same order, and
        // combines them with Arrays.hashCode, so the position of each entry affects the result.
        int[] hashes = new int[]{JceUtil.hashCode(this.id)
                        , JceUtil.hashCode(this.goodsId)
                        , JceUtil.hashCode(this.preSaleType)
                        , JceUtil.hashCode(this.salePhaseStatus)
                        , JceUtil.hashCode(this.couponStatus)
                        , JceUtil.hashCode(this.noticeEndTime)
                        , JceUtil.hashCode(this.saleUrl)
                        , JceUtil.hashCode(this.preSaleUrl)
                        , JceUtil.hashCode(this.tailMoneyUrl)
                        , JceUtil.hashCode(this.frontMoneyUrl)
                        , JceUtil.hashCode(this.noticeSubscribed)
                        , JceUtil.hashCode(this.statusDescribe)};
        return Arrays.hashCode(hashes);
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getPreSaleType() {
        return this.preSaleType;
    }

    public void setPreSaleType(int preSaleType) {
        this.preSaleType = preSaleType;
    }

    public int getSalePhaseStatus() {
        return this.salePhaseStatus;
    }

    public void setSalePhaseStatus(int salePhaseStatus) {
        this.salePhaseStatus = salePhaseStatus;
    }

    public int getCouponStatus() {
        return this.couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public long getNoticeEndTime() {
        return this.noticeEndTime;
    }

    public void setNoticeEndTime(long noticeEndTime) {
        this.noticeEndTime = noticeEndTime;
    }

    public String getSaleUrl() {
        return this.saleUrl;
    }

    public void setSaleUrl(String saleUrl) {
        this.saleUrl = saleUrl;
    }

    public String getPreSaleUrl() {
        return this.preSaleUrl;
    }

    public void setPreSaleUrl(String preSaleUrl) {
        this.preSaleUrl = preSaleUrl;
    }

    public String getTailMoneyUrl() {
        return this.tailMoneyUrl;
    }

    public void setTailMoneyUrl(String tailMoneyUrl) {
        this.tailMoneyUrl = tailMoneyUrl;
    }

    public String getFrontMoneyUrl() {
        return this.frontMoneyUrl;
    }

    public void setFrontMoneyUrl(String frontMoneyUrl) {
        this.frontMoneyUrl = frontMoneyUrl;
    }

    public boolean getNoticeSubscribed() {
        return this.noticeSubscribed;
    }

    public void setNoticeSubscribed(boolean noticeSubscribed) {
        this.noticeSubscribed = noticeSubscribed;
    }

    public String getStatusDescribe() {
        return this.statusDescribe;
    }

    public void setStatusDescribe(String statusDescribe) {
        this.statusDescribe = statusDescribe;
    }
}
