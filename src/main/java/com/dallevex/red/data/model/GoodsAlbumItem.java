/*
 * Pairs a nested Goods struct and a GoodsSaleInfo struct with two booleans and a description,
 * converting them to and from JCE tags 0 to 4 and reusing that encoding for Android Parcelable.
 * readFrom lazily creates two static cache instances that every GoodsAlbumItem shares and passes
 * them to the stream as the templates for the nested structs. writeTo skips null nested structs
 * and a null description. equals and hashCode cover all five fields.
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

public class GoodsAlbumItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by all instances. Each is created on the first readFrom and only ever
     * passed to the input stream as the template for its tag.
     */
    public static Goods cache_goods;
    public static GoodsSaleInfo cache_saleInfo;

    /**
     * The nested structs start as null while the description starts empty, so a default instance
     * writes only tags 1, 2 and 3.
     */
    public GoodsAlbumItem() {
        this.goods = null;
        setGoods(this.goods);
        this.isLiked = false;
        setIsLiked(this.isLiked);
        this.isOwned = false;
        setIsOwned(this.isOwned);
        this.description = "";
        setDescription(this.description);
        this.saleInfo = null;
        setSaleInfo(this.saleInfo);
    }

    /**
     * Keeps the given references without checks. A null goods or saleInfo simply omits tag 0 or
     * tag 4 from writeTo output.
     */
    public GoodsAlbumItem(Goods goods, boolean isLiked, boolean isOwned, String description, GoodsSaleInfo saleInfo) {
        setGoods(goods);
        setIsLiked(isLiked);
        setIsOwned(isOwned);
        setDescription(description);
        setSaleInfo(saleInfo);
    }

    public String className() {
        return "Red.GoodsAlbumItem";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsAlbumItem";
    }

    /**
     * The accessors only assign and return the public fields. The nested structs are stored by
     * reference.
     */
    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public Goods getGoods() {
        return this.goods;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean getIsLiked() {
        return this.isLiked;
    }

    public void setIsOwned(boolean isOwned) {
        this.isOwned = isOwned;
    }

    public boolean getIsOwned() {
        return this.isOwned;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setSaleInfo(GoodsSaleInfo saleInfo) {
        this.saleInfo = saleInfo;
    }

    public GoodsSaleInfo getSaleInfo() {
        return this.saleInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // References are written only when non-null, while both booleans are always written. Tags
        // here must match those in readFrom.
        if (this.goods != null) {
            _os.write(this.goods, 0);
        }
        _os.write(this.isLiked, 1);
        _os.write(this.isOwned, 2);
        if (this.description != null) {
            _os.write(this.description, 3);
        }
        if (this.saleInfo != null) {
            _os.write(this.saleInfo, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the shared template once, so later reads reuse the same object rather than
        // allocating a new template per call.
        if (cache_goods == null) {
            cache_goods = new Goods();
        }
        setGoods((Goods) _is.read(cache_goods, 0, false));
        // The boolean reads fall back to the current value when their tag is absent. For a default
        // instance, a missing tag 1 leaves isLiked false.
        setIsLiked(_is.read(this.isLiked, 1, false));
        setIsOwned(_is.read(this.isOwned, 2, false));
        setDescription(_is.readString(3, false));
        if (cache_saleInfo == null) {
            cache_saleInfo = new GoodsSaleInfo();
        }
        setSaleInfo((GoodsSaleInfo) _is.read(cache_saleInfo, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goods, "goods");
        _ds.display(this.isLiked, "isLiked");
        _ds.display(this.isOwned, "isOwned");
        _ds.display(this.description, "description");
        _ds.display(this.saleInfo, "saleInfo");
    }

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
    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Accepts only the exact class, so subclass instances never compare equal.
        if (GoodsAlbumItem.class != other.getClass()) {
            return false;
        }
        GoodsAlbumItem t = (GoodsAlbumItem) other;
        // Compares all five fields, with the nested structs compared through JceUtil.equals.
        if (!(JceUtil.equals(this.goods, t.goods) && JceUtil.equals(this.isLiked, t.isLiked) && JceUtil.equals(this.isOwned, t.isOwned) && JceUtil.equals(this.description, t.description) && JceUtil.equals(this.saleInfo, t.saleInfo))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in a fixed order, so equal items hash
        // equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.goods), JceUtil.hashCode(this.isLiked), JceUtil.hashCode(this.isOwned), JceUtil.hashCode(this.description), JceUtil.hashCode(this.saleInfo)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo, including the nested structs, and stores the result as one byte
        // array. The flags argument is not used.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    static class ItemCreator implements Creator<GoodsAlbumItem> {
        ItemCreator() {
        }

        @Override
        public GoodsAlbumItem createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a fresh default instance through
            // readFrom, which also sets up the shared caches if needed.
            byte[] data = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            GoodsAlbumItem ret = new GoodsAlbumItem();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public GoodsAlbumItem[] newArray(int size) {
            return new GoodsAlbumItem[size];
        }
    }

    /**
     * Android reads this public static field to create items from a parcel. It is set in the
     * static block below.
     */
    public static final Creator<GoodsAlbumItem> CREATOR;
    public String description;
    public Goods goods;
    public boolean isLiked;
    public boolean isOwned;
    public GoodsSaleInfo saleInfo;

    static {
        CREATOR = new ItemCreator();
    }

}
