/*
 * Holds one goods item for list and detail screens. It is built from a detail response, from a
 * search result, or as an album or placeholder row. The detail and search constructors copy fields
 * and pass image URLs through StringUtils.convertUrl2Https. Display sizes come from resolutions
 * that StringUtils.getResolutionByUrl reads out of the URL, which RedUtils then scales. The
 * itemType field tells a multi-item adapter which layout to use. The Parcelable methods move the
 * whole object between components in one fixed field order, and equality and hashing use only the
 * id.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.Goods;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.GoodsCounter;
import com.dallevex.red.data.model.GoodsCoupon;
import com.dallevex.red.data.model.GoodsDetailResponse;
import com.dallevex.red.data.model.GoodsResource;
import com.dallevex.red.data.model.GoodsSaleInfo;
import com.dallevex.red.data.model.GoodsSearchResult;
import com.dallevex.red.data.model.GoodsShapePriceDetail;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RedGoods implements Parcelable, MultiItemEntity {

    /**
     * Allowed values for itemType. SOURCE retention keeps the annotation for compile-time checks
     * only, so the plain ints are what get stored and parcelled.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int TYPE_GOODS_ALBUM = 101;
        int TYPE_GOODS = 102;
    }

    /**
     * Defaults to TYPE_GOODS, so every constructor except the album one yields a plain goods row.
     * getItemType hands this value to the adapter.
     */
    public int itemType = ItemType.TYPE_GOODS;
    /**
     * UI selection flag. No constructor here sets it, but it is carried through the parcel.
     */
    public boolean isSelected;

    public long id;
    public String name;
    public String style;
    public String coverImgUrl;
    public String shapes;
    public long merchantId;
    public String merchantName;
    public String merchantAvatar;

    /**
     * Raw size read from the cover URL by setImageParams. It stays 0 when the cover URL is empty
     * or yields no two-value resolution.
     */
    public int originWidth;
    public int originHeight;
    /**
     * Display size after RedUtils.getNewResolution scales the raw size against the max bounds
     * given to setImageParams.
     */
    public int newWidth;
    public int newHeight;
    /**
     * Derived from the size image URL, not the cover, through getNewImageParams. It stays 0 when
     * no resolution can be read from that URL.
     */
    public int compatMaxWidth;
    public int compatMaxHeight;

    public boolean isSpecial;
    public int saleStatus;
    public String saleUrl;
    public String sizeImgUrl;

    public String saleTime;
    public String saleChannel;
    public PriceRange priceRange;

    /**
     * Only the detail constructor fills these two lists, by splitting the resources on their type.
     * Both stay null when the response has no resources.
     */
    public List<GoodsResource> coverResources;
    public List<GoodsResource> detailResources;


    public GoodsCounter goodsCounter;

    public int timeLimit;
    public GoodsSaleInfo saleInfo;
    public boolean isLiked;
    public boolean isOwned;
    public List<GoodsCoupon> coupons;
    public List<GoodsShapePriceDetail> shapePriceDetails;

    /**
     * Only the parcel constructor fills the comment fields; other callers set them through the
     * setters.
     */
    public int commentCount;
    public List<Comment> commentList;
    public List<GoodsAlbum> goodsAlbums;
    /**
     * Hot marker copied as an int from the detail or search source. It is 0 when never set.
     */
    public int isHot = 0;

    public RedGoods() {
    }

    /**
     * Builds an album row that sets only goodsAlbums and itemType. Its id stays 0, so by equals
     * any two such rows compare equal.
     */
    public RedGoods(List<GoodsAlbum> goodsAlbums, @RedGoods.ItemType int itemType) {
        this.goodsAlbums = goodsAlbums;
        this.itemType = itemType;
    }

    /**
     * Builds a placeholder row that carries only the special flag and a width. Every other field
     * keeps its default.
     */
    public RedGoods(boolean isSpecial, int newWidth) {
        this.isSpecial = isSpecial;
        this.newWidth = newWidth;
    }

    /**
     * Copies a detail response into the display model. The result of getGoods() is used without a
     * null check, so the response must carry a goods object.
     */
    public RedGoods(GoodsDetailResponse detailResponse) {
        Goods goods = detailResponse.getGoods();

        id = goods.getId();
        name = goods.getName();
        style = goods.getStyle();
        coverImgUrl = StringUtils.convertUrl2Https(goods.getCoverImgUrl());

        shapes = goods.getShapes();
        merchantId = goods.getMerchantId();
        merchantName = goods.getMerchantName();
        merchantAvatar = goods.getMerchantAvatar();
        saleStatus = goods.getSaleStatus();
        saleUrl = goods.getSaleUrl();

        // Each resource URL is rewritten in place on the response's own objects before sorting.
        // Type 1 goes to the cover list, type 2 to the detail list, and any other type is dropped.
        // When Lists.isNotEmpty rejects the list, both fields keep their null value instead of
        // becoming empty lists.
        List<GoodsResource> resources = goods.getResources();
        if (Lists.isNotEmpty(resources)) {
            List<GoodsResource> _cover = new ArrayList<>();
            List<GoodsResource> _detail = new ArrayList<>();
            for (GoodsResource resource : resources) {
                resource.setUrl(StringUtils.convertUrl2Https(resource.getUrl()));
                if (resource.getType() == 1) {
                    _cover.add(resource);
                } else if (resource.getType() == 2) {
                    _detail.add(resource);
                }
            }

            coverResources = _cover;
            detailResources = _detail;
        }

        priceRange = goods.getPriceRange();
        saleTime = goods.getSaleTime();
        saleChannel = goods.getSaleChannel();

        timeLimit = goods.getTimeLimit();

        // The local variable shadows the field so that the converted URL can be measured before it
        // is stored. For example, a resolution of 750 by 1000 read from the URL goes to
        // RedUtils.getDefaultWidth, and that method's two results become compatMaxWidth and
        // compatMaxHeight.
        String sizeImgUrl = StringUtils.convertUrl2Https(goods.getSizeImgUrl());
        int[] imageParams = getNewImageParams(sizeImgUrl);
        if (imageParams != null) {
            compatMaxWidth = imageParams[0];
            compatMaxHeight = imageParams[1];
        }

        this.sizeImgUrl = sizeImgUrl;
        // Measures the cover with both max bounds set to 0. It must run after coverImgUrl is
        // assigned above, because setImageParams reads that field.
        setImageParams(0, 0);

        goodsCounter = goods.getGoodsCounter();

        // The liked and owned flags, sale info, coupons and shape prices come from the response
        // wrapper, not from the goods object.
        isLiked = detailResponse.getIsLiked();
        isOwned = detailResponse.getIsOwned();
        saleInfo = detailResponse.getSaleInfo();
        coupons = detailResponse.getCoupons();
        shapePriceDetails = detailResponse.getShapePriceDetails();
        isHot = goods.getHot();
    }

    /**
     * Search-result row without sizing. The origin and new sizes stay 0, and merchantId is not
     * copied.
     */
    public RedGoods(GoodsSearchResult goodsSearchResult) {
        initGoodsSearchResultBaseField(goodsSearchResult);
    }

    /**
     * Search-result row whose cover size is scaled against the given maximum width and height.
     */
    public RedGoods(GoodsSearchResult goodsSearchResult, int maxSingleWidth,
                    int maxSingleHeight) {
        initGoodsSearchResultBaseField(goodsSearchResult);

        setImageParams(maxSingleWidth, maxSingleHeight);
    }

    /**
     * Shared field copy for both search constructors. A single coupon is wrapped in a one-element
     * list, so coupons has the same list shape as on detail items. With no coupon, the list stays
     * null.
     */
    private void initGoodsSearchResultBaseField(GoodsSearchResult goodsSearchResult) {
        id = goodsSearchResult.getId();
        name = goodsSearchResult.getName();
        style = goodsSearchResult.getStyle();
        coverImgUrl = StringUtils.convertUrl2Https(goodsSearchResult.getCoverImgUrl());
        goodsCounter = goodsSearchResult.getGoodsCounter();
        merchantName = goodsSearchResult.getMerchantName();
        saleInfo = goodsSearchResult.getSaleInfo();
        priceRange = goodsSearchResult.getPriceRange();
        if (goodsSearchResult.getGoodsCoupon() != null) {
            List<GoodsCoupon> coupons = new ArrayList<>();
            coupons.add(goodsSearchResult.getGoodsCoupon());
            this.coupons = coupons;
        }
        isHot = goodsSearchResult.getHot();
    }

    /**
     * Reads the cover resolution from its URL and stores both the raw size and the scaled size. It
     * does nothing when the cover URL is null or empty, or when the URL yields no two-element
     * array, so earlier values stay in place.
     */
    private void setImageParams(int maxSingleWidth, int maxSingleHeight) {
        if (!TextUtils.isEmpty(coverImgUrl)) {
            int[] imageParams = StringUtils.getResolutionByUrl(coverImgUrl);
            if (imageParams != null && imageParams.length == 2) {
                originWidth = imageParams[0];
                originHeight = imageParams[1];
                int[] compatParams = RedUtils
                        .getNewResolution(imageParams[0], imageParams[1],
                                maxSingleWidth, maxSingleHeight);
                newWidth = compatParams[0];
                newHeight = compatParams[1];
            }
        }
    }

    /**
     * Returns RedUtils.getDefaultWidth's result for the resolution found in imageUrl. Returns null
     * when no two-value resolution can be read. The detail constructor uses it for the size image,
     * and it is public so other images can be sized the same way.
     */
    public int[] getNewImageParams(String imageUrl) {
        int[] imageParams = StringUtils.getResolutionByUrl(imageUrl);
        if (imageParams != null && imageParams.length == 2) {
            return RedUtils.getDefaultWidth(imageParams[0], imageParams[1]);
        }

        return null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later read.
     */
    public RedGoods(Parcel in) {
        itemType = in.readInt();
        isSelected = in.readByte() != 0;
        id = in.readLong();
        name = in.readString();
        style = in.readString();
        coverImgUrl = in.readString();
        merchantId = in.readLong();
        merchantName = in.readString();
        merchantAvatar = in.readString();
        originWidth = in.readInt();
        originHeight = in.readInt();
        newWidth = in.readInt();
        newHeight = in.readInt();
        isSpecial = in.readByte() != 0;
        shapes = in.readString();
        // A typed list that was written as null comes back as null, which matches the nullable
        // list fields the constructors leave.
        coverResources = in.createTypedArrayList(GoodsResource.CREATOR);
        detailResources = in.createTypedArrayList(GoodsResource.CREATOR);
        // Each nested parcelable needs its class loader so its own creator can be found while
        // unparcelling.
        priceRange = in.readParcelable(PriceRange.class.getClassLoader());
        saleTime = in.readString();
        saleChannel = in.readString();
        saleStatus = in.readInt();
        saleUrl = in.readString();
        sizeImgUrl = in.readString();
        goodsCounter = in.readParcelable(GoodsCounter.class.getClassLoader());
        timeLimit = in.readInt();
        saleInfo = in.readParcelable(GoodsSaleInfo.class.getClassLoader());
        compatMaxWidth = in.readInt();
        compatMaxHeight = in.readInt();
        isLiked = in.readByte() != 0;
        isOwned = in.readByte() != 0;
        coupons = in.createTypedArrayList(GoodsCoupon.CREATOR);
        shapePriceDetails = in.createTypedArrayList(GoodsShapePriceDetail.CREATOR);
        commentCount = in.readInt();
        commentList = in.createTypedArrayList(Comment.CREATOR);
        goodsAlbums = in.createTypedArrayList(GoodsAlbum.CREATOR);
        isHot = in.readInt();
    }

    /**
     * Lets the Android framework rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<RedGoods> CREATOR =
            new Creator<RedGoods>() {
                @Override
                public RedGoods createFromParcel(Parcel in) {
                    return new RedGoods(in);
                }

                @Override
                public RedGoods[] newArray(int size) {
                    return new RedGoods[size];
                }
            };

    public int getCompatMaxHeight() {
        return compatMaxHeight;
    }

    public int getCompatMaxWidth() {
        return compatMaxWidth;
    }

    public List<GoodsCoupon> getCoupons() {
        return coupons;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public List<GoodsResource> getDetailResources() {
        return detailResources;
    }

    public List<GoodsResource> getCoverResources() {
        return coverResources;
    }

    public long getId() {
        return id;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantAvatar() {
        return merchantAvatar;
    }

    public String getName() {
        return name;
    }

    public int getNewHeight() {
        return newHeight;
    }

    public int getNewWidth() {
        return newWidth;
    }

    public int getOriginHeight() {
        return originHeight;
    }

    public int getOriginWidth() {
        return originWidth;
    }

    public String getSaleChannel() {
        return saleChannel;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public String getSaleUrl() {
        return saleUrl;
    }

    public String getShapes() {
        return shapes;
    }

    public String getSizeImgUrl() {
        return sizeImgUrl;
    }

    public String getStyle() {
        return style;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isOwned() {
        return isOwned;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setCompatMaxHeight(int compatMaxHeight) {
        this.compatMaxHeight = compatMaxHeight;
    }

    public void setCompatMaxWidth(int compatMaxWidth) {
        this.compatMaxWidth = compatMaxWidth;
    }

    public void setCoupons(List<GoodsCoupon> coupons) {
        this.coupons = coupons;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setDetailResources(List<GoodsResource> detailResources) {
        this.detailResources = detailResources;
    }

    public void setCoverResources(List<GoodsResource> coverResources) {
        this.coverResources = coverResources;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantAvatar(String merchantAvatar) {
        this.merchantAvatar = merchantAvatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewHeight(int newHeight) {
        this.newHeight = newHeight;
    }

    public void setNewWidth(int newWidth) {
        this.newWidth = newWidth;
    }

    public void setOriginHeight(int originHeight) {
        this.originHeight = originHeight;
    }

    public void setOriginWidth(int originWidth) {
        this.originWidth = originWidth;
    }

    public void setOwned(boolean owned) {
        isOwned = owned;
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

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * Called by the multi-item adapter to choose the row layout. The value is one of ItemType's
     * constants unless setItemType stored something else.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public List<GoodsShapePriceDetail> getShapePriceDetails() {
        return shapePriceDetails;
    }

    public void setShapePriceDetails(List<GoodsShapePriceDetail> shapePriceDetails) {
        this.shapePriceDetails = shapePriceDetails;
    }

    public List<GoodsAlbum> getGoodsAlbums() {
        return goodsAlbums;
    }

    public void setGoodsAlbums(List<GoodsAlbum> goodsAlbums) {
        this.goodsAlbums = goodsAlbums;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public GoodsCounter getGoodsCounter() {
        return goodsCounter;
    }

    public void setGoodsCounter(GoodsCounter goodsCounter) {
        this.goodsCounter = goodsCounter;
    }

    public GoodsSaleInfo getSaleInfo() {
        return saleInfo;
    }

    public void setSaleInfo(GoodsSaleInfo saleInfo) {
        this.saleInfo = saleInfo;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor: the write order here and the read order there must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(style);
        dest.writeString(coverImgUrl);
        dest.writeLong(merchantId);
        dest.writeString(merchantName);
        dest.writeString(merchantAvatar);
        dest.writeInt(originWidth);
        dest.writeInt(originHeight);
        dest.writeInt(newWidth);
        dest.writeInt(newHeight);
        dest.writeByte(isSpecial ? (byte) 1 : (byte) 0);
        dest.writeString(shapes);
        // writeTypedList accepts a null list and records it, so unset lists survive the round trip
        // as null.
        dest.writeTypedList(coverResources);
        dest.writeTypedList(detailResources);
        dest.writeParcelable(priceRange, flags);
        dest.writeString(saleTime);
        dest.writeString(saleChannel);
        dest.writeInt(saleStatus);
        dest.writeString(saleUrl);
        dest.writeString(sizeImgUrl);
        dest.writeParcelable(goodsCounter, flags);
        dest.writeInt(timeLimit);
        dest.writeParcelable(saleInfo, flags);
        dest.writeInt(compatMaxWidth);
        dest.writeInt(compatMaxHeight);
        dest.writeByte(isLiked ? (byte) 1 : (byte) 0);
        dest.writeByte(isOwned ? (byte) 1 : (byte) 0);
        dest.writeTypedList(coupons);
        dest.writeTypedList(shapePriceDetails);
        dest.writeInt(commentCount);
        dest.writeTypedList(commentList);
        dest.writeTypedList(goodsAlbums);
        dest.writeInt(isHot);
    }
    

    /**
     * Two items are equal when their ids match, whatever their other fields or itemType. hashCode
     * hashes the same id, so hash-based collections agree with this.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedGoods)) {
            return false;
        }

        RedGoods o = (RedGoods) obj;
        return this.id == o.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
