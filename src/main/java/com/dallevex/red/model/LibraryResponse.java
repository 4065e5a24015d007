/*
 * Carries a resource-library listing on top of the generic RedResponse<T>: shape goods, merchants
 * with a merchant title, new and discount zone goods, and two album lists. Parcelable support lets
 * it be passed between Android components. writeToParcel and the Parcel constructor must visit the
 * fields in one shared order, which is not the declaration order. CREATOR rebuilds instances
 * through that constructor. writeToParcel does not call into RedResponse, so only the fields
 * declared here go into the parcel.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.GoodsAlbumsForHome;
import com.dallevex.red.data.model.GoodsShape;
import com.dallevex.red.data.model.MerchantAndGoods;
import com.dallevex.red.data.model.ZoneGoods;

import java.util.List;

/**
 * 资源库列表
 *
 */

public class LibraryResponse<T> extends RedResponse<T> implements Parcelable {
    public List<GoodsShape> frontGoodsShapeList;
    public List<MerchantAndGoods> merchants;
    public String merchantTitle;
    public ZoneGoods newZoneGoods;
    public ZoneGoods discountZoneGoods;
    public List<GoodsAlbum> goodsAlbumList;
    /**
     * A separate list of GoodsAlbumsForHome, parceled on its own after goodsAlbumList and never
     * merged with it here.
     */
    public List<GoodsAlbumsForHome> goodsAlbumList2;

    public ZoneGoods getDiscountZoneGoods() {
        return discountZoneGoods;
    }

    public List<GoodsShape> getFrontGoodsShapeList() {
        return frontGoodsShapeList;
    }

    public List<GoodsAlbum> getGoodsAlbumList() {
        return goodsAlbumList;
    }

    public List<GoodsAlbumsForHome> getGoodsAlbumList2() {
        return goodsAlbumList2;
    }

    public String getMerchantTitle() {
        return merchantTitle;
    }

    public List<MerchantAndGoods> getMerchants() {
        return merchants;
    }

    public ZoneGoods getNewZoneGoods() {
        return newZoneGoods;
    }

    public void setDiscountZoneGoods(ZoneGoods discountZoneGoods) {
        this.discountZoneGoods = discountZoneGoods;
    }

    public void setFrontGoodsShapeList(List<GoodsShape> frontGoodsShapeList) {
        this.frontGoodsShapeList = frontGoodsShapeList;
    }

    public void setGoodsAlbumList(List<GoodsAlbum> goodsAlbumList) {
        this.goodsAlbumList = goodsAlbumList;
    }

    public void setGoodsAlbumList2(List<GoodsAlbumsForHome> goodsAlbumList2) {
        this.goodsAlbumList2 = goodsAlbumList2;
    }

    public void setMerchantTitle(String merchantTitle) {
        this.merchantTitle = merchantTitle;
    }

    public void setMerchants(List<MerchantAndGoods> merchants) {
        this.merchants = merchants;
    }

    public void setNewZoneGoods(ZoneGoods newZoneGoods) {
        this.newZoneGoods = newZoneGoods;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format: shapes, new zone, discount zone, albums, home
        // albums, merchants, title. LibraryResponse(Parcel) reads the same sequence, so a new
        // field must be appended in both places. A null list is written as length -1 and read back
        // as null.
        dest.writeTypedList(this.frontGoodsShapeList);
        // writeParcelable records the ZoneGoods class name before its contents, so a null zone
        // round-trips as null.
        dest.writeParcelable(this.newZoneGoods, flags);
        dest.writeParcelable(this.discountZoneGoods, flags);
        dest.writeTypedList(this.goodsAlbumList);
        dest.writeTypedList(this.goodsAlbumList2);
        dest.writeTypedList(this.merchants);
        dest.writeString(this.merchantTitle);
    }

    public LibraryResponse() {
    }

    public LibraryResponse(Parcel in) {
        this.frontGoodsShapeList = in.createTypedArrayList(GoodsShape.CREATOR);
        // The class loader of ZoneGoods is supplied so the class named in the parcel can be
        // resolved on read.
        this.newZoneGoods = in.readParcelable(ZoneGoods.class.getClassLoader());
        this.discountZoneGoods = in.readParcelable(ZoneGoods.class.getClassLoader());
        this.goodsAlbumList = in.createTypedArrayList(GoodsAlbum.CREATOR);
        this.goodsAlbumList2 = in.createTypedArrayList(GoodsAlbumsForHome.CREATOR);
        this.merchants = in.createTypedArrayList(MerchantAndGoods.CREATOR);
        this.merchantTitle = in.readString();
    }

    /**
     * Uses the raw LibraryResponse type, so a rebuilt instance carries no type argument and T
     * cannot be recovered from the parcel.
     */
    public static final Parcelable.Creator<LibraryResponse> CREATOR = new Parcelable.Creator<LibraryResponse>() {
        @Override
        public LibraryResponse createFromParcel(Parcel source) {
            return new LibraryResponse(source);
        }

        @Override
        public LibraryResponse[] newArray(int size) {
            return new LibraryResponse[size];
        }
    };
}
