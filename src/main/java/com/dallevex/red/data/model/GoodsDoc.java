/*
 * Holds one goods record as a JCE struct with 34 public fields, and moves it between the JCE
 * binary format and Android Parcels. writeTo emits each field under a fixed numeric tag and
 * readFrom reads the same tags back, so the two must stay in step whenever a field is added or
 * moved. The Parcelable side wraps the bytes from writeTo in a Parcel byte array and rebuilds a
 * fresh object from them through readFrom. List fields are decoded with static one-element
 * template lists that are built lazily and shared by every instance. equals, hashCode and display
 * cover every field in the same tag order.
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

/**
 * Extends JceStruct for tagged binary encoding and implements Parcelable on top of that encoding,
 * so the Parcel form is the JCE bytes rather than field-by-field Parcel writes.
 */
public class GoodsDoc extends JceStruct implements Cloneable, Parcelable {

    /**
     * Fields are declared in tag order: id is tag 0 and each following field takes the next tag,
     * ending with isHot at 33; readFrom, writeTo, display, equals and hashCode all walk them in
     * this order.
     */
    public long id = 0L;
    public long merchantId = 0L;
    public String merchantName = "";
    public String name = "";
    public String style = "";
    /**
     * The list fields start as null, unlike the string fields, which start empty; writeTo leaves
     * out any list that is still null.
     */
    public ArrayList<String> shapes = null;
    public ArrayList<String> colors = null;
    public ArrayList<String> fashions = null;
    public ArrayList<String> features = null;
    public ArrayList<String> saleChannels = null;
    public long saleTimeStamp = 0L;
    public int saleTimeYear = 0;
    public int timeLimit = 0;
    public int genderSuitable = 0;
    public int priceMin = 0;
    public int priceMax = 0;
    public String coverImgUrl = "";
    public String sizeImgUrl = "";
    public int status = 0;
    public long postCount = 0L;
    public long likeCount = 0L;
    public long ownedCount = 0L;
    public long gmtCreate = 0L;
    public long gmtModified = 0L;
    public int seq = 0;
    public int saleStatus = 0;
    public int preSaleType = 0;
    public int salePhaseStatus = 0;
    public int couponStatus = 0;
    public long noticeEndTime = 0L;
    public long noticeSubCount = 0L;
    public long couponAmount = 0L;
    /**
     * The only list of Long values; its read template in readFrom is seeded with 0L instead of an
     * empty string so the elements decode as longs.
     */
    public ArrayList<Long> shapeIds = null;
    public int isHot = 0;

    /**
     * Each setter is handed the field's own initial value, so a new object keeps the declared
     * defaults: zero numbers, empty strings and null lists.
     */
    public GoodsDoc() {
        this.setId(this.id);
        this.setMerchantId(this.merchantId);
        this.setMerchantName(this.merchantName);
        this.setName(this.name);
        this.setStyle(this.style);
        this.setShapes(this.shapes);
        this.setColors(this.colors);
        this.setFashions(this.fashions);
        this.setFeatures(this.features);
        this.setSaleChannels(this.saleChannels);
        this.setSaleTimeStamp(this.saleTimeStamp);
        this.setSaleTimeYear(this.saleTimeYear);
        this.setTimeLimit(this.timeLimit);
        this.setGenderSuitable(this.genderSuitable);
        this.setPriceMin(this.priceMin);
        this.setPriceMax(this.priceMax);
        this.setCoverImgUrl(this.coverImgUrl);
        this.setSizeImgUrl(this.sizeImgUrl);
        this.setStatus(this.status);
        this.setPostCount(this.postCount);
        this.setLikeCount(this.likeCount);
        this.setOwnedCount(this.ownedCount);
        this.setGmtCreate(this.gmtCreate);
        this.setGmtModified(this.gmtModified);
        this.setSeq(this.seq);
        this.setSaleStatus(this.saleStatus);
        this.setPreSaleType(this.preSaleType);
        this.setSalePhaseStatus(this.salePhaseStatus);
        this.setCouponStatus(this.couponStatus);
        this.setNoticeEndTime(this.noticeEndTime);
        this.setNoticeSubCount(this.noticeSubCount);
        this.setCouponAmount(this.couponAmount);
        this.setShapeIds(this.shapeIds);
        this.setIsHot(this.isHot);
    }

    /**
     * Arguments are stored through the setters as given, so the lists passed in are kept by
     * reference, not copied, and a null argument is kept as null.
     */
    public GoodsDoc(long id, long merchantId, String merchantName, String name, String style, ArrayList<String> shapes, ArrayList<String> colors, ArrayList<String> fashions, ArrayList<String> features, ArrayList<String> saleChannels, long saleTimeStamp, int saleTimeYear, int timeLimit, int genderSuitable, int priceMin, int priceMax, String coverImgUrl, String sizeImgUrl, int status, long postCount, long likeCount, long ownedCount, long gmtCreate, long gmtModified, int seq, int saleStatus, int preSaleType, int salePhaseStatus, int couponStatus, long noticeEndTime, long noticeSubCount, long couponAmount, ArrayList<Long> shapeIds, int isHot) {
        this.setId(id);
        this.setMerchantId(merchantId);
        this.setMerchantName(merchantName);
        this.setName(name);
        this.setStyle(style);
        this.setShapes(shapes);
        this.setColors(colors);
        this.setFashions(fashions);
        this.setFeatures(features);
        this.setSaleChannels(saleChannels);
        this.setSaleTimeStamp(saleTimeStamp);
        this.setSaleTimeYear(saleTimeYear);
        this.setTimeLimit(timeLimit);
        this.setGenderSuitable(genderSuitable);
        this.setPriceMin(priceMin);
        this.setPriceMax(priceMax);
        this.setCoverImgUrl(coverImgUrl);
        this.setSizeImgUrl(sizeImgUrl);
        this.setStatus(status);
        this.setPostCount(postCount);
        this.setLikeCount(likeCount);
        this.setOwnedCount(ownedCount);
        this.setGmtCreate(gmtCreate);
        this.setGmtModified(gmtModified);
        this.setSeq(seq);
        this.setSaleStatus(saleStatus);
        this.setPreSaleType(preSaleType);
        this.setSalePhaseStatus(salePhaseStatus);
        this.setCouponStatus(couponStatus);
        this.setNoticeEndTime(noticeEndTime);
        this.setNoticeSubCount(noticeSubCount);
        this.setCouponAmount(couponAmount);
        this.setShapeIds(shapeIds);
        this.setIsHot(isHot);
    }

    /**
     * Returns a field-for-field copy from super.clone; list fields are references, so the copy and
     * the original share the same list objects.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // method returns null.
        return o;
    }

    /**
     * Appends each field, labelled with its name, to the builder at the given indent level, in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.merchantId, "merchantId");
        _ds.display(this.merchantName, "merchantName");
        _ds.display(this.name, "name");
        _ds.display(this.style, "style");
        _ds.display(this.shapes, "shapes");
        _ds.display(this.colors, "colors");
        _ds.display(this.fashions, "fashions");
        _ds.display(this.features, "features");
        _ds.display(this.saleChannels, "saleChannels");
        _ds.display(this.saleTimeStamp, "saleTimeStamp");
        _ds.display(this.saleTimeYear, "saleTimeYear");
        _ds.display(this.timeLimit, "timeLimit");
        _ds.display(this.genderSuitable, "genderSuitable");
        _ds.display(this.priceMin, "priceMin");
        _ds.display(this.priceMax, "priceMax");
        _ds.display(this.coverImgUrl, "coverImgUrl");
        _ds.display(this.sizeImgUrl, "sizeImgUrl");
        _ds.display(this.status, "status");
        _ds.display(this.postCount, "postCount");
        _ds.display(this.likeCount, "likeCount");
        _ds.display(this.ownedCount, "ownedCount");
        _ds.display(this.gmtCreate, "gmtCreate");
        _ds.display(this.gmtModified, "gmtModified");
        _ds.display(this.seq, "seq");
        _ds.display(this.saleStatus, "saleStatus");
        _ds.display(this.preSaleType, "preSaleType");
        _ds.display(this.salePhaseStatus, "salePhaseStatus");
        _ds.display(this.couponStatus, "couponStatus");
        _ds.display(this.noticeEndTime, "noticeEndTime");
        _ds.display(this.noticeSubCount, "noticeSubCount");
        _ds.display(this.couponAmount, "couponAmount");
        _ds.display(this.shapeIds, "shapeIds");
        _ds.display(this.isHot, "isHot");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals a GoodsDoc, and
     * then compares all 34 fields in tag order, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GoodsDoc.class != o.getClass()) {
            return false;
        } else {
            GoodsDoc other = (GoodsDoc)o;
            return JceUtil.equals(this.id, other.id) && JceUtil.equals(this.merchantId, other.merchantId) && JceUtil.equals(this.merchantName, other.merchantName) && JceUtil.equals(this.name, other.name) && JceUtil.equals(this.style, other.style) && JceUtil.equals(this.shapes, other.shapes) && JceUtil.equals(this.colors, other.colors) && JceUtil.equals(this.fashions, other.fashions) && JceUtil.equals(this.features, other.features) && JceUtil.equals(this.saleChannels, other.saleChannels) && JceUtil.equals(this.saleTimeStamp, other.saleTimeStamp) && JceUtil.equals(this.saleTimeYear, other.saleTimeYear) && JceUtil.equals(this.timeLimit, other.timeLimit) && JceUtil.equals(this.genderSuitable, other.genderSuitable) && JceUtil.equals(this.priceMin, other.priceMin) && JceUtil.equals(this.priceMax, other.priceMax) && JceUtil.equals(this.coverImgUrl, other.coverImgUrl) && JceUtil.equals(this.sizeImgUrl, other.sizeImgUrl) && JceUtil.equals(this.status, other.status) && JceUtil.equals(this.postCount, other.postCount) && JceUtil.equals(this.likeCount, other.likeCount) && JceUtil.equals(this.ownedCount, other.ownedCount) && JceUtil.equals(this.gmtCreate, other.gmtCreate) && JceUtil.equals(this.gmtModified, other.gmtModified) && JceUtil.equals(this.seq, other.seq) && JceUtil.equals(this.saleStatus, other.saleStatus) && JceUtil.equals(this.preSaleType, other.preSaleType) && JceUtil.equals(this.salePhaseStatus, other.salePhaseStatus) && JceUtil.equals(this.couponStatus, other.couponStatus) && JceUtil.equals(this.noticeEndTime, other.noticeEndTime) && JceUtil.equals(this.noticeSubCount, other.noticeSubCount) && JceUtil.equals(this.couponAmount, other.couponAmount) && JceUtil.equals(this.shapeIds, other.shapeIds) && JceUtil.equals(this.isHot, other.isHot);
        }
    }

    /**
     * Returns the Java class name as a fixed string, which has to be edited by hand if the class
     * moves package.
     */
    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsDoc";
    }

    /**
     * Returns the struct name used on the JCE side, which differs from the Java class name above.
     */
    public String className() {
        return "Red.GoodsDoc";
    }

    /**
     * Getters hand back the stored list itself, so changes made through the returned list alter
     * this object.
     */
    public ArrayList<String> getColors() {
        return this.colors;
    }

    public long getCouponAmount() {
        return this.couponAmount;
    }

    public int getCouponStatus() {
        return this.couponStatus;
    }

    public String getCoverImgUrl() {
        return this.coverImgUrl;
    }

    public ArrayList<String> getFashions() {
        return this.fashions;
    }

    public ArrayList<String> getFeatures() {
        return this.features;
    }

    public int getGenderSuitable() {
        return this.genderSuitable;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public long getGmtModified() {
        return this.gmtModified;
    }

    public long getId() {
        return this.id;
    }

    public int getIsHot() {
        return this.isHot;
    }

    public long getLikeCount() {
        return this.likeCount;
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

    public long getNoticeEndTime() {
        return this.noticeEndTime;
    }

    public long getNoticeSubCount() {
        return this.noticeSubCount;
    }

    public long getOwnedCount() {
        return this.ownedCount;
    }

    public long getPostCount() {
        return this.postCount;
    }

    public int getPreSaleType() {
        return this.preSaleType;
    }

    public int getPriceMax() {
        return this.priceMax;
    }

    public int getPriceMin() {
        return this.priceMin;
    }

    public ArrayList<String> getSaleChannels() {
        return this.saleChannels;
    }

    public int getSalePhaseStatus() {
        return this.salePhaseStatus;
    }

    public int getSaleStatus() {
        return this.saleStatus;
    }

    public long getSaleTimeStamp() {
        return this.saleTimeStamp;
    }

    public int getSaleTimeYear() {
        return this.saleTimeYear;
    }

    public int getSeq() {
        return this.seq;
    }

    public ArrayList<Long> getShapeIds() {
        return this.shapeIds;
    }

    public ArrayList<String> getShapes() {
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

    /**
     * Combines one JceUtil hash per field with Arrays.hashCode over the same fields equals
     * compares, so equal objects get equal hashes; changing any field after the object is placed
     * in a hash-based collection changes its hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.merchantId), JceUtil.hashCode(this.merchantName), JceUtil.hashCode(this.name), JceUtil.hashCode(this.style), JceUtil.hashCode(this.shapes), JceUtil.hashCode(this.colors), JceUtil.hashCode(this.fashions), JceUtil.hashCode(this.features), JceUtil.hashCode(this.saleChannels), JceUtil.hashCode(this.saleTimeStamp), JceUtil.hashCode(this.saleTimeYear), JceUtil.hashCode(this.timeLimit), JceUtil.hashCode(this.genderSuitable), JceUtil.hashCode(this.priceMin), JceUtil.hashCode(this.priceMax), JceUtil.hashCode(this.coverImgUrl), JceUtil.hashCode(this.sizeImgUrl), JceUtil.hashCode(this.status), JceUtil.hashCode(this.postCount), JceUtil.hashCode(this.likeCount), JceUtil.hashCode(this.ownedCount), JceUtil.hashCode(this.gmtCreate), JceUtil.hashCode(this.gmtModified), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.saleStatus), JceUtil.hashCode(this.preSaleType), JceUtil.hashCode(this.salePhaseStatus), JceUtil.hashCode(this.couponStatus), JceUtil.hashCode(this.noticeEndTime), JceUtil.hashCode(this.noticeSubCount), JceUtil.hashCode(this.couponAmount), JceUtil.hashCode(this.shapeIds), JceUtil.hashCode(this.isHot)});
    }

    /**
     * Reads tags 0 to 33 in ascending order; the tag numbers here must match those used in writeTo
     * or fields end up in the wrong places.
     */
    public void readFrom(JceInputStream _is) {
        // id and merchantId are the only reads marked required; every other read passes false.
        this.setId(_is.read(this.id, 0, true));
        this.setMerchantId(_is.read(this.merchantId, 1, true));
        // String reads pass no default value, unlike the numeric reads, so an absent string tag
        // sets the field from whatever readString yields for missing data rather than keeping the
        // current value.
        this.setMerchantName(_is.readString(2, false));
        this.setName(_is.readString(3, false));
        this.setStyle(_is.readString(4, false));
        // The one-element template list tells the JCE reader the element type, String here, and is
        // built only on the first call, then reused by every later read on any instance.
        if (null == cache_shapes) {
            cache_shapes = new ArrayList();
            String emptyShape = "";
            cache_shapes.add(emptyShape);
        }

        // The reader's result is cast from a raw ArrayList, so the element type rests on the
        // template list, not on the compiler.
        this.setShapes((ArrayList)_is.read(cache_shapes, 5, false));
        if (null == cache_colors) {
            cache_colors = new ArrayList();
            String emptyColor = "";
            cache_colors.add(emptyColor);
        }

        this.setColors((ArrayList)_is.read(cache_colors, 6, false));
        if (null == cache_fashions) {
            cache_fashions = new ArrayList();
            String emptyFashion = "";
            cache_fashions.add(emptyFashion);
        }

        this.setFashions((ArrayList)_is.read(cache_fashions, 7, false));
        if (null == cache_features) {
            cache_features = new ArrayList();
            String emptyFeature = "";
            cache_features.add(emptyFeature);
        }

        this.setFeatures((ArrayList)_is.read(cache_features, 8, false));
        if (null == cache_saleChannels) {
            cache_saleChannels = new ArrayList();
            String emptySaleChannel = "";
            cache_saleChannels.add(emptySaleChannel);
        }

        this.setSaleChannels((ArrayList)_is.read(cache_saleChannels, 9, false));
        // Numeric reads pass the field's current value as the default, so an absent tag keeps it;
        // for example, a fresh object whose stream lacks tag 10 keeps saleTimeStamp at 0.
        this.setSaleTimeStamp(_is.read(this.saleTimeStamp, 10, false));
        this.setSaleTimeYear(_is.read(this.saleTimeYear, 11, false));
        this.setTimeLimit(_is.read(this.timeLimit, 12, false));
        this.setGenderSuitable(_is.read(this.genderSuitable, 13, false));
        this.setPriceMin(_is.read(this.priceMin, 14, false));
        this.setPriceMax(_is.read(this.priceMax, 15, false));
        this.setCoverImgUrl(_is.readString(16, false));
        this.setSizeImgUrl(_is.readString(17, false));
        this.setStatus(_is.read(this.status, 18, false));
        this.setPostCount(_is.read(this.postCount, 19, false));
        this.setLikeCount(_is.read(this.likeCount, 20, false));
        this.setOwnedCount(_is.read(this.ownedCount, 21, false));
        this.setGmtCreate(_is.read(this.gmtCreate, 22, false));
        this.setGmtModified(_is.read(this.gmtModified, 23, false));
        this.setSeq(_is.read(this.seq, 24, false));
        this.setSaleStatus(_is.read(this.saleStatus, 25, false));
        this.setPreSaleType(_is.read(this.preSaleType, 26, false));
        this.setSalePhaseStatus(_is.read(this.salePhaseStatus, 27, false));
        this.setCouponStatus(_is.read(this.couponStatus, 28, false));
        this.setNoticeEndTime(_is.read(this.noticeEndTime, 29, false));
        this.setNoticeSubCount(_is.read(this.noticeSubCount, 30, false));
        this.setCouponAmount(_is.read(this.couponAmount, 31, false));
        // The template holds a Long 0 rather than a string, so tag 32 is decoded as a list of
        // longs.
        if (null == cache_shapeIds) {
            cache_shapeIds = new ArrayList();
            Long defaultShapeId = 0L;
            cache_shapeIds.add(defaultShapeId);
        }

        this.setShapeIds((ArrayList)_is.read(cache_shapeIds, 32, false));
        this.setIsHot(_is.read(this.isHot, 33, false));
    }

    /**
     * Setters store the value as given, with no copy or check; a null string or list is accepted
     * and makes writeTo skip that tag.
     */
    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public void setCouponAmount(long couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setFashions(ArrayList<String> fashions) {
        this.fashions = fashions;
    }

    public void setFeatures(ArrayList<String> features) {
        this.features = features;
    }

    public void setGenderSuitable(int genderSuitable) {
        this.genderSuitable = genderSuitable;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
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

    public void setNoticeEndTime(long noticeEndTime) {
        this.noticeEndTime = noticeEndTime;
    }

    public void setNoticeSubCount(long noticeSubCount) {
        this.noticeSubCount = noticeSubCount;
    }

    public void setOwnedCount(long ownedCount) {
        this.ownedCount = ownedCount;
    }

    public void setPostCount(long postCount) {
        this.postCount = postCount;
    }

    public void setPreSaleType(int preSaleType) {
        this.preSaleType = preSaleType;
    }

    public void setPriceMax(int priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(int priceMin) {
        this.priceMin = priceMin;
    }

    public void setSaleChannels(ArrayList<String> saleChannels) {
        this.saleChannels = saleChannels;
    }

    public void setSalePhaseStatus(int salePhaseStatus) {
        this.salePhaseStatus = salePhaseStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSaleTimeStamp(long saleTimeStamp) {
        this.saleTimeStamp = saleTimeStamp;
    }

    public void setSaleTimeYear(int saleTimeYear) {
        this.saleTimeYear = saleTimeYear;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setShapeIds(ArrayList<Long> shapeIds) {
        this.shapeIds = shapeIds;
    }

    public void setShapes(ArrayList<String> shapes) {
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

    /**
     * Writes tags 0 to 33 in ascending order, mirroring readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        // id and merchantId are written unconditionally, which meets the required flag readFrom
        // puts on tags 0 and 1.
        _os.write(this.id, 0);
        _os.write(this.merchantId, 1);
        // Strings and lists are written only when non-null, so a null field produces no tag at
        // all; for example, a null style means tag 4 is missing from the bytes.
        if (null != this.merchantName) {
            _os.write(this.merchantName, 2);
        }

        if (null != this.name) {
            _os.write(this.name, 3);
        }

        if (null != this.style) {
            _os.write(this.style, 4);
        }

        if (null != this.shapes) {
            _os.write(this.shapes, 5);
        }

        if (null != this.colors) {
            _os.write(this.colors, 6);
        }

        if (null != this.fashions) {
            _os.write(this.fashions, 7);
        }

        if (null != this.features) {
            _os.write(this.features, 8);
        }

        if (null != this.saleChannels) {
            _os.write(this.saleChannels, 9);
        }

        // Primitive fields cannot be null and are written every time, including zeros.
        _os.write(this.saleTimeStamp, 10);
        _os.write(this.saleTimeYear, 11);
        _os.write(this.timeLimit, 12);
        _os.write(this.genderSuitable, 13);
        _os.write(this.priceMin, 14);
        _os.write(this.priceMax, 15);
        if (null != this.coverImgUrl) {
            _os.write(this.coverImgUrl, 16);
        }

        if (null != this.sizeImgUrl) {
            _os.write(this.sizeImgUrl, 17);
        }

        _os.write(this.status, 18);
        _os.write(this.postCount, 19);
        _os.write(this.likeCount, 20);
        _os.write(this.ownedCount, 21);
        _os.write(this.gmtCreate, 22);
        _os.write(this.gmtModified, 23);
        _os.write(this.seq, 24);
        _os.write(this.saleStatus, 25);
        _os.write(this.preSaleType, 26);
        _os.write(this.salePhaseStatus, 27);
        _os.write(this.couponStatus, 28);
        _os.write(this.noticeEndTime, 29);
        _os.write(this.noticeSubCount, 30);
        _os.write(this.couponAmount, 31);
        // Same null skip as the other lists: a null shapeIds leaves out tag 32.
        if (null != this.shapeIds) {
            _os.write(this.shapeIds, 32);
        }

        // isHot is the highest tag, 33; a new field added after it would take tag 34 in both this
        // method and readFrom.
        _os.write(this.isHot, 33);
    }

    /**
     * Encodes the whole struct with writeTo and stores the result as one byte array in the Parcel;
     * flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new output stream is made per call, so nothing from an earlier write leaks into this
        // one.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<GoodsDoc> CREATOR = new Creator<GoodsDoc>() {
        @Override
        public GoodsDoc[] newArray(int size) {
            return new GoodsDoc[size];
        }

        @Override
        public GoodsDoc createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel; the two methods must keep using
            // the same single-array layout.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            // Decodes into a new default object, so any optional tag missing from the bytes leaves
            // that field at its declared default.
            GoodsDoc doc = new GoodsDoc();
            doc.readFrom(jis);
            return doc;
        }

    };


    /**
     * Shared across all instances and threads of use; these lists are only element-type templates
     * for readFrom and never hold decoded data.
     */
    public static ArrayList<String> cache_shapes;
    public static ArrayList<String> cache_colors;
    public static ArrayList<String> cache_fashions;
    public static ArrayList<String> cache_features;
    public static ArrayList<String> cache_saleChannels;
    public static ArrayList<Long> cache_shapeIds;
}
