/*
 * Holds one goods record with merchant, descriptive, price, media and sale fields, and converts it
 * to and from the Jce tagged binary format. writeTo emits each field under a fixed tag from 0 to
 * 22, and readFrom reads the same tags back, so the two methods must keep identical tag-to-field
 * pairs. Android parceling is built on that format: writeToParcel stores the writeTo bytes as one
 * byte array, and CREATOR wraps that array in a JceInputStream and runs readFrom on a fresh
 * instance. readFrom also lazily creates three static template objects that all instances share.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class Goods extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds a Goods from a parcel written by writeToParcel. The parcel holds a single byte
     * array, which is wrapped in a JceInputStream and decoded by readFrom into a new default
     * instance. Numeric fields whose tag is absent therefore keep the defaults set by the
     * no-argument constructor.
     */
    public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            byte[] _arr = source.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.warp(_arr);
            Goods _o = new Goods();
            _o.readFrom(_js);
            return _o;
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
    /**
     * Static template for the struct read at tag 18. It is created on the first readFrom call and
     * then reused by every later read of any Goods.
     */
    public static GoodsCounter cache_goodsCounter;
    /**
     * Static template for the list read at tag 7. It holds one empty GoodsResource so the stream
     * has an element of the expected type. It is built once in readFrom and shared by all
     * instances.
     */
    public static ArrayList<GoodsResource> cache_resources;
    /**
     * Static template for the struct read at tag 11. It is created lazily in readFrom and shared
     * by all instances, like the other two templates.
     */
    public static PriceRange cache_priceRange;
    /**
     * Only field that readFrom reads as required (tag 0); every other tag is optional on read.
     */
    public long id = 0L;
    public long merchantId = 0L;
    public String merchantName = "";
    public String merchantAvatar = "";
    public String name = "";
    public String style = "";
    public String shapes = "";
    /**
     * Starts null, unlike the string fields, so writeTo leaves tag 7 out until a list is set. The
     * same holds for priceRange at tag 11 and goodsCounter at tag 18.
     */
    public ArrayList<GoodsResource> resources = null;
    public String colors = "";
    public String fashion = "";
    public String feature = "";
    public PriceRange priceRange = null;
    public String saleTime = "";
    public int timeLimit = 0;
    public String saleChannel = "";
    public String genderSuitable = "";
    public String sizeImgUrl = "";
    public String coverImgUrl = "";
    public GoodsCounter goodsCounter = null;
    public int status = 0;
    public int saleStatus = 0;
    public String saleUrl = "";
    public int hot = 0;
    /**
     * Runs each setter with the field's own initializer value. A new instance ends with zero
     * numbers, empty strings, and null for resources, priceRange and goodsCounter. These zeros are
     * the values readFrom falls back on for absent numeric tags.
     */
    public Goods() {
        setId(this.id);
        setMerchantId(this.merchantId);
        setMerchantName(this.merchantName);
        setMerchantAvatar(this.merchantAvatar);
        setName(this.name);
        setStyle(this.style);
        setShapes(this.shapes);
        setResources(this.resources);
        setColors(this.colors);
        setFashion(this.fashion);
        setFeature(this.feature);
        setPriceRange(this.priceRange);
        setSaleTime(this.saleTime);
        setTimeLimit(this.timeLimit);
        setSaleChannel(this.saleChannel);
        setGenderSuitable(this.genderSuitable);
        setSizeImgUrl(this.sizeImgUrl);
        setCoverImgUrl(this.coverImgUrl);
        setGoodsCounter(this.goodsCounter);
        setStatus(this.status);
        setSaleStatus(this.saleStatus);
        setSaleUrl(this.saleUrl);
        setHot(this.hot);
    }
    /**
     * Assigns all 23 fields through their setters in tag order. The setters store references as
     * given, so the resources list and the nested structs stay shared with the caller. Null
     * strings are kept here and later skipped by writeTo.
     */
    public Goods(long id, long merchantId, String merchantName, String merchantAvatar, String name, String style, String shapes, ArrayList<GoodsResource> resources, String colors, String fashion, String feature, PriceRange priceRange, String saleTime, int timeLimit, String saleChannel, String genderSuitable, String sizeImgUrl, String coverImgUrl, GoodsCounter goodsCounter, int status, int saleStatus, String saleUrl, int hot) {
        setId(id);
        setMerchantId(merchantId);
        setMerchantName(merchantName);
        setMerchantAvatar(merchantAvatar);
        setName(name);
        setStyle(style);
        setShapes(shapes);
        setResources(resources);
        setColors(colors);
        setFashion(fashion);
        setFeature(feature);
        setPriceRange(priceRange);
        setSaleTime(saleTime);
        setTimeLimit(timeLimit);
        setSaleChannel(saleChannel);
        setGenderSuitable(genderSuitable);
        setSizeImgUrl(sizeImgUrl);
        setCoverImgUrl(coverImgUrl);
        setGoodsCounter(goodsCounter);
        setStatus(status);
        setSaleStatus(saleStatus);
        setSaleUrl(saleUrl);
        setHot(hot);
    }

    /**
     * Jce-style struct name, which differs from the fully qualified Java name returned by
     * fullClassName.
     */
    public String className() {
        return "Red.Goods";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Goods";
    }

    /**
     * Delegates to super.clone. If CloneNotSupportedException is raised, it is swallowed and null
     * is returned, so callers must handle a null result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.id, "id");
        jd.display(this.merchantId, "merchantId");
        jd.display(this.merchantName, "merchantName");
        jd.display(this.merchantAvatar, "merchantAvatar");
        jd.display(this.name, "name");
        jd.display(this.style, "style");
        jd.display(this.shapes, "shapes");
        jd.display(this.resources, "resources");
        jd.display(this.colors, "colors");
        jd.display(this.fashion, "fashion");
        jd.display(this.feature, "feature");
        jd.display(this.priceRange, "priceRange");
        jd.display(this.saleTime, "saleTime");
        jd.display(this.timeLimit, "timeLimit");
        jd.display(this.saleChannel, "saleChannel");
        jd.display(this.genderSuitable, "genderSuitable");
        jd.display(this.sizeImgUrl, "sizeImgUrl");
        jd.display(this.coverImgUrl, "coverImgUrl");
        jd.display(this.goodsCounter, "goodsCounter");
        jd.display(this.status, "status");
        jd.display(this.saleStatus, "saleStatus");
        jd.display(this.saleUrl, "saleUrl");
        jd.display(this.hot, "hot");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && Goods.class == obj.getClass()) {
            Goods o = (Goods) obj;
            return (JceUtil.equals(this.id, o.id) && JceUtil.equals(this.merchantId, o.merchantId) && JceUtil.equals(this.merchantName, o.merchantName) && JceUtil.equals(this.merchantAvatar, o.merchantAvatar) && JceUtil.equals(this.name, o.name) && JceUtil.equals(this.style, o.style) && JceUtil.equals(this.shapes, o.shapes) && JceUtil.equals(this.resources, o.resources) && JceUtil.equals(this.colors, o.colors) && JceUtil.equals(this.fashion, o.fashion) && JceUtil.equals(this.feature, o.feature) && JceUtil.equals(this.priceRange, o.priceRange) && JceUtil.equals(this.saleTime, o.saleTime) && JceUtil.equals(this.timeLimit, o.timeLimit) && JceUtil.equals(this.saleChannel, o.saleChannel) && JceUtil.equals(this.genderSuitable, o.genderSuitable) && JceUtil.equals(this.sizeImgUrl, o.sizeImgUrl) && JceUtil.equals(this.coverImgUrl, o.coverImgUrl) && JceUtil.equals(this.goodsCounter, o.goodsCounter) && JceUtil.equals(this.status, o.status) && JceUtil.equals(this.saleStatus, o.saleStatus) && JceUtil.equals(this.saleUrl, o.saleUrl) && JceUtil.equals(this.hot, o.hot));
        }

        return false;
    }

    public String getColors() {
        return this.colors;
    }

    public String getCoverImgUrl() {
        return this.coverImgUrl;
    }

    public String getFashion() {
        return this.fashion;
    }

    public String getFeature() {
        return this.feature;
    }

    public String getGenderSuitable() {
        return this.genderSuitable;
    }

    public GoodsCounter getGoodsCounter() {
        return this.goodsCounter;
    }

    public int getHot() {
        return this.hot;
    }

    public long getId() {
        return this.id;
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

    public ArrayList<GoodsResource> getResources() {
        return this.resources;
    }

    public String getSaleChannel() {
        return this.saleChannel;
    }

    public int getSaleStatus() {
        return this.saleStatus;
    }

    public String getSaleTime() {
        return this.saleTime;
    }

    public String getSaleUrl() {
        return this.saleUrl;
    }

    public String getShapes() {
        return this.shapes;
    }

    public String getSizeImgUrl() {
        return this.sizeImgUrl;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStyle() {
        return this.style;
    }

    public int getTimeLimit() {
        return this.timeLimit;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.merchantId),
                JceUtil.hashCode(this.merchantName),
                JceUtil.hashCode(this.merchantAvatar),
                JceUtil.hashCode(this.name),
                JceUtil.hashCode(this.style),
                JceUtil.hashCode(this.shapes),
                JceUtil.hashCode(this.resources),
                JceUtil.hashCode(this.colors),
                JceUtil.hashCode(this.fashion),
                JceUtil.hashCode(this.feature),
                JceUtil.hashCode(this.priceRange),
                JceUtil.hashCode(this.saleTime),
                JceUtil.hashCode(this.timeLimit),
                JceUtil.hashCode(this.saleChannel),
                JceUtil.hashCode(this.genderSuitable),
                JceUtil.hashCode(this.sizeImgUrl),
                JceUtil.hashCode(this.coverImgUrl),
                JceUtil.hashCode(this.goodsCounter),
                JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.saleStatus),
                JceUtil.hashCode(this.saleUrl),
                JceUtil.hashCode(this.hot)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setId(_is.read(this.id, 0, true));
        setMerchantId(_is.read(this.merchantId, 1, false));
        setMerchantName(_is.readString(2, false));
        setMerchantAvatar(_is.readString(3, false));
        setName(_is.readString(4, false));
        setStyle(_is.readString(5, false));
        setShapes(_is.readString(6, false));
        // The template list is built only on the first call; later reads by any Goods reuse the
        // same static list. Its single entry supplies the element type, not data.
        if (null == cache_resources) {
            cache_resources = new ArrayList<GoodsResource>();
            GoodsResource tmp_cache_resources_entry_0 = new GoodsResource();
            cache_resources.add(tmp_cache_resources_entry_0);
        }
        setResources((ArrayList<GoodsResource>) _is.read(cache_resources, 7, false));
        setColors(_is.readString(8, false));
        setFashion(_is.readString(9, false));
        setFeature(_is.readString(10, false));
        // Same lazy static template step as above, here for the struct at tag 11 and below for tag
        // 18.
        if (null == cache_priceRange) {
            cache_priceRange = new PriceRange();
        }
        setPriceRange((PriceRange) _is.read(cache_priceRange, 11, false));
        setSaleTime(_is.readString(12, false));
        setTimeLimit(_is.read(this.timeLimit, 13, false));
        setSaleChannel(_is.readString(14, false));
        setGenderSuitable(_is.readString(15, false));
        setSizeImgUrl(_is.readString(16, false));
        setCoverImgUrl(_is.readString(17, false));
        if (null == cache_goodsCounter) {
            cache_goodsCounter = new GoodsCounter();
        }
        setGoodsCounter((GoodsCounter) _is.read(cache_goodsCounter, 18, false));
        setStatus(_is.read(this.status, 19, false));
        setSaleStatus(_is.read(this.saleStatus, 20, false));
        setSaleUrl(_is.readString(21, false));
        setHot(_is.read(this.hot, 22, false));
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setFashion(String fashion) {
        this.fashion = fashion;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setGenderSuitable(String genderSuitable) {
        this.genderSuitable = genderSuitable;
    }

    public void setGoodsCounter(GoodsCounter goodsCounter) {
        this.goodsCounter = goodsCounter;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setResources(ArrayList<GoodsResource> resources) {
        this.resources = resources;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public void setSaleUrl(String saleUrl) {
        this.saleUrl = saleUrl;
    }

    public void setShapes(String shapes) {
        this.shapes = shapes;
    }

    public void setSizeImgUrl(String sizeImgUrl) {
        this.sizeImgUrl = sizeImgUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.merchantId, 1);
        if (null != this.merchantName) {
            _os.write(this.merchantName, 2);
        }
        if (null != this.merchantAvatar) {
            _os.write(this.merchantAvatar, 3);
        }
        if (null != this.name) {
            _os.write(this.name, 4);
        }
        if (null != this.style) {
            _os.write(this.style, 5);
        }
        if (null != this.shapes) {
            _os.write(this.shapes, 6);
        }
        if (null != this.resources) {
            _os.write(this.resources, 7);
        }
        if (null != this.colors) {
            _os.write(this.colors, 8);
        }
        if (null != this.fashion) {
            _os.write(this.fashion, 9);
        }
        if (null != this.feature) {
            _os.write(this.feature, 10);
        }
        if (null != this.priceRange) {
            _os.write(this.priceRange, 11);
        }
        if (null != this.saleTime) {
            _os.write(this.saleTime, 12);
        }
        _os.write(this.timeLimit, 13);
        if (null != this.saleChannel) {
            _os.write(this.saleChannel, 14);
        }
        if (null != this.genderSuitable) {
            _os.write(this.genderSuitable, 15);
        }
        if (null != this.sizeImgUrl) {
            _os.write(this.sizeImgUrl, 16);
        }
        if (null != this.coverImgUrl) {
            _os.write(this.coverImgUrl, 17);
        }
        if (null != this.goodsCounter) {
            _os.write(this.goodsCounter, 18);
        }
        _os.write(this.status, 19);
        _os.write(this.saleStatus, 20);
        if (null != this.saleUrl) {
            _os.write(this.saleUrl, 21);
        }
        _os.write(this.hot, 22);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
