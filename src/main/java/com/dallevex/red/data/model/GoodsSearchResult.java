/*
 * Holds one goods entry of a search result and converts it between the JCE binary form and Android
 * parcels. readFrom and writeTo map the sixteen fields to tags 0 through 15. writeToParcel encodes
 * through writeTo into one byte array, and CREATOR reverses that by wrapping the bytes in a
 * JceInputStream and calling readFrom on a fresh default instance. The four static cache_ objects
 * are shared by every instance and act as type templates for decoding the nested structs. equals,
 * hashCode and display all walk the same fields in tag order.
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

/**
 * 搜索结果时的goods对象
 */
public class GoodsSearchResult extends JceStruct implements Cloneable, Parcelable {

    /**
     * These template instances for tags 5 to 8 are created lazily by the first readFrom on any
     * instance and then reused by every later call. They are only passed to JceInputStream.read to
     * name the struct type to decode.
     */
    public static GoodsCounter cache_goodsCounter;
    public static GoodsCoupon cache_goodsCoupon;
    public static PriceRange cache_priceRange;
    public static GoodsSaleInfo cache_saleInfo;

    /**
     * Each optional primitive read in readFrom receives the current field value, so these
     * initializers are what a fresh instance keeps when a tag is absent. The nested structs start
     * as null.
     */
    public long id = 0L;
    public String merchantName = "";
    public String style = "";
    public String name = "";
    public String coverImgUrl = "";
    public GoodsCounter goodsCounter = null;
    public PriceRange priceRange = null;
    public GoodsSaleInfo saleInfo = null;
    public GoodsCoupon goodsCoupon = null;
    public int hot = 0;
    public long gmtCreate = 0L;
    public long saleTimeStamp = 0L;
    public long merchantId = 0L;
    public String merchantAvatar = "";
    public boolean isLiked = false;
    public boolean isOwned = false;

    /**
     * Passes each field's own initializer value back through its setter, so a new instance holds
     * zeros, empty strings, false flags and null nested structs. CREATOR relies on this state
     * before readFrom fills it in.
     */
    public GoodsSearchResult() {
        this.setId(id);
        this.setMerchantName(merchantName);
        this.setStyle(style);
        this.setName(name);
        this.setCoverImgUrl(coverImgUrl);
        this.setGoodsCounter(goodsCounter);
        this.setPriceRange(priceRange);
        this.setSaleInfo(saleInfo);
        this.setGoodsCoupon(goodsCoupon);
        this.setHot(hot);
        this.setGmtCreate(gmtCreate);
        this.setSaleTimeStamp(saleTimeStamp);
        this.setMerchantId(merchantId);
        this.setMerchantAvatar(merchantAvatar);
        this.setIsLiked(isLiked);
        this.setIsOwned(isOwned);
    }

    /**
     * Stores every argument through its setter exactly as given, by reference and without checks.
     * A null string or struct is accepted, and writeTo then leaves that tag out.
     */
    public GoodsSearchResult(long id, String merchantName, String style, String name, String coverImgUrl, GoodsCounter goodsCounter, PriceRange priceRange, GoodsSaleInfo saleInfo, GoodsCoupon goodsCoupon, int hot, long gmtCreate, long saleTimeStamp, long merchantId, String merchantAvatar, boolean isLiked, boolean isOwned) {
        this.setId(id);
        this.setMerchantName(merchantName);
        this.setStyle(style);
        this.setName(name);
        this.setCoverImgUrl(coverImgUrl);
        this.setGoodsCounter(goodsCounter);
        this.setPriceRange(priceRange);
        this.setSaleInfo(saleInfo);
        this.setGoodsCoupon(goodsCoupon);
        this.setHot(hot);
        this.setGmtCreate(gmtCreate);
        this.setSaleTimeStamp(saleTimeStamp);
        this.setMerchantId(merchantId);
        this.setMerchantAvatar(merchantAvatar);
        this.setIsLiked(isLiked);
        this.setIsOwned(isOwned);
    }

    /**
     * The copy comes from super.clone. With the default Object.clone, the nested GoodsCounter,
     * PriceRange, GoodsSaleInfo and GoodsCoupon objects are shared by the original and the copy.
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends every field with its name to _os through a JceDisplayer at indent level _level, in
     * tag order. The order here affects only the text, not the wire format.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.merchantName, "merchantName");
        _ds.display(this.style, "style");
        _ds.display(this.name, "name");
        _ds.display(this.coverImgUrl, "coverImgUrl");
        _ds.display(this.goodsCounter, "goodsCounter");
        _ds.display(this.priceRange, "priceRange");
        _ds.display(this.saleInfo, "saleInfo");
        _ds.display(this.goodsCoupon, "goodsCoupon");
        _ds.display(this.hot, "hot");
        _ds.display(this.gmtCreate, "gmtCreate");
        _ds.display(this.saleTimeStamp, "saleTimeStamp");
        _ds.display(this.merchantId, "merchantId");
        _ds.display(this.merchantAvatar, "merchantAvatar");
        _ds.display(this.isLiked, "isLiked");
        _ds.display(this.isOwned, "isOwned");
    }

    /**
     * Matches only an object of exactly this class, so a subclass instance is never equal. All
     * sixteen fields must agree under JceUtil.equals, which also compares the nested structs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GoodsSearchResult.class == o.getClass()) {
            GoodsSearchResult other = (GoodsSearchResult) o;
            return JceUtil.equals(this.id, other.id) && JceUtil.equals(this.merchantName, other.merchantName) && JceUtil.equals(this.style, other.style) && JceUtil.equals(this.name, other.name) && JceUtil.equals(this.coverImgUrl, other.coverImgUrl) && JceUtil.equals(this.goodsCounter, other.goodsCounter) && JceUtil.equals(this.priceRange, other.priceRange) && JceUtil.equals(this.saleInfo, other.saleInfo) && JceUtil.equals(this.goodsCoupon, other.goodsCoupon) && JceUtil.equals(this.hot, other.hot) && JceUtil.equals(this.gmtCreate, other.gmtCreate) && JceUtil.equals(this.saleTimeStamp, other.saleTimeStamp) && JceUtil.equals(this.merchantId, other.merchantId) && JceUtil.equals(this.merchantAvatar, other.merchantAvatar) && JceUtil.equals(this.isLiked, other.isLiked) && JceUtil.equals(this.isOwned, other.isOwned);
        } else {
            return false;
        }
    }

    public String getCoverImgUrl() {
        return this.coverImgUrl;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public GoodsCounter getGoodsCounter() {
        return this.goodsCounter;
    }

    public GoodsCoupon getGoodsCoupon() {
        return this.goodsCoupon;
    }

    public int getHot() {
        return this.hot;
    }

    public long getId() {
        return this.id;
    }

    public boolean getIsLiked() {
        return this.isLiked;
    }

    public boolean getIsOwned() {
        return this.isOwned;
    }

    public String getMerchantAvatar() {
        return this.merchantAvatar;
    }

    public long getMerchantId() {
        return this.merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getName() {
        return this.name;
    }

    public PriceRange getPriceRange() {
        return this.priceRange;
    }

    public GoodsSaleInfo getSaleInfo() {
        return this.saleInfo;
    }

    public long getSaleTimeStamp() {
        return this.saleTimeStamp;
    }

    public String getStyle() {
        return this.style;
    }

    /**
     * Folds the JceUtil hashes of the same sixteen fields that equals compares through
     * Arrays.hashCode, so equal objects hash alike. A field added to one of these methods must be
     * added to the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.merchantName), JceUtil.hashCode(this.style),
                JceUtil.hashCode(this.name), JceUtil.hashCode(this.coverImgUrl), JceUtil.hashCode(this.goodsCounter),
                JceUtil.hashCode(this.priceRange), JceUtil.hashCode(this.saleInfo), JceUtil.hashCode(this.goodsCoupon),
                JceUtil.hashCode(this.hot), JceUtil.hashCode(this.gmtCreate), JceUtil.hashCode(this.saleTimeStamp),
                JceUtil.hashCode(this.merchantId), JceUtil.hashCode(this.merchantAvatar), JceUtil.hashCode(this.isLiked),
                JceUtil.hashCode(this.isOwned)});
    }

    /**
     * Decodes tags 0 to 15 into the fields in the same order writeTo emits them. Only tag 0 (id)
     * is read as required. Every other read passes false, so an absent primitive tag leaves the
     * value that was passed in, which on a fresh instance is the default. Tag numbers and types
     * must match writeTo exactly, or values land in the wrong fields.
     */
    public void readFrom(JceInputStream is) {
        this.setId(is.read(this.id, 0, true));
        this.setMerchantName(is.readString(1, false));
        this.setStyle(is.readString(2, false));
        this.setName(is.readString(3, false));
        this.setCoverImgUrl(is.readString(4, false));
        // The shared template is created once on first use. The stream needs a GoodsCounter
        // instance to decode tag 5, and the cast below depends on that type.
        if (cache_goodsCounter == null) {
            cache_goodsCounter = new GoodsCounter();
        }

        this.setGoodsCounter((GoodsCounter) is.read((JceStruct) cache_goodsCounter, 5, false));
        if (cache_priceRange == null) {
            cache_priceRange = new PriceRange();
        }

        this.setPriceRange((PriceRange) is.read((JceStruct) cache_priceRange, 6, false));
        if (cache_saleInfo == null) {
            cache_saleInfo = new GoodsSaleInfo();
        }

        this.setSaleInfo((GoodsSaleInfo) is.read((JceStruct) cache_saleInfo, 7, false));
        if (cache_goodsCoupon == null) {
            cache_goodsCoupon = new GoodsCoupon();
        }

        this.setGoodsCoupon((GoodsCoupon) is.read((JceStruct) cache_goodsCoupon, 8, false));
        this.setHot(is.read(this.hot, 9, false));
        this.setGmtCreate(is.read(this.gmtCreate, 10, false));
        this.setSaleTimeStamp(is.read(this.saleTimeStamp, 11, false));
        this.setMerchantId(is.read(this.merchantId, 12, false));
        this.setMerchantAvatar(is.readString(13, false));
        this.setIsLiked(is.read(this.isLiked, 14, false));
        this.setIsOwned(is.read(this.isOwned, 15, false));
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGoodsCounter(GoodsCounter goodsCounter) {
        this.goodsCounter = goodsCounter;
    }

    public void setGoodsCoupon(GoodsCoupon goodsCoupon) {
        this.goodsCoupon = goodsCoupon;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setIsOwned(boolean isOwned) {
        this.isOwned = isOwned;
    }

    public void setMerchantAvatar(String merchantAvatar) {
        this.merchantAvatar = merchantAvatar;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public void setSaleInfo(GoodsSaleInfo saleInfo) {
        this.saleInfo = saleInfo;
    }

    public void setSaleTimeStamp(long saleTimeStamp) {
        this.saleTimeStamp = saleTimeStamp;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Writes tags 0 to 15 in ascending order. The primitives hot, gmtCreate, saleTimeStamp,
     * merchantId, isLiked and isOwned are always written. Strings and nested structs are skipped
     * when null, so their tag is missing from the output. For example, with merchantAvatar null
     * the output still carries tags 12, 14 and 15 but not 13.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.id, 0);
        if (this.merchantName != null) {
            os.write(this.merchantName, 1);
        }

        if (this.style != null) {
            os.write(this.style, 2);
        }

        if (this.name != null) {
            os.write(this.name, 3);
        }

        if (this.coverImgUrl != null) {
            os.write(this.coverImgUrl, 4);
        }

        if (this.goodsCounter != null) {
            os.write((JceStruct) this.goodsCounter, 5);
        }

        if (this.priceRange != null) {
            os.write((JceStruct) this.priceRange, 6);
        }

        if (this.saleInfo != null) {
            os.write((JceStruct) this.saleInfo, 7);
        }

        if (this.goodsCoupon != null) {
            os.write((JceStruct) this.goodsCoupon, 8);
        }

        os.write(this.hot, 9);
        os.write(this.gmtCreate, 10);
        os.write(this.saleTimeStamp, 11);
        os.write(this.merchantId, 12);
        if (this.merchantAvatar != null) {
            os.write(this.merchantAvatar, 13);
        }

        os.write(this.isLiked, 14);
        os.write(this.isOwned, 15);
    }

    /**
     * No file descriptors go into the parcel, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Puts the whole object into the parcel as a single byte array holding its JCE encoding from
     * writeTo, and ignores flags. CREATOR expects exactly this one-array layout.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<GoodsSearchResult> CREATOR = new Creator<GoodsSearchResult>() {
        @Override
        public GoodsSearchResult createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel, wraps it in a new
            // JceInputStream, and runs readFrom on a default-constructed instance.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GoodsSearchResult result = new GoodsSearchResult();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public GoodsSearchResult[] newArray(int size) {
            return new GoodsSearchResult[size];
        }
    };

    /**
     * This JCE-style type name differs from fullClassName, which returns the Java package path.
     */
    public String className() {
        return "Red.GoodsSearchResult";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsSearchResult";
    }
}
