/*
 * Holds one home-screen category block: a numeric category, display strings for name, color and
 * two image URLs, and a list of GoodsAlbum entries. It converts this block to and from JCE tagged
 * binary and Android parcels. writeTo and readFrom use tags 0 to 5 in field order, and the parcel
 * path stores the full JCE encoding in one byte array, which CREATOR decodes through readFrom.
 * Decoding the album list relies on the static cache_albums template, which the first readFrom
 * call creates and every later call reuses. equals, hashCode and display cover all six fields.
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

public class GoodsAlbumsForHome extends JceStruct implements Cloneable, Parcelable {
    public long category = 0L;

    public String name = "";

    public String color = "";

    public String moreImgUrl = "";

    public String bgImgUrl = "";

    /**
     * Starts null rather than empty; writeTo leaves tag 5 out while it is null.
     */
    public ArrayList<GoodsAlbum> albums = null;

    /**
     * The setters rewrite the values the field initializers just set, so a new instance has
     * category 0, four empty strings and a null album list.
     */
    public GoodsAlbumsForHome() {
        setCategory(category);
        setName(name);
        setColor(color);
        setMoreImgUrl(moreImgUrl);
        setBgImgUrl(bgImgUrl);
        setAlbums(albums);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies shallowly, so a clone shares the same albums list and its
            // GoodsAlbum elements with the original, and changing one changes the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.category, "category");
        jd.display(this.name, "name");
        jd.display(this.color, "color");
        jd.display(this.moreImgUrl, "moreImgUrl");
        jd.display(this.bgImgUrl, "bgImgUrl");
        jd.display(this.albums, "albums");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }

        if (GoodsAlbumsForHome.class != _o.getClass()) {
            return false;
        }

        GoodsAlbumsForHome other = (GoodsAlbumsForHome) _o;

        return  JceUtil.equals(this.category, other.category) &&
                JceUtil.equals(this.name, other.name) &&
                JceUtil.equals(this.color, other.color) &&
                JceUtil.equals(this.moreImgUrl, other.moreImgUrl) &&
                JceUtil.equals(this.bgImgUrl, other.bgImgUrl) &&
                JceUtil.equals(this.albums, other.albums);
    }

    public ArrayList<GoodsAlbum> getAlbums() {
        return this.albums;
    }

    public String getBgImgUrl() {
        return this.bgImgUrl;
    }

    public long getCategory() {
        return this.category;
    }

    public String getColor() {
        return this.color;
    }

    public String getMoreImgUrl() {
        return this.moreImgUrl;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // There are six slots, one per field in equals order, and Arrays.hashCode combines them as
        // 31 * h + slot from an initial 1, so swapping two fields' slots would change the hash.
        int[] result = new int[6];

        result[0] = JceUtil.hashCode(this.category);
        result[1] = JceUtil.hashCode(this.name);
        result[2] = JceUtil.hashCode(this.color);
        result[3] = JceUtil.hashCode(this.moreImgUrl);
        result[4] = JceUtil.hashCode(this.bgImgUrl);
        result[5] = JceUtil.hashCode(this.albums);

        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setCategory(_is.read(this.category, 0, false));
        this.setName(_is.readString(1, false));
        this.setColor(_is.readString(2, false));
        this.setMoreImgUrl(_is.readString(3, false));
        this.setBgImgUrl(_is.readString(4, false));
        // The one-element list built here is the template passed to read for tag 5, and its single
        // blank GoodsAlbum gives the reader the element type to decode. Because it is static, the
        // first readFrom builds it and every later call on any instance reuses it.
        if (cache_albums == null) {
            cache_albums = new ArrayList<GoodsAlbum>();
            GoodsAlbum album = new GoodsAlbum();
            cache_albums.add(album);
        }
        this.setAlbums((ArrayList<GoodsAlbum>) _is.read(cache_albums, 5, false));
    }

    public void setAlbums(ArrayList<GoodsAlbum> albums) {
        this.albums = albums;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setMoreImgUrl(String moreImgUrl) {
        this.moreImgUrl = moreImgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.category, 0);
        // Each string and the album list is written only when non-null, so a null field leaves its
        // tag out; for example, a null name and null albums give tags 0, 2, 3 and 4 only.
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.color != null) {
            _os.write(this.color, 2);
        }
        if (this.moreImgUrl != null) {
            _os.write(this.moreImgUrl, 3);
        }
        if (this.bgImgUrl != null) {
            _os.write(this.bgImgUrl, 4);
        }
        if (this.albums != null) {
            _os.write(this.albums, 5);
        }
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show up in this
     * object.
     */
    public GoodsAlbumsForHome(long category, String name, String color, String moreImgUrl,
                              String bgImgUrl, ArrayList<GoodsAlbum> albums) {
        this.setCategory(category);
        this.setName(name);
        this.setColor(color);
        this.setMoreImgUrl(moreImgUrl);
        this.setBgImgUrl(bgImgUrl);
        this.setAlbums(albums);
    }

    public String className() {
        return "Red.GoodsAlbumsForHome";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsAlbumsForHome";
    }

    /**
     * Shared template for decoding tag 5, filled lazily by readFrom. Because readFrom rebuilds it
     * only while it is null, any contents placed here decide how every instance decodes albums.
     */
    public static ArrayList<GoodsAlbum> cache_albums;

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The bytes written here are exactly what createFromParcel reads back with
        // createByteArray, so both sides stay in step as long as they go through writeTo and
        // readFrom.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        //将jce数据流转成byte数组写入parcel
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GoodsAlbumsForHome> CREATOR = new Creator<GoodsAlbumsForHome>() {
        @Override
        public GoodsAlbumsForHome createFromParcel(Parcel parcel) {
            //先将byte数组从parcel中读出来
            byte[] data = parcel.createByteArray();
            //转换为jce input stream
            JceInputStream _is = new JceInputStream();
            _is.warp(data);

            //从input stream将对象读出
            GoodsAlbumsForHome object = new GoodsAlbumsForHome();
            // A fresh default instance is filled by readFrom, so a missing tag 0 leaves category
            // at 0.
            object.readFrom(_is);
            return object;
        }

        @Override
        public GoodsAlbumsForHome[] newArray(int size) {
            // Required by Parcelable.Creator; returns an array of nulls of the requested size.
            return new GoodsAlbumsForHome[size];
        }
    };
}
