/*
 * Carries one goods notice as eight tagged fields that move between processes through either a Jce
 * stream or an Android Parcel. writeTo and readFrom bind each field to a tag from 0 to 7. The
 * Parcel path reuses those same calls: writeToParcel stores the Jce bytes as one byte array, and
 * CREATOR builds a default instance that readFrom then overwrites. equals, hashCode and display
 * walk the same eight fields, so a new field has to be added to each of them and given an unused
 * tag in both stream methods.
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

public class GoodsNotice extends JceStruct
        implements Cloneable, Parcelable {

    public long id;

    public long udbId;

    public long goodsId;

    public int status;

    public long noticeEndTime;

    public String goodsName;

    public String coverImgUrl;

    public String merchantName;

    /**
     * Starts every numeric field at zero and every string at "", which is the state CREATOR hands
     * to readFrom before decoding.
     */
    public GoodsNotice() {
        id = 0L;
        this.setId(id);
        udbId = 0L;
        this.setUdbId(udbId);
        goodsId = 0L;
        this.setGoodsId(goodsId);
        status = 0;
        this.setStatus(status);
        noticeEndTime = 0L;
        this.setNoticeEndTime(noticeEndTime);
        goodsName = "";
        this.setGoodsName(goodsName);
        coverImgUrl = "";
        this.setCoverImgUrl(coverImgUrl);
        merchantName = "";
        this.setMerchantName(merchantName);
    }

    /**
     * The Parcel holds only the serialized bytes, so reading them back depends on createFromParcel
     * calling createByteArray at the same position; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsNotice> CREATOR = new Parcelable.Creator<GoodsNotice>() {
        // A default GoodsNotice is built first so that numeric tags absent from the bytes keep
        // zero, and readFrom then applies whatever the stream holds.
        public GoodsNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GoodsNotice notice = new GoodsNotice();
            notice.readFrom(stream);
            return notice;
        }

        public GoodsNotice[] newArray(int size) {
            return new GoodsNotice[size];
        }
    };

    /**
     * The field assignment and the setter both store the same argument, so each field ends with
     * the value passed in; null strings are accepted here and only show up later as tags that
     * writeTo skips.
     */
    public GoodsNotice(long id, long udbId, long goodsId, int status, long noticeEndTime, String goodsName, String coverImgUrl, String merchantName) {
        this.id = id;
        this.setId(id);
        this.udbId = udbId;
        this.setUdbId(udbId);
        this.goodsId = goodsId;
        this.setGoodsId(goodsId);
        this.status = status;
        this.setStatus(status);
        this.noticeEndTime = noticeEndTime;
        this.setNoticeEndTime(noticeEndTime);
        this.goodsName = goodsName;
        this.setGoodsName(goodsName);
        this.coverImgUrl = coverImgUrl;
        this.setCoverImgUrl(coverImgUrl);
        this.merchantName = merchantName;
        this.setMerchantName(merchantName);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tag numbers are the wire contract: readFrom expects the same numbers, and so does any
        // peer decoding these bytes, so renumbering breaks data that is already encoded.
        stream.write(id, 0);
        stream.write(udbId, 1);
        stream.write(goodsId, 2);
        stream.write(status, 3);
        stream.write(noticeEndTime, 4);
        // A null string writes no tag at all; for example, a notice with merchantName null
        // produces tags 0 to 6 only.
        if (goodsName != null) {
            stream.write(goodsName, 5);
        }
        if (coverImgUrl != null) {
            stream.write(coverImgUrl, 6);
        }
        if (merchantName != null) {
            stream.write(merchantName, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each numeric read passes the current field value as the fallback for a missing optional
        // tag, so a default-built object keeps 0 wherever the bytes lack that tag.
        this.setId(stream.read(id, 0, false));
        this.setUdbId(stream.read(udbId, 1, false));
        this.setGoodsId(stream.read(goodsId, 2, false));
        this.setStatus(stream.read(status, 3, false));
        this.setNoticeEndTime(stream.read(noticeEndTime, 4, false));
        // The string reads take no fallback value, so whatever the stream yields for an absent tag
        // replaces the "" set by the constructor.
        this.setGoodsName(stream.readString(5, false));
        this.setCoverImgUrl(stream.readString(6, false));
        this.setMerchantName(stream.readString(7, false));
    }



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
     * Returns the struct name in its "Red." dotted form, while fullClassName below returns the
     * Java package path.
     */
    public String className() {
        return "Red.GoodsNotice";
    }

    /**
     * Writes each field with its label through JceDisplayer at the given indent level, in tag
     * order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.udbId, "udbId");
        displayer.display(this.goodsId, "goodsId");
        displayer.display(this.status, "status");
        displayer.display(this.noticeEndTime, "noticeEndTime");
        displayer.display(this.goodsName, "goodsName");
        displayer.display(this.coverImgUrl, "coverImgUrl");
        displayer.display(this.merchantName, "merchantName");
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsNotice";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GoodsNotice.class != o.getClass()) {
            return false;
        } else {
            GoodsNotice other = (GoodsNotice)o;
            // Any differing field makes the chain true, and the ternary then returns false; only
            // when all eight fields match under JceUtil.equals does it return true.
            return !JceUtil.equals(this.id, other.id)
                    || !JceUtil.equals(this.udbId, other.udbId)
                    || !JceUtil.equals(this.goodsId, other.goodsId)
                    || !JceUtil.equals(this.status, other.status)
                    || !JceUtil.equals(this.noticeEndTime, other.noticeEndTime)
                    || !JceUtil.equals(this.goodsName, other.goodsName)
                    || !JceUtil.equals(this.coverImgUrl, other.coverImgUrl)
                    || !JceUtil.equals(this.merchantName, other.merchantName)
                    ? false : true;
        }
    }

    public int hashCode() {
        // Hashes the same eight fields that equals compares, keeping the two in step;
        // Arrays.hashCode mixes them in order, so swapping the values of two fields changes the
        // result.
        int[] hashes = new int[]{JceUtil.hashCode(this.id)
                , JceUtil.hashCode(this.udbId)
                , JceUtil.hashCode(this.goodsId)
                , JceUtil.hashCode(this.status)
                , JceUtil.hashCode(this.noticeEndTime)
                , JceUtil.hashCode(this.goodsName)
                , JceUtil.hashCode(this.coverImgUrl)
                , JceUtil.hashCode(this.merchantName)};
        return Arrays.hashCode(hashes);
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getNoticeEndTime() {
        return this.noticeEndTime;
    }

    public void setNoticeEndTime(long noticeEndTime) {
        this.noticeEndTime = noticeEndTime;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCoverImgUrl() {
        return this.coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
